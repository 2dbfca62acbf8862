/*
 * Base class for the Robolectric tests. After each test it closes the static connection held by
 * DBConnection and clears it, and it also clears the one kept by AbstractDao, so no test reuses an
 * earlier test's connection. Its helpers start activities until they are shown, and follow the
 * intent an activity started. They run a for-result dialog until it finishes and hand its result
 * back to the caller. They also press the positive button of the latest alert dialog, and read
 * text from toasts and views.
 */
package jp.evteren.hitandblow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jp.evteren.hitandblow.db.DBConnection;
import jp.evteren.hitandblow.db.dao.AbstractDao;

/**
 * テスト共通：DBの共有インスタンスを各テスト後に戻し、画面の起動と確認ダイアログの応答を助ける
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@After
	public void resetDb() throws Exception {
		// The field is private static, so it is reached by reflection, and get(null) reads the
		// static value.
		Field f = DBConnection.class.getDeclaredField("dbConnection");
		f.setAccessible(true);
		DBConnection con = (DBConnection) f.get(null);
		if (con != null) {
			con.close();
		}
		// Nulling the static means the next test does not inherit this closed connection.
		f.set(null, null);
		// AbstractDao keeps its own static con, which is cleared too so DAOs do not go on using
		// the connection just closed.
		Field c = AbstractDao.class.getDeclaredField("con");
		c.setAccessible(true);
		c.set(null, null);
	}

	/** 画面を表示まで起動する */
	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() drives the activity through create, start and resume, and makes it visible.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** インテントが指す画面を表示まで起動する */
	protected static Activity start(Intent intent) throws Exception {
		// Resolves the class from the intent's component name, so the intent must be explicit;
		// with no component, getComponent() is null and this throws.
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** 呼び出し元が startActivity した次の画面を起動する */
	protected static Activity startNext(Activity caller) throws Exception {
		Intent next = shadowOf(caller).getNextStartedActivity();
		return start(next);
	}

	/**
	 * startActivityForResult された画面(LoadDialog、VsThinkingDialog)を起動し、
	 * スレッドの終了を待って結果を呼び出し元に返す
	 */
	protected static Activity runForResult(Activity caller) throws Exception {
		// Taking the request removes it from the shadow's queue. The same intent is passed to
		// receiveResult so the caller is answered with the request code it used.
		Intent next = shadowOf(caller).getNextStartedActivityForResult().intent;
		Activity dialog = start(next);
		// Polls every 20 ms, for up to 60 seconds, until the dialog finishes. If the limit is
		// reached it goes on with whatever result was set.
		long limit = System.currentTimeMillis() + 60000;
		while (!dialog.isFinishing() && System.currentTimeMillis() < limit) {
			Thread.sleep(20);
		}
		// Runs the tasks posted to the main looper before the result is read, so UI work posted
		// while the dialog finished is done first.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(caller).receiveResult(next, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		return dialog;
	}

	/** 最後の確認ダイアログに「はい」で答える */
	protected static void answerYes() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// After the click, the main looper is idled so that tasks the click handler posted run
		// before the test checks anything.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 最後のトーストの文言 */
	protected static String toastText() {
		// Reads the app's own toast layout through toast_common_message. If no toast was shown,
		// getLatestToast is null and this throws.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_common_message)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
