/*
 * Gives typed read access to rows of seven result/next text pairs, kept either in a table the
 * caller names or in t_vs_data_tmp. Both builder methods share one column map and one factory, so
 * any query they build returns a TVsDataCursor; they differ only in how the table is chosen. The
 * getters read the current row by column name. getNext picks one of the seven next columns by
 * number, following the same turn-to-column rule the DAO uses when it searches the result columns.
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
 * 対戦データテーブル用cursorオブジェクト
 *
 */
public class TVsDataCursor extends SQLiteCursor {
    /** 列射影マップ */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        // Identity map of the fifteen columns; a null column list in a query selects all of them
        // in HashMap order, which is why the getters resolve each column by name instead of by
        // index.
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("result1", "result1");
        PROJECTION_MAP.put("next1", "next1");
        PROJECTION_MAP.put("result2", "result2");
        PROJECTION_MAP.put("next2", "next2");
        PROJECTION_MAP.put("result3", "result3");
        PROJECTION_MAP.put("next3", "next3");
        PROJECTION_MAP.put("result4", "result4");
        PROJECTION_MAP.put("next4", "next4");
        PROJECTION_MAP.put("result5", "result5");
        PROJECTION_MAP.put("next5", "next5");
        PROJECTION_MAP.put("result6", "result6");
        PROJECTION_MAP.put("next6", "next6");
        PROJECTION_MAP.put("result7", "result7");
        PROJECTION_MAP.put("next7", "next7");
    }
    
    /**
     * コンストラクタ
     * @param db SQLiteDatabase
     * @param driver SQLiteCursorDriver
     * @param editTable String
     * @param query SQLiteQuery
     */
    public TVsDataCursor(SQLiteDatabase db, SQLiteCursorDriver driver,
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
            // Every cursor from a builder of this class is created here, so the DAO's cast to
            // TVsDataCursor holds.
            return new TVsDataCursor(db, masterQuery, editTable, query);
        }
    }
    
    /**
     * 
     * QueryBuilder生成
     * @param inTables 検索するテーブル
     * @return SQLiteQueryBuilder
     */
    public static SQLiteQueryBuilder getQueryBuilder(String inTables) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // inTables is passed through unchanged as the FROM clause text, so the caller decides
        // which table the query reads.
        qb.setTables(inTables);
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public static SQLiteQueryBuilder getQueryBuilder_tmp() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // Same configuration as getQueryBuilder, with the table fixed to t_vs_data_tmp.
        qb.setTables("t_vs_data_tmp");
        qb.setCursorFactory(new Factory());
        return qb;
    }
    
    /** ID取得 */
    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }
    
    /** result1取得 */
    public String getResult1() {
        // Each getter reads the current row, so the cursor must be positioned on a valid row;
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
        // result.
        return getString(getColumnIndexOrThrow("result1"));
    }
    
    /** result2取得 */
    public String getResult2() {
        return getString(getColumnIndexOrThrow("result2"));
    }
    
    /** result3取得 */
    public String getResult3() {
        return getString(getColumnIndexOrThrow("result3"));
    }
    
    /** result4取得 */
    public String getResult4() {
        return getString(getColumnIndexOrThrow("result4"));
    }
    
    /** result5取得 */
    public String getResult5() {
        return getString(getColumnIndexOrThrow("result5"));
    }
    
    /** result6取得 */
    public String getResult6() {
        return getString(getColumnIndexOrThrow("result6"));
    }
    
    /** result7取得 */
    public String getResult7() {
        return getString(getColumnIndexOrThrow("result7"));
    }
    
    /** next1取得 */
    public String getNext1() {
        return getString(getColumnIndexOrThrow("next1"));
    }
    
    /** next2取得 */
    public String getNext2() {
        return getString(getColumnIndexOrThrow("next2"));
    }
    
    /** next3取得 */
    public String getNext3() {
        return getString(getColumnIndexOrThrow("next3"));
    }
    
    /** next4取得 */
    public String getNext4() {
        return getString(getColumnIndexOrThrow("next4"));
    }
    
    /** next5取得 */
    public String getNext5() {
        return getString(getColumnIndexOrThrow("next5"));
    }
    
    /** next6取得 */
    public String getNext6() {
        return getString(getColumnIndexOrThrow("next6"));
    }
    
    /** next7取得 */
    public String getNext7() {
        return getString(getColumnIndexOrThrow("next7"));
    }
    
    /** 指定番号のnext取得（範囲外はnext1） */
    public String getNext(int num) {
        // Maps 2 to 7 onto next2 to next7; every other value, including 0, 1, negatives and 8,
        // falls to next1. For example getNext(4) returns next4 and getNext(9) returns next1.
        String ret;
        switch (num) {
        case 2:
            ret = getNext2();
            break;
        case 3:
            ret = getNext3();
            break;
        case 4:
            ret = getNext4();
            break;
        case 5:
            ret = getNext5();
            break;
        case 6:
            ret = getNext6();
            break;
        case 7:
            ret = getNext7();
            break;
        default:
            ret = getNext1();
            break;
        }
        return ret;
    }
    
}
