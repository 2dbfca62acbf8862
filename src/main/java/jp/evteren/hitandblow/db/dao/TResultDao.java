package jp.evteren.hitandblow.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import jp.evteren.hitandblow.db.cursor.TResultCursor;

/**
 * 
 * 対戦結果テーブル用Daoクラス
 *
 */
public class TResultDao extends AbstractDao {
    
    /**
     * 
     * コンストラクタ
     * @param ctx
     */
    public TResultDao(Context ctx) {
        super(ctx);
    }

    /**
     * 
     * レコード作成
     * @param level int
     * @param bestTurn int
     * @param vs int
     * @param win int
     * @return long
     */
    public long create(int level, int bestTurn, int vs, int win) {

        // insert用データ作成
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("turn", bestTurn);
        values.put("vs_cnt", vs);
        values.put("win_cnt", win);

        // スコア登録
        SQLiteDatabase db = con.getWritableDatabase();
        // Returns the new row id, or -1 on failure.
        return db.insert("t_result", null, values);
    }
    
    /**
     * 
     * 全件削除
     * @return int
     */
    public int deleteAll() {
        
        // 削除条件
        String whereClause = "1 = 1";
        String[] whereArgs = {};
        
        // 実行
        SQLiteDatabase db = con.getWritableDatabase();
        // Every row matches "1 = 1"; the return is the number of deleted rows.
        return db.delete("t_result", whereClause, whereArgs);
    }

    /**
     * 
     * levelに対応した各種対戦結果取得
     * @param level int
     * @return TResultCursor
     */
    public TResultCursor select(int level) {
        SQLiteDatabase db = con.getReadableDatabase();
        
        // 抽出処理
        TResultCursor c;
        SQLiteQueryBuilder qb = TResultCursor.getQueryBuilder();
        // level is an int, so concatenating it yields a plain numeric literal; for example, level
        // 3 gives "level = 3".
        qb.appendWhere("level = " + level);
        // カーソル取得
        c = (TResultCursor)qb.query(db, null, null, null, null, null,
                null);
        // 先頭へ
        c.moveToFirst();
        // No sort order is set, so if several rows share a level, which one comes first is
        // unspecified. When nothing matches, the cursor has no row.
        return c;
    }
    
    /**
     * 
     * レコード更新
     * @param id long
     * @param level int
     * @param bestTurn int
     * @param vs int
     * @param win int
     * @return int
     */
    public int update(long id, int level, int bestTurn, int vs, int win) {
        
        // insert用データ作成
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("turn", bestTurn);
        values.put("vs_cnt", vs);
        values.put("win_cnt", win);
        
        // 更新条件
        String whereClause = "_id = ?";
        // The id is bound as an argument; the return is the number of rows updated, 0 when no row
        // has that id.
        String[] whereArgs = { String.valueOf(id) };
        
        // 実行
        SQLiteDatabase db = con.getWritableDatabase();
        return db.update("t_result", values, whereClause, whereArgs);
    }
    
}
