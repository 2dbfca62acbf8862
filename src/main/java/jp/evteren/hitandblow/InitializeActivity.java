/*
 * Start screen that sets up a game for GamePlayActivity through preferences. A radio choice picks
 * level 0, which needs no input, or level 1, which shows a field for the player's own
 * four-character number; the toggle stores the vibration setting. New start writes the player's
 * value, the level, a fresh hidden value and an empty in-progress flag, then opens the game.
 * Continue opens it without writing anything, so the saved state is resumed. onResume resets the
 * mode and shows the continue button only while a game is marked as in progress.
 */
package jp.evteren.hitandblow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.evteren.hitandblow.dialog.LoadDialog;
import jp.evteren.hitandblow.utils.CommonUtils;

/**
 * InitializeActivity.java
 */
public class InitializeActivity extends BaseActivity {

	/** 結果コード：読み込み */
	private static final int RESULT_CODE_LOAD = 1;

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
        setContentView(R.layout.start);

        // MyPageボタン押下で、マイページを表示
        ImageButton btnMenu = (ImageButton) findViewById(R.id.btnMenu);
        btnMenu.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		showMyPage();
        	}
        });

		// 開始 ボタンイベント設定(新規スタート)
		Button _btn = (Button) findViewById(R.id.newStartBtn);
		_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onNewStart();
			}
		});

        // 続きから ボタンイベント設定(保存値からの再開)
		_btn = (Button) findViewById(R.id.continueBtn);
		_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onContinue();
			}
		});

		// マイアップ押下
		ImageButton img = (ImageButton) findViewById(R.id.hb_logo);
		img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				myapp();
			}
		});

        // 振動スイッチ
		ToggleButton sw = (ToggleButton)findViewById(R.id.toggleButton1);

		// Saved as "true" or "false", the same text GamePlayActivity compares against when
		// deciding whether to vibrate.
		sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener () {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setPreferences(getString(R.string.key_vib_sw), String.valueOf(isChecked));
			}
		});

		// ラジオ押下
		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup1);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup radiogroup, int checkedid) {

					EditText ed = (EditText) findViewById(R.id.numText);

					// Only level 1 needs the typed number, so the field is hidden while radio0 is
					// checked.
					if (checkedid == R.id.radio0) {
						// 今のままモード
						ed.setVisibility(View.GONE);
					}
					else {
						// 考える人モード
						ed.setVisibility(View.VISIBLE);
					}
				}
			}
		);

		// 初期化
		init();

		// 対戦データの読み込み
		startActivityForResult(new Intent(this, LoadDialog.class), RESULT_CODE_LOAD);


		// 広告の追加
		addAdmob();
    }

	/**
	 * 初期化
	 */
	private void init() {

		// 振動スイッチ
		if (String.valueOf(true).equals(getPreferences(getString(R.string.key_vib_sw)))) {
			((ToggleButton)findViewById(R.id.toggleButton1)).setChecked(true);
		}
		else {
			((ToggleButton)findViewById(R.id.toggleButton1)).setChecked(false);
		}
	}

    /**
     * マイアップ表示
     */
    private void myapp(){
		// クリックしたときの動作を記述
	   	Intent intent = new Intent(getApplicationContext(), MyAppActivity.class);
		// Opened from the logo button, using the application context.
		startActivity(intent);
    }

	/*
	 * (非 Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		// Each return to this screen resets the input and the mode, so an earlier choice does not
		// carry into the next game.
		super.onResume();

		// 画面再開時はテキスト表示クリアとラジオ押下
		((EditText) findViewById(R.id.numText)).setText("");
		((RadioGroup) findViewById(R.id.radioGroup1)).check(R.id.radio0);

		// 続きからボタンの状態を設定
		String saved = getPreferences(getString(R.string.key_is_saved));
    	Button continueBtn = ((Button) findViewById(R.id.continueBtn));
		// key_is_saved is non-empty only between a non-winning guess and game over, so continue
		// appears only for an unfinished game.
		if (CommonUtils.isEmpty(saved)) {
        	continueBtn.setVisibility(View.GONE);
		}
		else {
        	continueBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * MyPageボタン押下で、マイページを表示
	 */
	private void showMyPage(){
		// クリックしたときの動作を記述
	   	Intent intent = new Intent(getApplicationContext(), MyPageActivity.class);
		startActivity(intent);
	}

	/** 新規スタート */
	private void onNewStart() {
		EditText text = ((EditText) findViewById(R.id.numText));
		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup1);

		// With radio0 a new game stores myValue "----" and level "0"; with the other mode, the typed
		// number and level "1". GamePlayActivity reads them in onCreate. The empty key_is_saved
		// makes it clear the old history.
		String myValue = "----";
		String level = "0";
		// An invalid typed number shows an error toast and returns before any preference is
		// written.
		if (group.getCheckedRadioButtonId() != R.id.radio0) {
			myValue = text.getText().toString();
			if (!checkInput(myValue)) {
				notifyMessage(getString(R.string.err_input));
				return;
			}
			level = "1";
		}

		// 自分の値を保存
		setPreferences(getString(R.string.key_save_value), myValue);
		// LEVELを保存
		setPreferences(getString(R.string.key_save_level), level);
		// VSデータの値を保存
		setPreferences(getString(R.string.key_save_vs_value), getVsValue());
		// 継続保存
		setPreferences(getString(R.string.key_is_saved), "");

		// GamePlayActivity に遷移
		nextActivity();
	}

	/**
	 * 0-9の数値をシャッフルし、先頭4個を連結して取得
	 * @return 重複のない4桁の数字列
	 */
	private String getVsValue() {
		// Taking the first four values of a shuffled 0 to 9 gives four different digits, and a
		// leading 0 is kept as text: an order starting 0, 7, 2, 9 yields "0729".
		List<Integer> wk = new ArrayList<Integer>();

		// 0-9の数値 10個を昇順にセット
		for (int i = 0; i < 10; i++) {
			wk.add(i);
		}

		// シャッフル
		Collections.shuffle(wk);
		Collections.shuffle(wk);

		// 最初の4個を連結させて戻す
		return String.valueOf(wk.get(0)) + String.valueOf(wk.get(1)) + String.valueOf(wk.get(2)) + String.valueOf(wk.get(3));
	}

	/**
	 * 入力チェック（４文字（重複不可））
	 * @param value 入力値
	 * @return true : 成功
	 */
	private boolean checkInput(String value) {
		// True only for exactly four characters that all differ: "1234" passes, while "1123",
		// "123" and "" fail.
		boolean ret = false;

		if (!CommonUtils.isEmpty(value)) {
			if (value.length() == 4) {
				// 値を４個の「１文字」に切り分ける
				char[] c = new char[4];
				c[0] = value.charAt(0);
				c[1] = value.charAt(1);
				c[2] = value.charAt(2);
				c[3] = value.charAt(3);

				// 重複チェック
				if (c[0] != c[1] && c[0] != c[2] && c[0] != c[3]
				   && c[1] != c[2] && c[1] != c[3] && c[2] != c[3]) {

					ret = true;
				}

			}
		}

		return ret;
	}

	/**
	 * 続きから
	 */
	private void onContinue() {
		// Writes nothing, so GamePlayActivity rebuilds the game from the saved preferences and
		// history.
		nextActivity();
	}

	/**
	 * ゲーム画面に遷移
	 */
	private void nextActivity() {
		// 別Activityに遷移
        Intent intent = new Intent(this.getApplicationContext(), GamePlayActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from the application
        // context rather than from an activity. CLEAR_TOP closes any screens above a
        // GamePlayActivity that is already running in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
	}

	/*
	 * (非 Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
