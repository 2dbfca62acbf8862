/*
 * Base class for the table DAOs. All subclasses share one static DBConnection, which the first
 * constructor call sets and later calls reuse. execSql runs a single statement, optionally inside
 * a transaction.
 */
package jp.evteren.hitandblow.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import jp.evteren.hitandblow.db.DBConnection;

/**
 * 
 * Dao用基底クラス
 *
 */
public abstract class AbstractDao {
    /** DBコネクション */
    protected static DBConnection con;
    
    /**
     * 
     * コンストラクタ
     * @param ctx Context
     */
    public AbstractDao(Context ctx) {
        if (con == null) {
            con = DBConnection.getInstance(ctx);
        }
    }
    
    /**
     * execSqlモジュール
     *
     */
    public void execSql(String sql, boolean trans) {
        SQLiteDatabase db = con.getWritableDatabase();
        if (trans) {db.beginTransaction();}
        db.execSQL(sql);
        // コミット・切断
        if (trans && db.inTransaction()) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        // execSql closes the handle it used once the statement has run, whether or not a
        // transaction was requested.
        db.close();
        
    }
    
    /** DB切断 */
    public void close() {
        if (null != con) {
            con.close();
        }
    }
    
}
