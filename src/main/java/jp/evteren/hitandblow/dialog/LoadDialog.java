/*
 * An activity that shows a spinner the user cannot cancel, then fills the game's lookup tables on
 * a background thread before closing itself. The worker checks t_vs_data00 for a row keyed "99";
 * only when none exists does it clear all eight vs tables and reload them from a text asset, one
 * database row per line. The static progressDialog, set in onCreate, is the one the static handler
 * dismisses once the worker is done.
 */
package jp.evteren.hitandblow.dialog;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.evteren.hitandblow.BaseActivity;
import jp.evteren.hitandblow.R;
import jp.evteren.hitandblow.db.cursor.TVsDataCursor;
import jp.evteren.hitandblow.db.dao.TVsDataDao;
import jp.evteren.hitandblow.utils.CommonUtils;

public class LoadDialog extends BaseActivity implements Runnable {
	TVsDataDao dao = new TVsDataDao(this);
	private static ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The dialog is stored in a static field so the static handler can reach it.
		progressDialog = new ProgressDialog(LoadDialog.this);
		progressDialog.setTitle(getString(R.string.load_title));
		progressDialog.setMessage(getString(R.string.load_msg));
		progressDialog.setIndeterminate(false);// 進捗不明の場合はtrue
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// スタイル 円スタイル
		progressDialog.setCancelable(false);
		progressDialog.show();

		// 非同期でDBデータ初期化処理を行う
		Thread thread = new Thread(this); // 自身のスレッドを作成
		thread.start();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// The back key press is consumed so the user cannot leave while the tables are loading;
		// all other keys go through as usual.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Its handleMessage ignores the message and only dismisses the spinner, which is why run can
	 * pass null.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			progressDialog.dismiss();
		}
	};

	@Override
	public void run() {
		init();

		// The spinner is dismissed only after init has returned, so it stays up for the whole
		// load.
		handler.handleMessage(null); // 非同期処理終了時に呼び出す(ProgressDialogとして)
		this.finish();
	}

	private void init() {
		// A row keyed "99" marks data that is already loaded; when it is present, loading is
		// skipped and only the cursor is closed.
		TVsDataCursor cur = dao.selectNext1("t_vs_data00", "99");

		if (cur.getCount() == 0) {
			dao.deleteAll("t_vs_data00");
			dao.deleteAll("t_vs_data01");
			dao.deleteAll("t_vs_data02");
			dao.deleteAll("t_vs_data0304");
			dao.deleteAll("t_vs_data10");
			dao.deleteAll("t_vs_data11");
			dao.deleteAll("t_vs_data1213");
			dao.deleteAll("t_vs_data2_3_");

			// The asset name comes from a string resource, and the file is opened through the
			// AssetManager.
			String fname = getString(R.string.file_game_info);
			if (fname != null) {
				AssetManager am = getResources().getAssets();

				BufferedReader br = null;
				InputStreamReader isr = null;
				InputStream ins = null;
				String line = null;

				try {
					try {
						// ファイル読込
						ins = am.open(fname);
						isr = new InputStreamReader(ins);
						br = new BufferedReader(isr);

						while ((line = br.readLine()) != null) {
							// 1行は「結果,次の値」の組を最大7組カンマ区切りで持つ
							String rs1="",rs2="",rs3="",rs4="",rs5="",rs6="",rs7="",
									nx1="",nx2="",nx3="",nx4="",nx5="",nx6="",nx7="";
							int i1=0,i2=0,i3=0,i4=0,i5=0,i6=0,i7=0,i8=0,i9=0,i10=0,i11=0,i12=0,i13=0;

							// The length checks assume each result,next pair takes 7 characters
							// and pairs are joined by one comma, so n pairs make n*8-1 characters.
							// For example, a 15-character line passes the first two checks and
							// yields rs1, nx1, rs2 and nx2. Each search starts after the comma
							// found by the block before it.
							if (line.length()>=1*8-1) {
				    			i1=line.indexOf(",");
					    		rs1=line.substring(0, i1);
					    		i2=line.indexOf(",", i1+1);
					    		if (i2<0) {
					    			nx1=line.substring(i1+1);
					    		} else {
					    			nx1=line.substring(i1+1, i2);
					    		}
				    		}
							if (line.length()>=2*8-1) {
				    			i3=line.indexOf(",", i2+1);
				    			rs2=line.substring(i2+1, i3);
								i4=line.indexOf(",", i3+1);
					    		if (i4<0) {
					    			nx2=line.substring(i3+1);
					    		} else {
					    			nx2=line.substring(i3+1, i4);
					    		}
				    		}
							if (line.length()>=3*8-1) {
				    			i5=line.indexOf(",", i4+1);
					    		rs3=line.substring(i4+1, i5);
						    	i6=line.indexOf(",", i5+1);
						    	if (i6<0) {
					    			nx3=line.substring(i5+1);
					    		} else {
						    		nx3=line.substring(i5+1, i6);
					    		}
					    	}
							if (line.length()>=4*8-1) {
				    			i7=line.indexOf(",", i6+1);
						    	rs4=line.substring(i6+1, i7);
						    	i8=line.indexOf(",", i7+1);
						    	if (i8<0) {
					    			nx4=line.substring(i7+1);
					    		} else {
						    		nx4=line.substring(i7+1, i8);
					    		}
					    	}
							if (line.length()>=5*8-1) {
				    			i9=line.indexOf(",", i8+1);
						    	rs5=line.substring(i8+1, i9);
						    	i10=line.indexOf(",", i9+1);
						    	if (i10<0) {
						    		nx5=line.substring(i9+1);
						    	} else {
						    		nx5=line.substring(i9+1, i10);
						    	}
					    	}
							if (line.length()>=6*8-1) {
				    			i11=line.indexOf(",", i10+1);
						    	rs6=line.substring(i10+1, i11);
						    	i12=line.indexOf(",", i11+1);
						    	if (i12<0) {
						    		nx6=line.substring(i11+1);
						    	} else {
						    		nx6=line.substring(i11+1, i12);
						    	}
					    	}
							// The seventh pair is parsed only when the line is exactly 55
							// characters long; pairs that are not parsed stay as empty strings.
							if (line.length()==7*8-1) {
				    			i13=line.indexOf(",", i12+1);
				    			rs7=line.substring(i12+1, i13);
				    			nx7=line.substring(i13+1);
				    		}
				    		// The first result picks the target table, so "00" and "99" both go to
				    		// t_vs_data00.
				    		dao.create(CommonUtils.getVsTableName(rs1),
				    				rs1,nx1,rs2,nx2,rs3,nx3,rs4,nx4,rs5,nx5,rs6,nx6,rs7,nx7);
						}
					} finally {
						// Closing the BufferedReader also closes the reader and the asset stream
						// it wraps.
						if (br != null) {
							br.close();
						}
					}
				} catch (Exception e) {
					// Any read or parse error is logged under the app name, which stops the import
					// at that line; rows inserted before it stay in the table.
					Log.e(getString(R.string.app_name), e.getMessage(), e);
				}
		    }
		}

		CommonUtils.closeCursor(cur);
	}
}
