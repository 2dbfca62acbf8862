/*
 * Shows the player's record for two game types, 0 and 1, on the my-page screen. onCreate reads
 * each type once through TResultDao and turns it into a record string, a best-turn string and a
 * star score, kept in fields. setData copies one type's values into the rating bar and the two
 * text views. Each radio change calls setData, and the fields must be filled before the first
 * setData call.
 */
package jp.evteren.hitandblow;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import jp.evteren.hitandblow.db.cursor.TResultCursor;
import jp.evteren.hitandblow.db.dao.TResultDao;
import jp.evteren.hitandblow.utils.CommonUtils;

/**
 * マイページ画面.
 * 
 */
public class MyPageActivity extends BaseActivity {

	/**
	 * Created at field initialisation with this activity as its context.
	 */
	TResultDao resultDao = new TResultDao(this);

	private String results0 = "";
	private String best0 = "";
	private int stars0 = 0;
	private String results1 = "";
	private String best1 = "";
	private int stars1 = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_page);

		RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);
		RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radio = (RadioButton) findViewById(checkedId);
				if (radio.isChecked()) {
					// The checked button's id picks the data set; setData shows type 1 for any id
					// other than radio0.
					setData(group.getCheckedRadioButtonId());
				}
			}
		};
		rg.setOnCheckedChangeListener(changeListener);

		//=====
		// 種別0の成績
		//=====
		int best = 9999;
		int vs = 0;
		int win = 0;
		TResultCursor cur = resultDao.select(0);
		// An empty cursor keeps the defaults, so the screen shows 0 games, 0 wins, "-" and 0
		// stars.
		if (cur.getCount() > 0) {
			best = cur.getBestTurn();
			vs = cur.getVsCnt();
			win = cur.getWinCnt();
		}
		// The cursor is closed as soon as its three values are read.
		CommonUtils.closeCursor(cur);
		this.results0 = String.valueOf(vs) + " 戦 " + String.valueOf(win) + " 勝";
		// 9999 means no record or no win yet, so the best turn shows "-" instead of a number.
		this.best0 = ((best == 9999) ? "-" : String.valueOf(best) + " turn");
		stars0 = this.stars(win, best);

		//=====
		// 種別1の成績
		//=====
		best = 9999;
		vs = 0;
		win = 0;
		cur = resultDao.select(1);
		if (cur.getCount() > 0) {
			best = cur.getBestTurn();
			vs = cur.getVsCnt();
			win = cur.getWinCnt();
		}
		CommonUtils.closeCursor(cur);
		this.results1 = String.valueOf(vs) + " 戦 " + String.valueOf(win) + " 勝";
		this.best1 = ((best == 9999) ? "-" : String.valueOf(best) + " turn");
		stars1 = this.stars(win, best);

		//=====
		// 初期値設定
		//=====
		setData(R.id.radio0);

		// AdmobをLayoutに追加
		addAdmob();
	}

	private void setData(int id) {
		RatingBar rb = (RatingBar) findViewById(R.id.ratingBar);
		TextView rt = (TextView) findViewById(R.id.resultsText);
		TextView bt = (TextView) findViewById(R.id.bestText);
		// Every id that is not radio0 falls through to the type 1 values.
		if (id == R.id.radio0) {
			rb.setRating(this.stars0);
			rt.setText(this.results0);
			bt.setText(this.best0);
		} else {
			rb.setRating(this.stars1);
			rt.setText(this.results1);
			bt.setText(this.best1);
		}
	}

	/**
	 * RatingBarの★の数を計算します.
	 */
	private int stars(int win, int best) {

		int ret = 0;
		int winStars = 0;
		int bestStars = 0;

		// Win tiers are 2, 5, 10, 20 and 30 wins for 1 to 5 stars.
		if (win >= 30) winStars = 5;
		else if (win >= 20 && win < 30) winStars = 4;
		else if (win >= 10 && win < 20) winStars = 3;
		else if (win >= 5 && win < 10) winStars = 2;
		else if (win >= 2 && win < 5) winStars = 1;
		else winStars = 0;

		// The 9999 "no win" value falls into the last branch and scores 0 stars.
		if (best <= 3) bestStars = 5;
		else if (best > 3 && best <= 5) bestStars = 4;
		else if (best > 5 && best <= 7) bestStars = 3;
		else if (best > 7 && best <= 9) bestStars = 2;
		else if (best > 9 && best <= 15) bestStars = 1;
		else bestStars = 0;

		// The score is the lower of the two ratings, so 12 wins (3 stars) with a best of 4 turns
		// (4 stars) gives 3 stars.
		if (winStars < bestStars) ret = winStars;
		else ret = bestStars;

		return ret;
	}

}
