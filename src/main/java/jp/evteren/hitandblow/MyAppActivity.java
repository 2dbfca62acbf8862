/*
 * Screen with one button that opens the address in R.string.myapp_url through an ACTION_VIEW
 * intent, shown with the shared banner ad.
 */
package jp.evteren.hitandblow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * MyAppActivity.java
 * MyApp表示用Activityクラス。
 */
public class MyAppActivity extends BaseActivity {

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
        setContentView(R.layout.myapp);

		// ボタン押下
		Button _btn = (Button) findViewById(R.id.myappBtn);
		_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				myapp();
			}
		});

		// 広告の追加
		addAdmob();
    }

    /**
     * マイアップ表示(ブラウザ)
     */
    private void myapp(){
	    // The string resource is parsed as given, and its scheme decides which installed app
	    // answers the view intent.
	    String url = getString(R.string.myapp_url);

	    // URLの文字列をURIに構文解析
	    Uri uri = Uri.parse(url);
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

	    // ブラウザを起動
	    startActivity(intent);
    }

}
