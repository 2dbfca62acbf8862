/*
 * Base for the game's screens: it drops the title bar, loads and tears down the banner ad, shows
 * centered toasts, keeps string settings in one private preferences file, and scores
 * four-character guesses. A yes/no dialog sends its answer to funcYes or funcNo along with the
 * result code given to showConfirmDialog, so a subclass overrides those two methods to act on each
 * question. Subclasses call setContentView after super.onCreate and only then addAdmob, since the
 * ad view is looked up in the inflated layout. The RESULT_* codes are shared with screens that
 * return a round's outcome.
 */
package jp.evteren.hitandblow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * BaseActivity.java
 */
public class BaseActivity extends Activity {
	/** ファイルセパレータ */
	protected static final String FS = System.getProperty("file.separator");

	/** ラインセパレータ */
	protected static final String LS = System.getProperty("line.separator");

	/** 結果コード：Blow */
	protected static final int RESULT_BLOW = 5;

	/** 結果コード：Hit */
	protected static final int RESULT_HIT = 6;

	/** 結果コード：こちらの負け */
	protected static final int RESULT_LOSE = 7;

	/** 広告コントロール */
	protected AdView adView = null;


	/**
	 * 広告の追加
	 */
	protected void addAdmob() {
		// Needs a layout containing R.id.adView to be set already, because the view is looked up
		// in the current content.
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
	}

	/*-----------------------------------------------------------------------------------
	 * Override
	 ----------------------------------------------------------------------------------*/
	/**
	 * 作成
	 * @param savedInstanceState SavedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is added, so it sits here, ahead of
		// the subclass's own setContentView call.
		super.onCreate(savedInstanceState);

		// no title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * 終了
	 */
	@Override
	protected void onDestroy() {
		// adView stays null when addAdmob never ran, so screens without an ad skip this teardown.
		// Clearing it after destroy makes a repeated call do nothing.
		if (adView != null) {
			adView.destroy();
			adView = null;
			//For clearing all resources
		    WebView localWebView = new WebView(this);
		    localWebView.clearCache(true);
		}

		super.onDestroy();
	}

	/**
	 * Androidアプリ共通 通知メッセージ : Toastを使用してメッセージを表示
	 * @param message メッセージ
	 */
	public void notifyMessage(String message) {
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent because the view becomes the toast's own content. The layout
		// must contain R.id.toast_common_message.
		View layout = inflater.inflate(R.layout.toast_view,null);
	    TextView textView = (TextView) layout.findViewById(R.id.toast_common_message);
	    textView.setText(message);

		Toast toast = new Toast(this);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Androidアプリ共通 Preferences の値を取得する。
	 * @param key キー
	 * @return Preferencesの値
	 */
	protected String getPreferences(String key) {
		// A missing key comes back as "" rather than null, so callers test the result with
		// CommonUtils.isEmpty or compare it to a string.
		String ret = "";

		// Every preference helper opens the same file, named by R.string.preference, in private
		// mode.
		SharedPreferences settings = getSharedPreferences(getString(R.string.preference), MODE_PRIVATE);
		if (settings != null) {
			ret = settings.getString(key, "");
		}

		return ret;
	}

	/**
	 * Androidアプリ共通 Preferences に値をセットする。
	 * @param key キー
	 * @param value 値
	 */
	protected void setPreferences(String key, String value) {
		SharedPreferences settings = getSharedPreferences(getString(R.string.preference), MODE_PRIVATE);
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(key, value);
			// commit writes synchronously, so the value can be read by an activity started right
			// after this call.
			editor.commit();
		}
	}

	/**
	 * Androidアプリ共通 Preferences の指定キーを削除する。
	 * @param key 削除キー
	 */
	protected void removePreferences(String key) {
		SharedPreferences settings = getSharedPreferences(getString(R.string.preference), MODE_PRIVATE);
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.remove(key);
			editor.commit();
		}
	}

	/**
	 * Androidアプリ共通 Preferences のデータを全て削除
	 */
	protected void clearPreferences() {
		SharedPreferences settings = getSharedPreferences(getString(R.string.preference), MODE_PRIVATE);
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			// Removes every key in the file, including game progress and the vibration setting.
			editor.clear();
			editor.commit();
		}
	}

	/**
	 * Androidアプリ共通 確認ダイアログ(標準は「はい」「いいえ」表示)
	 * @param message メッセージ
	 * @param resultCode : 結果コード
	 */
	protected void showConfirmDialog(String message, final int resultCode) {
		// YES/NO ダイアログ
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getString(R.string.app_name));
		dialog.setIcon(R.drawable.ic_launcher);
		dialog.setMessage(message);
		// Both buttons forward the same resultCode, which lets one overridden funcYes or funcNo
		// tell several questions apart.
		dialog.setPositiveButton("はい", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				funcYes(resultCode);
			}
		});
		dialog.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				funcNo(resultCode);
			}
		});
		dialog.show();
	}

	/**
	 * Androidアプリ共通 確認ダイアログのYESボタン処理
	 * @param resultCode : 結果コード
	 * @return 処理結果
	 */
	protected boolean funcYes(int resultCode) {
		// The default handlers do nothing and return true. Subclasses override them.
		return true;
	}

	/**
	 * Androidアプリ共通 確認ダイアログのNOボタン処理
	 * @param resultCode : 結果コード
	 * @return 処理結果
	 */
	protected boolean funcNo(int resultCode) {
		return true;
	}

	/**
	 * Androidアプリ共通 HIT(同じ場所にある数)をカウントする。
	 * @param attacknum 問題の値
	 * @param basenum 指定の値
	 * @return HIT個数
	 */
	protected int hits(String attacknum, String basenum) {
		int ret = 0;

		// Compares only the first four characters of each string, so both must be at least four
		// long or charAt throws. Example: "1234" against "1243" matches at positions 0 and 1,
		// giving 2.
		for (int i = 0; i < 4; i++) {
			if (attacknum.charAt(i) == basenum.charAt(i)) {
				 ret++;
			}
		}

		return ret;
	}

	/**
	 * Androidアプリ共通 BLOW(場所は違うが同じ数がある数)をカウントする。
	 * @param attacknum 問題の値
	 * @param basenum 指定の値
	 * @return BLOW個数
	 */
	protected int blows(String attacknum, String basenum) {
		int ret = 0;

		// For each guess position i, at most one match at a different position j is counted. The
		// break stops a repeated character in basenum from counting twice. Example: "1234" against
		// "1243": the 3 at i=2 finds basenum[3] and the 4 at i=3 finds basenum[2], giving 2.
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				if (i != j) {
					if (attacknum.charAt(i) == basenum.charAt(j)) {
						ret++;
						break;
					}
				}
			}
		}

		return ret;
	}

}
