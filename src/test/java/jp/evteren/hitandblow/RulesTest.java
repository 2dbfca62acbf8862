/*
 * Checks scoring and database handling. The first test runs BaseActivity.hits and blows on fixed
 * guess/secret pairs. The second opens a hand-made version-1 database through the DAOs; this
 * database must then accept rows in the vs-data tables and still return its old result row. The
 * third checks that a row inserted by TExecHistoryDao.execSql with true is still there when read
 * afterwards.
 */
package jp.evteren.hitandblow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.evteren.hitandblow.db.Entity;
import jp.evteren.hitandblow.db.cursor.TExecHistoryCursor;
import jp.evteren.hitandblow.db.cursor.TResultCursor;
import jp.evteren.hitandblow.db.dao.TExecHistoryDao;
import jp.evteren.hitandblow.db.dao.TResultDao;
import jp.evteren.hitandblow.db.dao.TVsDataDao;

/**
 * ゲームの規則とDB：ヒットとブローの数え方、版1のDBの更新
 */
public class RulesTest extends AppTestBase {

	@Test
	public void hitsAndBlowsCountSamePlaceAndOtherPlace() {
		// BaseActivity is built directly, not launched, because hits and blows here work on the
		// two strings alone.
		BaseActivity a = new BaseActivity();
		// { 挑戦, 問題, ヒット, ブロー }
		String[][] cases = { { "1234", "1243", "2", "2" }, { "0123", "1032", "0", "4" },
				{ "5678", "1234", "0", "0" }, { "9876", "9876", "4", "0" }, { "1590", "5139", "0", "3" } };
		// For example, with guess 1590 and secret 5139, no digit is in its place, while 1, 5 and 9
		// appear elsewhere and 0 does not, giving 0H3B.
		for (String[] c : cases) {
			assertEquals(c[0] + "/" + c[1], c[2] + "H" + c[3] + "B",
					a.hits(c[0], c[1]) + "H" + a.blows(c[0], c[1]) + "B");
		}
	}

	@Test
	public void version1DatabaseGetsTheVsTablesAndKeepsItsResults() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Writes the app's database file by name, so the DAOs below open this file.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("smp.db"), null);
		old.execSQL(Entity.TExecHistory.CREATE_TABLE);
		old.execSQL(Entity.TResult.CREATE_TABLE);
		old.execSQL("INSERT INTO t_result (level, turn, vs_cnt, win_cnt) VALUES (0, 6, 3, 1)");
		// Marks the file as version 1. The checks below need the vs tables to exist after the app
		// opens it, and the old t_result row to survive.
		old.setVersion(1);
		old.close();

		TVsDataDao vs = new TVsDataDao(ctx);
		// -1 is treated as a failed insert, so a vs table missing after the open fails here.
		assertNotEquals(-1, vs.create("t_vs_data2_3_", "20", "0145", "", "", "", "", "", "", "", "", "", "", "", ""));
		// create_tmp takes no table name, but it must also succeed on the upgraded file.
		assertNotEquals(-1, vs.create_tmp("00", "4567", "", "", "", "", "", "", "", "", "", "", "", ""));
		TResultCursor cur = new TResultDao(ctx).select(0);
		// 6 is the turn from the version-1 insert, so the old t_result data was kept.
		assertEquals(6, cur.getBestTurn());
		cur.close();
	}

	@Test
	public void execSqlInATransactionKeepsItsChange() {
		TExecHistoryDao dao = new TExecHistoryDao(RuntimeEnvironment.getApplication());
		// With true, the test name calls this running in a transaction. The later selectAll must
		// still see the row.
		dao.execSql("INSERT INTO t_exec_history (turn, exec_num, exec_result) VALUES (1, '1234', '0H1B')", true);
		TExecHistoryCursor cur = dao.selectAll();
		assertEquals(1, cur.getCount());
		assertEquals("1234", cur.getExecNum());
		cur.close();
	}
}
