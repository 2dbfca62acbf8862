/*
 * Runs one hit-and-blow game against the hidden four-digit vsValue that the start screen stored in
 * preferences. Digit buttons build challenge_number, and after confirmation funcYes calls exec,
 * which scores the guess, stores it in the history table and redraws the list. In level 0 the next
 * turn starts at once through init. In level 1 VsThinkingDialog makes the opponent's move, and
 * onActivityResult shows that result before calling init. A win in exec, or a lose code from the
 * dialog, ends the game in gameOver, which locks input, drops the in-progress flag and records the
 * outcome for the level.
 */
package jp.evteren.hitandblow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.evteren.hitandblow.adapter.ExecHistoryAdapter;
import jp.evteren.hitandblow.adapter.data.BaseAdapterData;
import jp.evteren.hitandblow.adapter.data.ExecHistoryData;
import jp.evteren.hitandblow.db.cursor.TExecHistoryCursor;
import jp.evteren.hitandblow.db.cursor.TResultCursor;
import jp.evteren.hitandblow.db.dao.TExecHistoryDao;
import jp.evteren.hitandblow.db.dao.TResultDao;
import jp.evteren.hitandblow.db.dao.TVsDataDao;
import jp.evteren.hitandblow.dialog.VsThinkingDialog;
import jp.evteren.hitandblow.utils.CommonUtils;

/**
 * Game screen. The turn number, the opponent's next value, the opponent's digit table and the guess
 * history survive a restart through preferences and the history table.
 */
public class GamePlayActivity extends BaseActivity {

	// 振動パターン
	protected Vibrator vib = null;
	/**
	 * This is a pattern for Vibrator.vibrate(long[], int). The first value is a delay, and the
	 * rest alternate between on and off in milliseconds. It is played once at game over.
	 */
	protected long[] pattern = { 500, 200, 500, 200, 500, 500 };

    /** 結果コード：バック確認 */
    private static final int RESULT_CODE_BACK_CONF = 1;
    /** 結果コード：実行確認 */
    private static final int RESULT_CODE_EXEC_CONF = 2;
    /** 結果コード：考える確認 */
    private static final int RESULT_CODE_THINKING = 1;

    // データアクセスオブジェクト
    TExecHistoryDao execHistoryDao = new TExecHistoryDao(this);
    /**
     * gameOver reads and writes the per-level win record through resultDao. Here, vsDao only
     * clears its temporary table when a new game starts.
     */
    TResultDao resultDao = new TResultDao(this);
    TVsDataDao vsDao = new TVsDataDao(this);

    /** 挑戦 */
	private String challenge_number = "";
    /** 問題 */
	private String vsValue = null;
	/** 順番 */
	private int turns = 1;
	/** モード */
	private int level = 0;

	/**
	 * The player's own number as stored by the start screen, shown one character per text view. It
	 * must be at least four characters long.
	 */
	private String myValue = "";
	private String resultStr;
	/**
	 * The value handed to VsThinkingDialog each round and replaced by the one it returns. It is
	 * saved under key_next_value so a continued game resumes with it.
	 */
	private String nextValue = "0123";
	/**
	 * Digits 0 to 9 in shuffled order. They are used only in level 1 and kept in preferences for a
	 * continued game.
	 */
	private String[] valueTable;


