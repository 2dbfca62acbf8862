/*
 * Gives typed read access to rows of the t_exec_history table, each holding a turn number, an
 * entered number and its result as text. getQueryBuilder returns a builder bound to the table, a
 * fixed column map and a factory, so every query run through it yields a TExecHistoryCursor rather
 * than a plain Cursor. The DAO casts that result and reads the current row through the getters,
 * which look columns up by name.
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
 * 実行履歴テーブル用cursorオブジェクト
 *
 */
public class TExecHistoryCursor extends SQLiteCursor {
    /** 列射影マップ */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        // Identity map of the four exposed columns; a query given a null column list selects every
        // mapped column, and since HashMap order is not insertion order the getters never rely on
        // column positions.
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("turn", "turn");
        PROJECTION_MAP.put("exec_num", "exec_num");
        PROJECTION_MAP.put("exec_result", "exec_result");
    }
    
    /**
     * コンストラクタ
     * @param db SQLiteDatabase
     * @param driver SQLiteCursorDriver
     * @param editTable String
     * @param query SQLiteQuery
     */
    public TExecHistoryCursor(SQLiteDatabase db, SQLiteCursorDriver driver,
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
            return new TExecHistoryCursor(db, masterQuery, editTable, query);
        }
    }
    
    /** QueryBuilder生成 */
    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("t_exec_history");
        // Without this factory the query would return a plain SQLiteCursor and the callers' cast
        // to TExecHistoryCursor would fail.
        qb.setCursorFactory(new Factory());
        return qb;
    }
    
    /** ID取得 */
    public long getId() {
        // Reads from the current row; getColumnIndexOrThrow raises IllegalArgumentException if the
        // query did not select the column.
        return getLong(getColumnIndexOrThrow("_id"));
    }
    
    /** turn取得 */
    public int getTurn() {
        return getInt(getColumnIndexOrThrow("turn"));
    }
    
    /** num取得 */
    public String getExecNum() {
        return getString(getColumnIndexOrThrow("exec_num"));
    }
    
    /** result取得 */
    public String getExecResult() {
        return getString(getColumnIndexOrThrow("exec_result"));
    }
    
}
