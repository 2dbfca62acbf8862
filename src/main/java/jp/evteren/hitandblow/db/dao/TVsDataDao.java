/*
 * Stores and looks up rows of seven result/next text pairs. create writes to a table the caller
 * names and create_tmp writes to t_vs_data_tmp, with a matching deleteAll variant to empty each.
 * selectNext1 searches result1 in a named table, while selectNext_tmp searches the result column
 * chosen by turn in t_vs_data_tmp. The returned TVsDataCursor is already on its first match, and
 * its getNext(turn) reads the next column of the same number, since both methods map numbers to
 * columns the same way, with 1 as the fallback.
 */
package jp.evteren.hitandblow.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import jp.evteren.hitandblow.db.cursor.TVsDataCursor;

/**
 * 
 * 対戦データテーブル用Daoクラス
 *
 */
public class TVsDataDao extends AbstractDao {
    
    /**
     * 
     * コンストラクタ
     * @param ctx
     */
    public TVsDataDao(Context ctx) {
        super(ctx);
    }
    
    /**
     * 
     * レコード作成
     */
    public long create(String outTable, String result1, String next1, String result2, String next2,
            String result3, String next3, String result4, String next4, String result5,
            String next5, String result6, String next6, String result7, String next7) {
        
        // insert用データ作成
        ContentValues values = new ContentValues();
        values.put("result1", result1);
        values.put("next1", next1);
        values.put("result2", result2);
        values.put("next2", next2);
        values.put("result3", result3);
        values.put("next3", next3);
        values.put("result4", result4);
        values.put("next4", next4);
        values.put("result5", result5);
        values.put("next5", next5);
        values.put("result6", result6);
        values.put("next6", next6);
        values.put("result7", result7);
        values.put("next7", next7);
        
        // スコア登録
        SQLiteDatabase db = con.getWritableDatabase();
        // outTable goes straight into insert as the table name; the return is the new row id, or
        // -1 when the insert fails.
        return db.insert(outTable, null, values);
        
    }
    
    /**
     * 
     * レコード作成
     * @param result1 String
     * @param next1 String
     * @param result2 String
     * @param next2 String
     * @param result3 String
     * @param next3 String
     * @param result4 String
     * @param next4 String
     * @param result5 String
     * @param next5 String
     * @param result6 String
     * @param next6 String
     * @param result7 String
     * @param next7 String
     * @return long
     */
    public long create_tmp(String result1, String next1,
            String result2, String next2, String result3, String next3,
            String result4, String next4, String result5, String next5,
            String result6, String next6, String result7, String next7) {
        
        // insert用データ作成
        ContentValues values = new ContentValues();
        values.put("result1", result1);
        values.put("next1", next1);
        values.put("result2", result2);
        values.put("next2", next2);
        values.put("result3", result3);
        values.put("next3", next3);
        values.put("result4", result4);
        values.put("next4", next4);
        values.put("result5", result5);
        values.put("next5", next5);
        values.put("result6", result6);
        values.put("next6", next6);
        values.put("result7", result7);
        values.put("next7", next7);
        
        // スコア登録
        SQLiteDatabase db = con.getWritableDatabase();
        // Stores the same column values as create, but always into t_vs_data_tmp.
        return db.insert("t_vs_data_tmp", null, values);
    }
    
    /**
     * 
     * 全件削除
     * @return int
     */
    public int deleteAll(String table) {
        
        // 削除条件
        String whereClause = "1 = 1";
        String[] whereArgs = {};
        
        // 実行
        SQLiteDatabase db = con.getWritableDatabase();
        // table is used as given, and 1 = 1 matches every row, so the whole table is emptied and
        // the number of removed rows is returned.
        return db.delete(table, whereClause, whereArgs);
    }
    
    /**
     * 
     * 全件削除
     * @return int
     */
    public int deleteAll_tmp() {
        
        // 削除条件
        String whereClause = "1 = 1";
        String[] whereArgs = {};
        
        // 実行
        SQLiteDatabase db = con.getWritableDatabase();
        return db.delete("t_vs_data_tmp", whereClause, whereArgs);
    }
    
    /**
     * 
     * 次のレコード取得
     * @param inTable 検索するテーブル
     * @param result1 String
     * @return TVsDataCursor
     */
    public TVsDataCursor selectNext1(String inTable, String result1) {
        SQLiteDatabase db = con.getReadableDatabase();
        
        // 抽出処理
        TVsDataCursor c;
        SQLiteQueryBuilder qb = TVsDataCursor.getQueryBuilder(inTable);
        // appendWhereEscapeString adds the value as a quoted SQL string literal, so quotes inside
        // it do not break the condition. String.valueOf turns a null result1 into the text null,
        // which matches only a stored text null, not SQL NULL.
        qb.appendWhere("result1 = ");
        qb.appendWhereEscapeString(String.valueOf(result1));
        // カーソル取得
        c = (TVsDataCursor)qb.query(db, null, null, null, null, null, null);
        // 先頭へ
        c.moveToFirst();
        return c;
    }
    
    /**
     * 
     * 次のレコード取得
     * @param turn int
     * @param result String
     * @return TVsDataCursor
     */
    public TVsDataCursor selectNext_tmp(int turn, String result) {
        // Turns 2 to 7 select result2 to result7; any other turn, including 1, 0 or 8, keeps
        // result1. For example, turn 3 searches result3 in t_vs_data_tmp.
        String column = "result1";
        switch(turn) {
        case 2:
            column = "result2";
            break;
        case 3:
            column = "result3";
            break;
        case 4:
            column = "result4";
            break;
        case 5:
            column = "result5";
            break;
        case 6:
            column = "result6";
            break;
        case 7:
            column = "result7";
            break;
        default:
        }
        SQLiteDatabase db = con.getReadableDatabase();
        
        // 抽出処理
        TVsDataCursor c;
        SQLiteQueryBuilder qb = TVsDataCursor.getQueryBuilder_tmp();
        // column always comes from the fixed set chosen above, so only the value needs escaping.
        qb.appendWhere(column + " = ");
        qb.appendWhereEscapeString(String.valueOf(result));
        // カーソル取得
        c = (TVsDataCursor)qb.query(db, null, null, null, null, null, null);
        // 先頭へ
        c.moveToFirst();
        // If nothing matches, moveToFirst returns false and the cursor is empty; the caller must
        // close the cursor.
        return c;
    }
    
}
