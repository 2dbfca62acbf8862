/*
 * Gives typed read access to rows of the t_result table, which hold per-level statistics: a level,
 * a turn value, a game count and a win count. getQueryBuilder binds the table, a fixed column map
 * and a factory, so queries built from it return a TResultCursor. The DAO casts that result and
 * reads it through the getters by column name.
 */
package jp.evteren.hitandblow.db.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

/**
 * 
 * 対戦結果テーブル用cursorオブジェクト
 *
 */
public class TResultCursor extends SQLiteCursor {
    /** 列射影マップ */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("level", "level");
        PROJECTION_MAP.put("turn", "turn");
        PROJECTION_MAP.put("vs_cnt", "vs_cnt");
        // Identity mapping; with a null column list the builder selects all five mapped columns,
        // in HashMap order rather than the order they are put here, so callers must not rely on
        // column positions.
        PROJECTION_MAP.put("win_cnt", "win_cnt");
    }
    
    /**
     * コンストラクタ
     * @param db SQLiteDatabase
     * @param driver SQLiteCursorDriver
     * @param editTable String
     * @param query SQLiteQuery
     */
    public TResultCursor(SQLiteDatabase db, SQLiteCursorDriver driver,
            String editTable, SQLiteQuery query) {
        super(db, driver, editTable, query);
    }
    
    /**
     * 
     * Cursor生成用工場
     *
     */
    private static class Factory implements SQLiteDatabase.CursorFactory {
        /**
         * 
         * Cursor生成
         * @param db SQLiteDatabase
         * @param masterQuery SQLiteCursorDriver
         * @param editTable String
         * @param query SQLiteQuery
         * @return Cursor
         */
        @Override
        public Cursor newCursor(SQLiteDatabase db,
                SQLiteCursorDriver masterQuery, String editTable,
                SQLiteQuery query) {
            // Called for each query built from getQueryBuilder, which is what makes the caller's
            // cast to TResultCursor succeed.
            return new TResultCursor(db, masterQuery, editTable, query);
        }
    }
    
    /**
     * 
     * QueryBuilder生成
     * @return SQLiteQueryBuilder
     */
    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("t_result");
        qb.setCursorFactory(new Factory());
        return qb;
    }
    
    /** ID取得 */
    public long getId() {
        // Each getter reads the current row, so the cursor must be on a valid row; an unselected
        // column makes getColumnIndexOrThrow throw IllegalArgumentException.
        return getLong(getColumnIndexOrThrow("_id"));
    }
    
    /** level取得 */
    public int getLevel() {
        return getInt(getColumnIndexOrThrow("level"));
    }
    
    /** best_turn取得 */
    public int getBestTurn() {
        // The best-turn value is stored in the column named turn, the same column the DAO writes
        // bestTurn into.
        return getInt(getColumnIndexOrThrow("turn"));
    }
    
    /** vs取得 */
    public int getVsCnt() {
        return getInt(getColumnIndexOrThrow("vs_cnt"));
    }
    
    /** win取得 */
    public int getWinCnt() {
        return getInt(getColumnIndexOrThrow("win_cnt"));
    }
    
}
