/*
 * Checks how the game-info asset is loaded into the vs-data tables. The start screen launches
 * LoadDialog for a result, and the test lets it finish. It then compares each table's row count
 * with the asset lines whose first comma-separated field is one of that table's codes. It also
 * checks that a second start neither clears nor reloads the tables. Finally, it checks that lines
 * with fewer than seven result/next pairs are stored with their trailing columns empty.
 */
package jp.evteren.hitandblow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import jp.evteren.hitandblow.db.DBConnection;
import jp.evteren.hitandblow.db.cursor.TVsDataCursor;
import jp.evteren.hitandblow.db.dao.TVsDataDao;
import jp.evteren.hitandblow.dialog.LoadDialog;
import jp.evteren.hitandblow.utils.CommonUtils;

/**
 * 対戦データの読み込み：スタート画面が LoadDialog を起動し、アセットからテーブルを埋める
 */
public class LoadDialogTest extends AppTestBase {

	/**
	 * The eight tables the asset is spread over; their row counts must add up to the asset's line
	 * count.
	 */
	static final String[] TABLES = { "t_vs_data00", "t_vs_data01", "t_vs_data02", "t_vs_data0304",
			"t_vs_data10", "t_vs_data11", "t_vs_data1213", "t_vs_data2_3_" };

	List<String> assetLines(Activity a) throws Exception {
		List<String> lines = new ArrayList<String>();
		BufferedReader br = new BufferedReader(new InputStreamReader(
				a.getAssets().open(a.getString(R.string.file_game_info))));
		for (String line; (line = br.readLine()) != null;) {
			lines.add(line);
		}
		br.close();
		return lines;
	}

	long rows(Activity a, String table) {
		SQLiteDatabase db = DBConnection.getInstance(a).getReadableDatabase();
		// queryNumEntries counts the rows of the table with SELECT COUNT(*).
		return DatabaseUtils.queryNumEntries(db, table);
	}

	int startingWith(List<String> lines, String... results) {
		int n = 0;
		for (String line : lines) {
			for (String r : results) {
				// The appended comma makes this a whole-field match, so a code "1" would not count
				// a line starting "10,".
				if (line.startsWith(r + ",")) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void startScreenLoadsTheAssetIntoTheTablesOnce() throws Exception {
		InitializeActivity start = start(InitializeActivity.class, null);
		Activity load = runForResult(start);
		assertTrue(load instanceof LoadDialog);
		List<String> lines = assetLines(start);

		long total = 0;
		for (String t : TABLES) {
			total += rows(start, t);
		}
		assertEquals(lines.size(), total);
		// Lines starting with 00 and with 99 both go into t_vs_data00, and each later table
		// gathers the codes listed with it.
		assertEquals(startingWith(lines, "00", "99"), rows(start, "t_vs_data00"));
		assertEquals(startingWith(lines, "03", "04"), rows(start, "t_vs_data0304"));
		assertEquals(startingWith(lines, "10"), rows(start, "t_vs_data10"));
		assertEquals(startingWith(lines, "11"), rows(start, "t_vs_data11"));
		assertEquals(startingWith(lines, "12", "13"), rows(start, "t_vs_data1213"));
		assertEquals(startingWith(lines, "20", "21", "22", "30"), rows(start, "t_vs_data2_3_"));

		// 読み込み済みの印があれば、次の起動では何も消さず読み直さない
		TVsDataDao dao = new TVsDataDao(start);
		// Adds one extra row before the second start. If loading ran again and cleared the table,
		// the count would fall back to the asset count instead of that count plus 1.
		dao.create("t_vs_data01", "01", "4567", "", "", "", "", "", "", "", "", "", "", "", "");
		// The second start must still open a dialog for a result; otherwise runForResult throws on
		// the null request.
		runForResult(start(InitializeActivity.class, null));
		assertEquals(startingWith(lines, "01") + 1, rows(start, "t_vs_data01"));
	}

	@Test
	public void shortLinesLeaveTheLaterPairsEmpty() throws Exception {
		InitializeActivity start = start(InitializeActivity.class, null);
		runForResult(start);
		TVsDataDao dao = new TVsDataDao(start);

		// 4組の行(31文字)と7組の行(55文字)
		String shortLine = null;
		String fullLine = null;
		for (String line : assetLines(start)) {
			// A line with n pairs has 8n-1 characters: n pairs of a 2-character code, a comma and
			// 4 digits, plus n-1 commas between them. So 31 means 4 pairs and 55 means 7.
			if (line.length() == 31 && shortLine == null) {
				shortLine = line;
			}
			if (line.length() == 55 && fullLine == null) {
				fullLine = line;
			}
		}
		// Three missing pairs are six empty fields, so appending six commas to the short line
		// gives all 14 columns.
		assertTrue(stored(dao, shortLine + ",,,,,,"));
		assertTrue(stored(dao, fullLine));
	}

	/** 先頭の結果で引いた行に、14列を順に並べると expected になる行がある */
	boolean stored(TVsDataDao dao, String expected) {
		// The first two characters are the first result code. It picks the table through
		// getVsTableName and is also passed to selectNext1.
		String first = expected.substring(0, 2);
		TVsDataCursor cur = dao.selectNext1(CommonUtils.getVsTableName(first), first);
		boolean found = false;
		// The loop reads the current row before calling moveToNext, so it relies on selectNext1
		// returning a cursor already on its first row.
		do {
			String row = cur.getResult1() + "," + cur.getNext1();
			for (int k = 2; k <= 7; k++) {
				// The remaining pairs are joined in stored order, result2 and next2 up to result7
				// and next7, so the row reads like a raw asset line.
				row += "," + cur.getString(cur.getColumnIndexOrThrow("result" + k)) + "," + cur.getNext(k);
			}
			found = row.equals(expected);
		} while (!found && cur.moveToNext());
		cur.close();
		return found;
	}
}
