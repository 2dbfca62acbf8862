/*
 * Writes, clears and lists turn records in t_exec_history through the shared connection; selectAll
 * returns a TExecHistoryCursor already positioned on the row with the highest turn.
 */
package jp.evteren.hitandblow.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import jp.evteren.hitandblow.db.cursor.TExecHistoryCursor;

/**
 * 
 * 実行履歴テーブル用Daoクラス
 *
 */
public class TExecHistoryDao extends AbstractDao {
    
    /**
     * 
     * コンストラクタ
     * @param ctx
     */
    public TExecHistoryDao(Context ctx) {
        super(ctx);
    }
    
    /**
     * 
     * レコード作成
     * @param turn int
     * @param num String
     * @param result String
     * @return long
     */
    public long create(int turn, String num,
            String result) {
        
        // insert用データ作成
        ContentValues values = new ContentValues();
        values.put("turn", turn);
        values.put("exec_num", num);
        values.put("exec_result", result);
        
        // スコア登録
        SQLiteDatabase db = con.getWritableDatabase();
        // insert returns the new row id, or -1 if the row could not be inserted.
        return db.insert("t_exec_history", null, values);
    }
    
    /**
     * 
     * 全件削除
     * @return int
     */
    public int deleteAll() {
        
        // 削除条件
        String whereClause = "1 = 1";
        // The where clause 1 = 1 matches every row, so delete removes the whole table and returns
        // the number of rows removed.
        String[] whereArgs = {};
        
        // 実行
        SQLiteDatabase db = con.getWritableDatabase();
        return db.delete("t_exec_history", whereClause, whereArgs);
    }
    
    /**
     * 全件取得
     * @return Cursor
     */
    public TExecHistoryCursor selectAll() {
        SQLiteDatabase db = con.getReadableDatabase();
        
        // 抽出処理
        TExecHistoryCursor c;
        SQLiteQueryBuilder qb = TExecHistoryCursor.getQueryBuilder();
        qb.appendWhere("1 = 1");
        String sortOrder = "turn DESC";
        // カーソル取得
        c = (TExecHistoryCursor)qb.query(db, null, null, null, null, null,
                sortOrder);
        // 先頭へ
        c.moveToFirst();
        // With an empty table, moveToFirst returns false and the cursor has no current row, so
        // callers should check getCount before using the getters. This method does not close the
        // cursor, so the caller must close it.
        return c;
    }

}
