/*
 * An activity that plays the AI's turn. It reads the turn number (default 1), the digit table, the
 * player's result text and the next guess indexes from the intent, and shows a spinner titled with
 * that result. On a worker thread it builds the AI's guess, scores it against the player's saved
 * value and narrows the candidate rows into a temp table. It then waits three seconds and returns
 * a result code, the AI's guess with its score, and the updated next indexes through setResult.
 */
package jp.evteren.hitandblow.dialog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import jp.evteren.hitandblow.BaseActivity;
import jp.evteren.hitandblow.GamePlayActivity;
import jp.evteren.hitandblow.R;
import jp.evteren.hitandblow.db.cursor.TVsDataCursor;
import jp.evteren.hitandblow.db.dao.TVsDataDao;
import jp.evteren.hitandblow.utils.CommonUtils;

public class VsThinkingDialog extends BaseActivity implements Runnable {
	private static ProgressDialog progressDialog;
	TVsDataDao vsDao = new TVsDataDao(this);
	
	// 引数一覧
	private int trns;
	/**
	 * The digit strings that the characters of nextValueStr index into.
	 */
	private String[] valueTbl;
	private String resultStr ;
	/**
	 * A string of index digits for the AI's next guess; vsThinking replaces it and run sends it
	 * back.
	 */
	private String nextValueStr;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// インテントより引数の情報を取得
		trns = getIntent().getIntExtra(getString(R.string.key_turns), 1);
		valueTbl = getIntent().getStringArrayExtra(getString(R.string.key_value_table));
		resultStr = getIntent().getStringExtra(getString(R.string.key_result_str));
		nextValueStr = getIntent().getStringExtra(getString(R.string.key_next_value));
		
		progressDialog = new ProgressDialog(VsThinkingDialog.this);
		progressDialog.setTitle(getString(R.string.msg_your_result)+resultStr);
		progressDialog.setMessage(getString(R.string.msg_ai_turn));
		progressDialog.setIndeterminate(false);// 進捗不明の場合はtrue
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// スタイル 円スタイル
		progressDialog.setCancelable(false);
		progressDialog.show();

		Thread thread = new Thread(this);
		thread.start();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			progressDialog.dismiss();
		}
	};
	
	@Override
	public void run() {
		// AIの答えに対する結果コード
		int returnCode = vsThinking();
		
		// Dismisses the spinner directly, without going through the message queue.
		handler.handleMessage(null);
		
		Intent i = new Intent(this, GamePlayActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra(getString(R.string.key_result_str), resultStr);
		i.putExtra(getString(R.string.key_next_value), nextValueStr);
		// The code from vsThinking is the result code, and the intent carries the new resultStr
		// and nextValueStr back to the caller.
		setResult(returnCode, i);
		this.finish();
	}

	/**
	 * 次の答えの桁にあたるものを取る
	 * 
	 * @param nextPlace
	 *            次の答え1～4桁目（桁数-1）
	 * @return 次の答え
	 */
	private int getNextValueNum(int nextPlace) {
		// Reads one character as a decimal digit; for nextValueStr "0312", place 1 gives 3. A
		// character that is not a digit throws NumberFormatException.
		return Integer.parseInt(nextValueStr.substring(nextPlace,
				nextPlace + 1), 10);
	}

	/**
	 * @return 結果コード(4ヒット:7、ヒットあり:6、ブローのみ:5、それ以外:-1)
	 */
	private int vsThinking() {
		resultStr="";

		// Each index digit selects an entry of valueTbl, so "0312" builds
		// valueTbl[0]+valueTbl[3]+valueTbl[1]+valueTbl[2].
		String answer = valueTbl[getNextValueNum(0)] + valueTbl[getNextValueNum(1)] + valueTbl[getNextValueNum(2)] + valueTbl[getNextValueNum(3)];
		String myValue = getPreferences(getString(R.string.key_save_value));
		int hit = hits(answer, myValue);
		int blow = blows(answer, myValue);
		
		// For example, 1 hit and 2 blows give "1H2B" and the table key "12", which maps to
		// t_vs_data1213.
		String hbStr = String.valueOf(hit)+"H"+String.valueOf(blow)+"B";
		
		// 正解でなければ、結果に応じて次の候補を一時テーブルに絞り込む
		if (hit != 4) {
			TVsDataCursor cur;
			String vsTableName = CommonUtils.getVsTableName(String.valueOf(hit)+String.valueOf(blow));

			// The first turn searches the vs table for that score; later turns search the temp
			// table left by the previous turn, using trns to pick the column.
			if (trns==1) {
				cur = vsDao.selectNext1(vsTableName, String.valueOf(hit)+String.valueOf(blow));
			} else {
				cur = vsDao.selectNext_tmp(trns, String.valueOf(hit)+String.valueOf(blow));
			}
			// The temp table is cleared and refilled only when rows match. Each row overwrites
			// nextValueStr, so the last row's next value is used; with no match, both stay
			// unchanged.
			if (cur.getCount()>0) {
				vsDao.deleteAll_tmp();
				do {
					vsDao.create_tmp(cur.getResult1(),cur.getNext1(),cur.getResult2(),cur.getNext2(),cur.getResult3(),cur.getNext3(),cur.getResult4(),cur.getNext4(),cur.getResult5(),cur.getNext5(),cur.getResult6(),cur.getNext6(),cur.getResult7(),cur.getNext7());
					nextValueStr = cur.getNext(trns);
				} while (cur.moveToNext());
			}
			CommonUtils.closeCursor(cur);
		}
		
		try {
		    // Holds the spinner on screen for three seconds; an interrupt just ends the wait
		    // early.
		    Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		
		resultStr = answer+"　"+hbStr;
		// Four hits means the AI found the player's number; otherwise any hit outranks blows, and
		// no hits or blows gives RESULT_OK.
		return (hit==4)?RESULT_LOSE:(hit>0)?RESULT_HIT:(blow>0)?RESULT_BLOW:RESULT_OK;
	}
}
