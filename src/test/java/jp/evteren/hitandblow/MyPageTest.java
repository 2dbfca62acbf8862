/*
 * Checks the my-page screen. Results for a mode are seeded through TResultDao.create, and the test
 * reads the games/wins text, the best-turn text and the star rating. It then switches mode with
 * the radio group. A table of cases pins the star rating at the edges of the win and best-turn
 * bands.
 */
package jp.evteren.hitandblow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.evteren.hitandblow.db.dao.TResultDao;

/**
 * マイページ：モードごとの成績、最短ターン、★の数
 */
public class MyPageTest extends AppTestBase {

	static float stars(Activity page) {
		return ((RatingBar) page.findViewById(R.id.ratingBar)).getRating();
	}

	@Test
	public void showsResultsBestTurnAndStarsForEachMode() throws Exception {
		// Arguments are level 0, best turn 4, 15 games and 12 wins, as the texts below show.
		new TResultDao(RuntimeEnvironment.getApplication()).create(0, 4, 15, 12);
		InitializeActivity start = start(InitializeActivity.class, null);
		start.findViewById(R.id.btnMenu).performClick();
		Activity page = startNext(start);

		assertEquals("15 戦 12 勝", text(page, R.id.resultsText));
		assertEquals("4 turn", text(page, R.id.bestText));
		// 12 wins fall in the 10-19 band (3 stars) and best turn 4 in the 4-star band, so the
		// lower value, 3, is shown.
		assertEquals(3f, stars(page), 0f);

		((RadioGroup) page.findViewById(R.id.radioGroup1)).getChildAt(1).performClick();
		assertEquals("0 戦 0 勝", text(page, R.id.resultsText));
		assertEquals("-", text(page, R.id.bestText));
		// A mode with no games shows '-' for the best turn and zero stars.
		assertEquals(0f, stars(page), 0f);
	}

	@Test
	public void starsAreTheLowerOfWinsAndBestTurnAtTheirBounds() {
		// { 勝ち数, 最短ターン, ★ }
		int[][] cases = { { 30, 3, 5 }, { 29, 3, 4 }, { 30, 4, 4 }, { 20, 5, 4 }, { 19, 6, 3 },
				{ 10, 7, 3 }, { 9, 8, 2 }, { 5, 9, 2 }, { 4, 10, 1 }, { 2, 15, 1 }, { 1, 3, 0 }, { 30, 16, 0 } };
		TResultDao dao = new TResultDao(RuntimeEnvironment.getApplication());
		for (int[] c : cases) {
			// Clearing the table each time leaves a single level-0 row.
			dao.deleteAll();
			// Games are fixed at 40, so only wins and best turn change between cases.
			dao.create(0, c[1], 40, c[0]);
			Activity page = start(MyPageActivity.class, null);
			assertEquals("wins " + c[0] + " best " + c[1], c[2], stars(page), 0f);
		}
	}
}