    /*-----------------------------------------------------------------------------------
	 * Override
	 ----------------------------------------------------------------------------------*/
    /**
     * 作成
     * @param savedInstanceState SavedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play);

  		// MyPageボタン押下で、マイページを表示
  		ImageButton btnMenu = (ImageButton) findViewById(R.id.btnMenu);
  		btnMenu.setOnClickListener(new View.OnClickListener(){
  			public void onClick(View v){
  				showMyPage();
  			}
  		});

		Button _btn = (Button) findViewById(R.id.decisionBtn);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				showConfirmDialog(challenge_number + getString(R.string.msg_exec), RESULT_CODE_EXEC_CONF);
			}
		});

		_btn = (Button) findViewById(R.id.buttonClear);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				clearNumber();
			}
		});

		_btn = (Button) findViewById(R.id.button1);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(1, v);
			}
		});

		_btn = (Button) findViewById(R.id.button2);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v){
				setNumber(2, v);
			}
		});

		_btn = (Button) findViewById(R.id.button3);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(3, v);
			}
		});

		_btn = (Button) findViewById(R.id.button4);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(4, v);
			}
		});

		_btn = (Button) findViewById(R.id.button5);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(5, v);
			}
		});

		_btn = (Button) findViewById(R.id.button6);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(6, v);
			}
		});

		_btn = (Button) findViewById(R.id.button7);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(7, v);
			}
		});

		_btn = (Button) findViewById(R.id.button8);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(8, v);
			}
		});

		_btn = (Button) findViewById(R.id.button9);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(9, v);
			}
		});

		_btn = (Button) findViewById(R.id.button0);
		_btn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				setNumber(0, v);
			}
		});

		// key_save_level must hold a decimal number ("0" or "1", as the start screen writes it).
		// An empty value makes parseInt throw NumberFormatException.
		level = Integer.parseInt(getPreferences(getString(R.string.key_save_level)), 10);

		String saved = getPreferences(getString(R.string.key_is_saved));

		// 考える人モード用
		if (level == 1 && !CommonUtils.isEmpty(saved)) {
			// 続きからは保存した数字表を使う
			valueTable = CommonUtils.exchangeStringToStringArr(getPreferences(getString(R.string.key_value_table)));
		}
		else if (level == 1) {
			// A fresh level 1 game gets a new random order of "0" to "9". It is saved at once, so
			// continuing later reuses the same table.
			List<String> wk = new ArrayList<String>();
			for (int i = 0; i < 10; i++) {
				wk.add(String.valueOf(i));
			}
			Collections.shuffle(wk);
			valueTable = wk.toArray(new String[0]);
			setPreferences(getString(R.string.key_value_table), CommonUtils.exchangeStringArrToString(valueTable));
		}

		myValue = getPreferences(getString(R.string.key_save_value));
		TextView t1 = (TextView)findViewById(R.id.textView1);
		TextView t2 = (TextView)findViewById(R.id.textView2);
		TextView t3 = (TextView)findViewById(R.id.textView3);
		TextView t4 = (TextView)findViewById(R.id.textView4);
		// subSequence needs four characters in myValue: "----" in level 0, or the checked input in
		// level 1.
		t1.setText(myValue.subSequence(0, 1));
		t2.setText(myValue.subSequence(1, 2));
		t3.setText(myValue.subSequence(2, 3));
		t4.setText(myValue.subSequence(3, 4));

		// 続きから
		if (!CommonUtils.isEmpty(saved)) {
			// setList both fills the history view and returns the row count, so three saved
			// guesses resume at turn 4.
			turns = setList() + 1;
			nextValue = getPreferences(getString(R.string.key_next_value));
		}
		else {
			// A new game clears the previous history and the temporary opponent data, so old rows
			// do not reappear.
			execHistoryDao.deleteAll();		// 履歴リスト削除
			vsDao.deleteAll_tmp();			// TMPのVSテーブル削除
		}

		vsValue = getPreferences(getString(R.string.key_save_vs_value));


		setTurn();

        // バイブレータ
        if (String.valueOf(true).equals(getPreferences(getString(R.string.key_vib_sw)))) {
            // vib stays null unless the switch preference is "true", and every vibrate call checks
            // it first.
            vib = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        }



		addAdmob();
    }

    /**
     * リスト作成
     * @return 行数
     */
    private int setList() {
        // Rebuilds the whole list from the table on each call. Rows are copied into
        // ExecHistoryData objects, so the cursor can be closed before the adapter is set.
        List<BaseAdapterData> adapter = new ArrayList<BaseAdapterData>();

        // SqlLiteから取得
    	TExecHistoryCursor cur = execHistoryDao.selectAll();

    	int ret = cur.getCount();

    	// The do-while reads the current row before moving, so when rows exist the cursor must
    	// already be on the first one.
    	if (cur.getCount() > 0) {

		    do {
	            ExecHistoryData data = new ExecHistoryData();
	            data.setId(cur.getId());
	            data.setTurn(cur.getTurn());
	            data.setExecNumber(cur.getExecNum());
	            data.setExecResult(cur.getExecResult());

		        adapter.add(data);
			} while (cur.moveToNext());

    	}

        CommonUtils.closeCursor(cur);

        ListView listView = (ListView)findViewById(R.id.historyList);
        listView.setAdapter(new ExecHistoryAdapter(this, adapter));

        return ret;
    }

	/** リスト追加 */
	private void addList(int turn, String num, String result) {

        // The new row is written first, so the following setList reads it back along with the
        // others.
        execHistoryDao.create(turn, num, result);

    	// リスト設定
        setList();
    }

	/** ターン数設定 */
	private void setTurn() {
		TextView turnText = (TextView) findViewById(R.id.turnTextView);
		// For example, turns 3 shows turn_unit followed by "3".
		turnText.setText(getString(R.string.turn_unit) + String.valueOf(turns));
	}

	/** ターン数UP */
	private void upTurn() {
		turns++;
		setTurn();
	}

    /** 初期化 */
	private void init() {
		// Prepares the player's next guess: a red prompt, empty input, and the turn counter
		// advanced by one.
		TextView msgText = (TextView) findViewById(R.id.msgText);
		msgText.setTextColor(Color.RED);
		msgText.setText(getString(R.string.msg_your_turn));

		clearNumber();

		// 順番加算
		upTurn();
	}

