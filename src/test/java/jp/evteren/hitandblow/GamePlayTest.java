/*
 * Plays the solo mode through the UI. A game is opened from the start screen's new-game button,
 * and the secret is read from the activity's preferences. Guesses are entered by clicking digit
 * buttons, deciding and answering yes. The tests then check the result line, the history list, the
 * turn label, the digit buttons and the win recorded in the result table. They also check the
 * continue button after a restart and the confirmation the back key asks for.
 */
package jp.evteren.hitandblow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.evteren.hitandblow.db.cursor.TResultCursor;
import jp.evteren.hitandblow.db.dao.TResultDao;

/**
 * ひとりで遊ぶゲーム(今のままモード)：採点、履歴、ターン、勝利の記録、続きから、戻る
 */
public class GamePlayTest extends AppTestBase {

	/**
	 * Indexed by digit value, so DIGITS[c - '0'] maps each character from '0' to '9' to its
	 * button.
	 */
	static final int[] DIGITS = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9 };

	/** スタート画面の「はじめから」でゲーム画面を開く */
	static Activity newGame() throws Exception {
		// A null intent lets Robolectric build a default one for the class.
		InitializeActivity start = start(InitializeActivity.class, null);
		start.findViewById(R.id.newStartBtn).performClick();
		return startNext(start);
	}

	/** 数字ボタンを押し、決定して確認に「はい」で答える */
	static void guess(Activity game, String number) {
		for (char c : number.toCharArray()) {
			// Assumes number holds only the characters 0 to 9; any other character gives an index
			// outside the array.
			game.findViewById(DIGITS[c - '0']).performClick();
		}
		game.findViewById(R.id.decisionBtn).performClick();
		answerYes();
	}

	static String secret(Activity game) {
		// The secret is saved under key_save_vs_value, so the test can read it and guess exactly
		// right or wrong.
		return ((BaseActivity) game).getPreferences(game.getString(R.string.key_save_vs_value));
	}

	/** 問題の先頭2桁を入れ替えた外れ(2H2B) */
	static String wrongGuess(Activity game) {
		String v = secret(game);
		// Swapping the first two digits keeps all four digits but moves two of them. For example,
		// secret 1234 gives 2134: 3 and 4 still hit and 1 and 2 become blows, so 2H2B, provided
		// the secret's digits are distinct.
		return "" + v.charAt(1) + v.charAt(0) + v.charAt(2) + v.charAt(3);
	}

	static String historyRow(Activity game, int position) {
		ListView list = (ListView) game.findViewById(R.id.historyList);
		// A null convertView makes the adapter build a fresh row. Position 0 holds the newest
		// entry: after two guesses it shows turn 2.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.rowText)).getText().toString();
	}

	@Test
	public void soloGameScoresEachGuessAndRecordsTheWin() throws Exception {
		Activity game = newGame();
		String v = secret(game);
		// In solo mode the first digit slot shows '-', whereas the vs mode shows the player's own
		// digit there.
		assertEquals("-", text(game, R.id.textView1));
		assertEquals("ターン：1", text(game, R.id.turnTextView));

		String swapped = wrongGuess(game);
		guess(game, swapped);
		// The result line separates the number and the score with a full-width space, while the
		// history row uses a "turn) " prefix and an ASCII space.
		assertEquals(swapped + "　2H2B", text(game, R.id.resultTextView));
		assertEquals("1) " + swapped + " 2H2B", historyRow(game, 0));
		assertEquals("ターン：2", text(game, R.id.turnTextView));
		// Each confirmed guess clears the input field.
		assertEquals("", text(game, R.id.numText));

		guess(game, v);
		assertEquals(v + "　4H0B", text(game, R.id.resultTextView));
		assertEquals(game.getString(R.string.you_win), text(game, R.id.msgText));
		assertEquals("2) " + v + " 4H0B", historyRow(game, 0));
		// Once the game is won, the digit buttons are disabled.
		assertFalse(game.findViewById(R.id.button1).isEnabled());

		// Level 0 is the solo mode's row. One game was won in 2 turns, so the best turn is 2 and
		// both the game count and the win count are 1.
		TResultCursor cur = new TResultDao(game).select(0);
		assertEquals(1, cur.getCount());
		assertEquals(2, cur.getBestTurn());
		assertEquals(1, cur.getVsCnt());
		assertEquals(1, cur.getWinCnt());
		cur.close();
	}

	@Test
	public void decideNeedsFourDigitsAndClearStartsAgain() throws Exception {
		Activity game = newGame();
		game.findViewById(R.id.button1).performClick();
		game.findViewById(R.id.button2).performClick();
		game.findViewById(R.id.button3).performClick();
		// Three digits leave the decide button off. A digit already entered has its button
		// disabled, so no digit can repeat.
		assertFalse(game.findViewById(R.id.decisionBtn).isEnabled());
		assertFalse(game.findViewById(R.id.button3).isEnabled());
		assertEquals("1　2　3", text(game, R.id.numText));
		// Clear empties the input and enables the used digit buttons again. Decide stays off until
		// four digits are in.
		game.findViewById(R.id.buttonClear).performClick();
		assertEquals("", text(game, R.id.numText));
		assertTrue(game.findViewById(R.id.button3).isEnabled());
		assertFalse(game.findViewById(R.id.decisionBtn).isEnabled());
	}

	@Test
	public void continueRestoresHistoryAndTurn() throws Exception {
		Activity game = newGame();
		String v = secret(game);
		String swapped = wrongGuess(game);
		guess(game, swapped);

		// A fresh start screen shows continue because the unfinished game was saved.
		InitializeActivity start = start(InitializeActivity.class, null);
		assertEquals(View.VISIBLE, start.findViewById(R.id.continueBtn).getVisibility());
		start.findViewById(R.id.continueBtn).performClick();
		Activity resumed = startNext(start);
		assertEquals("ターン：2", text(resumed, R.id.turnTextView));
		// The resumed game keeps its history and goes on at turn 2.
		assertEquals("1) " + swapped + " 2H2B", historyRow(resumed, 0));

		guess(resumed, v);
		InitializeActivity after = start(InitializeActivity.class, null);
		// Winning leaves no saved game, so continue is hidden again.
		assertEquals(View.GONE, after.findViewById(R.id.continueBtn).getVisibility());
	}

	@Test
	public void backAsksAndLeavesOnYes() throws Exception {
		Activity game = newGame();
		// The back key alone does not finish the activity. It shows the msg_back confirmation, and
		// only a yes answer finishes it.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());
		assertEquals(game.getString(R.string.msg_back),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answerYes();
		assertTrue(game.isFinishing());
	}
}
