/*
 * Plays the vs mode, where the player enters a number for the computer to find. Each turn, the
 * test makes a wrong guess of its own and then runs the thinking dialog for a result so that the
 * computer answers. It checks that refused numbers only raise the error toast, and that the
 * computer's scored guess is shown in blue. It also checks that a loss is recorded for level 1
 * without a best turn, and that a saved vs game resumes at the right turn.
 */
package jp.evteren.hitandblow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;

import jp.evteren.hitandblow.db.cursor.TResultCursor;
import jp.evteren.hitandblow.db.dao.TResultDao;

/**
 * 考える人モード：自分の数を入力してコンピュータと対戦する
 */
public class VsComputerTest extends AppTestBase {

	/** 考える人モードを選んで数を入力し、「はじめから」を押す */
	static void newVsGame(InitializeActivity start, String number) {
		((RadioGroup) start.findViewById(R.id.radioGroup1)).getChildAt(1).performClick();
		((EditText) start.findViewById(R.id.numText)).setText(number);
		// Starting with a valid number opens the game. With an invalid one, it only shows the
		// err_input toast.
		start.findViewById(R.id.newStartBtn).performClick();
	}

	static boolean lost(Activity game) {
		// A loss is detected by the message text equalling you_lose.
		return game.getString(R.string.you_lose).equals(text(game, R.id.msgText));
	}

	/** 外れを挑戦してコンピュータに答えさせることを、負けるまで最大 turns ターン繰り返す */
	static void playVs(Activity game, String wrong, int turns) throws Exception {
		// Stops after the given number of turns, or as soon as the game is lost.
		for (int turn = 1; turn <= turns && !lost(game); turn++) {
			GamePlayTest.guess(game, wrong);
			// The guess starts the thinking dialog for a result, and the computer's answer arrives
			// once it finishes.
			runForResult(game);
			TextView result = (TextView) game.findViewById(R.id.resultTextView);
			assertEquals(Color.BLUE, result.getCurrentTextColor());
			assertTrue(result.getText().toString(), result.getText().toString().matches("\\d{4}　\\dH\\dB"));
		}
	}

	@Test
	public void refusedNumbersShowTheErrorAndStartNothing() {
		InitializeActivity start = start(InitializeActivity.class, null);
		// Takes the activity started on launch off the queue, so the null check below only sees
		// starts caused by the refused numbers.
		shadowOf(start).getNextStartedActivity();
		// Empty, too short and repeated-digit numbers (1231, 1233) are each refused.
		for (String number : new String[] { "", "123", "1231", "1233" }) {
			newVsGame(start, number);
			assertEquals(number, start.getString(R.string.err_input), toastText());
			assertNull(number, shadowOf(start).getNextStartedActivity());
		}
	}

	@Test
	public void computerFindsThePlayersNumberAndTheLossIsRecorded() throws Exception {
		InitializeActivity start = start(InitializeActivity.class, null);
		runForResult(start);
		newVsGame(start, "1234");
		Activity game = startNext(start);
		// The player's number fills the digit slots: textView1 shows 1 and textView4 shows 4.
		assertEquals("1", text(game, R.id.textView1));
		assertEquals("4", text(game, R.id.textView4));

		// The player's guesses always miss, so only the computer can end the game, within up to 8
		// turns.
		playVs(game, GamePlayTest.wrongGuess(game), 8);
		assertTrue(lost(game));
		assertEquals("1234　4H0B", text(game, R.id.resultTextView));

		// Level 1 is the vs mode's row: one game and no wins.
		TResultCursor cur = new TResultDao(game).select(1);
		assertEquals(1, cur.getVsCnt());
		assertEquals(0, cur.getWinCnt());
		cur.close();
		Activity page = start(MyPageActivity.class, null);
		((RadioGroup) page.findViewById(R.id.radioGroup1)).getChildAt(1).performClick();
		assertEquals("1 戦 0 勝", text(page, R.id.resultsText));
		// 負けたゲームのターン数は最短ターンにしない
		assertEquals("-", text(page, R.id.bestText));
	}

	@Test
	public void continuedGameGoesOnUntilTheComputerFindsTheNumber() throws Exception {
		InitializeActivity start = start(InitializeActivity.class, null);
		runForResult(start);
		Activity game;
		do {	// まれに2ターン以内に当てられたら、やり直す
			newVsGame(start, "8416");
			game = startNext(start);
			// Two turns leave the game unfinished, so it stays saved.
			playVs(game, GamePlayTest.wrongGuess(game), 2);
		} while (lost(game));

		// スタート画面に戻り、「続きから」で再開する
		InitializeActivity again = start(InitializeActivity.class, null);
		again.findViewById(R.id.continueBtn).performClick();
		Activity resumed = startNext(again);
		// Two played turns put the resumed game at turn 3.
		assertEquals("ターン：3", text(resumed, R.id.turnTextView));
		// Six more turns, eight in all, for the computer to find 8416.
		playVs(resumed, GamePlayTest.wrongGuess(resumed), 6);
		assertTrue(lost(resumed));
		assertEquals("8416　4H0B", text(resumed, R.id.resultTextView));
	}
}