	/** 入力クリア */
	private void clearNumber() {
		TextView numText = (TextView) findViewById(R.id.numText);
		numText.setText("");
		challenge_number = "";
		// Re-enabling every digit undoes the per-press disabling in setNumber. The decision button
		// stays off until four digits are entered again.
		findViewById(R.id.button1).setEnabled(true);
		findViewById(R.id.button2).setEnabled(true);
		findViewById(R.id.button3).setEnabled(true);
		findViewById(R.id.button4).setEnabled(true);
		findViewById(R.id.button5).setEnabled(true);
		findViewById(R.id.button6).setEnabled(true);
		findViewById(R.id.button7).setEnabled(true);
		findViewById(R.id.button8).setEnabled(true);
		findViewById(R.id.button9).setEnabled(true);
		findViewById(R.id.button0).setEnabled(true);
		findViewById(R.id.decisionBtn).setEnabled(false);
	}

	/** 数字ボタンセット */
	private void setNumber(int num, View v) {
		if (challenge_number.length() < 4) {
			TextView numText = (TextView) findViewById(R.id.numText);
			String numStr = numText.getText().toString();
			if (!CommonUtils.isEmpty(numStr)) {
				numStr += "　";
			}
			numStr += String.valueOf(num);
			numText.setText(numStr);
			challenge_number += String.valueOf(num);
			v.setEnabled(false);

			// Only a complete four-digit guess can be submitted.
			if (challenge_number.length() == 4) {
				findViewById(R.id.decisionBtn).setEnabled(true);
			}
		}
	}

	/** 実行 */
	private boolean exec() {
		// Unless four digits are entered, nothing is scored and true is returned.
		if (challenge_number.length() == 4) {
			// vsValue must hold four characters, because hits and blows read positions 0 to 3.
			int hits = hits(challenge_number, vsValue);		// HIT数計算
			int blows = blows(challenge_number, vsValue);	// BLOW数計算

			// 結果を作成
			String result = String.valueOf(hits) + "H" + String.valueOf(blows) + "B";

			// 結果を表示する。
			TextView resultText = (TextView) findViewById(R.id.resultTextView);
			// Red marks the player's result. The opponent's result is shown in blue in
			// onActivityResult.
			resultText.setTextColor(Color.RED);
			resultText.setText(challenge_number + "　" + result);

			// 履歴に追加する。
			resultStr = challenge_number + "　" + result;
			// Stored under the current turn number, before init advances turns.
			addList(turns, challenge_number, result);

			// 4 HIT の場合は勝利、成績をDBに記録
			if (hits == 4) {
				// Returning false tells funcYes not to start the opponent's move or the next turn.
				win();
				return false;
			}
			else {
		        // A guess with any hit vibrates for 200 ms, one with only blows for 100 ms, and
		        // 0H0B not at all.
		        if (vib != null) {
		    		if (hits > 0) {
		    			vib.vibrate(200);
		    		}
		    		else if (blows > 0){
		    			vib.vibrate(100);
		    		}
		        }
			}

			// Marks a game as in progress after a non-winning guess. This shows the continue
			// button on the start screen and makes onCreate resume instead of clearing.
			setPreferences(getString(R.string.key_is_saved), "true");
		}

		return true;
	}

	/** WIN */
	private void win() {
		TextView msgText = (TextView) findViewById(R.id.msgText);
		msgText.setText(getString(R.string.you_win));
		// winPlus 1 adds a win to the record, while lose passes 0.
		gameOver(1);
	}

	/** LOSE */
	private void lose() {
		TextView msgText = (TextView) findViewById(R.id.msgText);
		msgText.setText(getString(R.string.you_lose));
		gameOver(0);
	}

