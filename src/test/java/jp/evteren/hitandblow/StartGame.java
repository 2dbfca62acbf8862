/*
 * Launches the app the way the launcher would. It asks the package manager for the launch intent,
 * starts that activity and runs any dialog the activity opened for a result. It then prints the
 * title, the class name and a depth-first walk of the visible views to standard output. It asserts
 * nothing, so it fails only when an exception is thrown.
 */
package jp.evteren.hitandblow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * ゲームの起動(README の起動コマンド)：マニフェストのランチャー画面を起動し、表示内容を出力する
 */
public class StartGame extends AppTestBase {

	@Test
	public void start() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// This is null when the manifest declares no launcher activity, and start would then
		// throw.
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		Activity a = start(launch);
		// 起動した画面が結果待ちで開いた画面(対戦データの読み込み)を実行させる
		if (shadowOf(a).peekNextStartedActivityForResult() != null) {
			System.out.println("(" + runForResult(a).getClass().getSimpleName() + " を実行しました)");
		}
		System.out.println("== " + a.getTitle() + " : " + a.getClass().getSimpleName() + " ==");
		print(a.getWindow().getDecorView());
	}

	private static void print(View v) {
		// A hidden view also skips its whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// When the text is empty, the hint is printed in brackets instead.
			System.out.println(v.getClass().getSimpleName() + (v.isEnabled() ? "" : "(無効)") + ": "
					+ (t.getText().length() > 0 ? t.getText() : "[" + t.getHint() + "]"));
		} else if (v.getContentDescription() != null) {
			System.out.println(v.getClass().getSimpleName() + ": " + v.getContentDescription());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