	/** ゲーム終了 */
	private void gameOver(int winPlus) {

		// Every input button, including clear and decision, is disabled. Neither win nor lose
		// calls init afterwards, so the board stays locked.
		findViewById(R.id.button1).setEnabled(false);
		findViewById(R.id.button2).setEnabled(false);
		findViewById(R.id.button3).setEnabled(false);
		findViewById(R.id.button4).setEnabled(false);
		findViewById(R.id.button5).setEnabled(false);
		findViewById(R.id.button6).setEnabled(false);
		findViewById(R.id.button7).setEnabled(false);
		findViewById(R.id.button8).setEnabled(false);
		findViewById(R.id.button9).setEnabled(false);
		findViewById(R.id.button0).setEnabled(false);
		findViewById(R.id.buttonClear).setEnabled(false);

		findViewById(R.id.decisionBtn).setEnabled(false);

		// 続きからを中止（完了）
		removePreferences(getString(R.string.key_is_saved));

        if (vib != null) {
    		// A repeat index of -1 plays the pattern once.
    		vib.vibrate(pattern, -1);
        }

        // DB更新(Insert or Update)
        long id = -1;
        // Defaults for a level with no stored row. A best of 9999 means the first win's turn count
        // replaces it.
        int best = 9999;
        int vs = 0;
        int win = 0;
        // Reads this level's stored row, if any, so its counts carry forward.
        TResultCursor cur = resultDao.select(level);
        if (cur.getCount() > 0) {
        	id = cur.getId();
        	best = cur.getBestTurn();
        	vs = cur.getVsCnt();
        	win = cur.getWinCnt();
        }

        // best keeps the smallest winning turn count; for example, stored 7 and a win at 5 gives 5.
        // A lost game leaves it as it is.
        if (winPlus == 1 && best > turns) {
        	best = turns;
        }
        // Every finished game adds to vs, and win grows only on a win. Example: stored vs 4 and
        // win 2 followed by a loss gives vs 5 and win 2.
        vs++;
        win += winPlus;

        // Closed after the values are copied and before the insert or update.
        CommonUtils.closeCursor(cur);

        // id stays -1 when no row was found, so a level's first finished game creates its row.
        if (id == -1) {
            resultDao.create(level, best, vs, win);
        }
        else {
            resultDao.update(id, level, best, vs, win);
        }
	}

	/**
	 * MyPageボタン押下で、マイページを表示
	 */
	private void showMyPage() {
		// クリックしたときの動作を記述
	   	Intent intent = new Intent(getApplicationContext(), MyPageActivity.class);
		startActivity(intent);
	}


    /**
     * バックキー処理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;

        // Back opens a confirmation instead of leaving at once. The activity only finishes when
        // Yes is chosen in funcYes.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
			showConfirmDialog(getString(R.string.msg_back), RESULT_CODE_BACK_CONF);
			ret = false;
		}
        else {
    		ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

	/*-----------------------------------------------------------------------------------
	 * Override
	 ----------------------------------------------------------------------------------*/

	/**
	 * Androidアプリ共通 確認ダイアログのYESボタン処理
	 * @param resultCode : 結果コード
	 * @return 処理結果
	 */
	@Override
	protected boolean funcYes(int resultCode) {
		// RESULT_CODE_THINKING shares the value 1 with RESULT_CODE_BACK_CONF. It is a request code
		// that only onActivityResult sees, never a dialog code passed here.
		if (resultCode == RESULT_CODE_BACK_CONF) {
	        finish();
		}
		else if (resultCode == RESULT_CODE_EXEC_CONF) {
			// When exec returns true the round goes on: level 1 hands over to the opponent dialog,
			// and any other level starts the player's next turn immediately.
			if (exec()) {
				if (level == 1) {
					// 考える人モード
			        overridePendingTransition(0, 0);

					// The dialog gets the turn, the digit table, the last result and nextValue.
					// Its answer returns through onActivityResult under RESULT_CODE_THINKING.
					// overridePendingTransition(0, 0) and FLAG_ACTIVITY_NO_ANIMATION open it
					// without a transition.
					Intent intent = new Intent(this, VsThinkingDialog.class);
					intent.putExtra(getString(R.string.key_turns), turns);
					intent.putExtra(getString(R.string.key_value_table), valueTable);
					intent.putExtra(getString(R.string.key_result_str), resultStr);
					intent.putExtra(getString(R.string.key_next_value), nextValue);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intent, RESULT_CODE_THINKING);
				}
				else {
					init();
				}
			}
		}

		return true;
	}


	/*
	 * (非 Javadoc)
	 * @see jp.evteren.hitandblow.BaseActivity#funcNo(int)
	 */
	@Override
	protected boolean funcNo(int resultCode) {
		// No leaves both questions without effect: the screen stays open and the entered guess
		// stays in place.
		return true;
	}

	/*
	 * (非 Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// data must carry key_result_str and key_next_value. The new nextValue is saved at once so
		// a continued game uses it.
		if (requestCode == RESULT_CODE_THINKING) {
			// 結果表示処理
			TextView resultText = (TextView) findViewById(R.id.resultTextView);
			resultText.setTextColor(Color.BLUE);
			resultText.setText(data.getStringExtra(getString(R.string.key_result_str)));

			nextValue = data.getStringExtra(getString(R.string.key_next_value));
			setPreferences(getString(R.string.key_next_value), nextValue);

			// RESULT_LOSE ends the game without calling init. RESULT_HIT and RESULT_BLOW only
			// choose the vibration length before the next turn.
			if (resultCode == RESULT_LOSE) {
				lose();
			}
			else {
		        if (vib != null) {
		    		if (resultCode == RESULT_HIT) {
		    			vib.vibrate(200);
		    		}
		    		else if (resultCode == RESULT_BLOW){
		    			vib.vibrate(100);
		    		}
		        }
			init();
			}
		}
	}

}
