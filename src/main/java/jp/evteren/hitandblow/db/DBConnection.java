/*
 * Opens the app's SQLite database through one shared helper. On first open the helper creates the
 * history table, the result table, the eight vs-data tables and the temporary vs-data table. When
 * upgrading from version 1 it adds only the vs-data and temporary tables.
 */
package jp.evteren.hitandblow.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * コネクションクラス
 * 
 *
 */
public class DBConnection extends SQLiteOpenHelper {

	private static final String tag = "DBConnection"; 
	
	private static final String DATABASE_NAME = "smp.db";
	/**
	 * Raising this makes the framework call onUpgrade with the stored version the next time the
	 * database is opened.
	 */
	private static final int DATABASE_VERSION = 2;
	/**
	 * Created lazily on the first getInstance call and reused after that, so Context arguments
	 * passed on later calls are ignored.
	 */
	private static DBConnection dbConnection;

	/**
	 * シングルトンのインスタンスを取得する
	 * 
	 * @param ctx
	 * @return
	 */
	public static DBConnection getInstance(Context ctx) {
		if (null == dbConnection) {
			dbConnection = new DBConnection(ctx);
		}
		return dbConnection;
	}

	/**
	 * プライベートコンストラクタ
	 * 
	 * @param ctx
	 */
	private DBConnection(Context ctx) {
		// A null cursor factory selects the default cursors.
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database is first created, and creates eleven tables in all.
		this.createTExecHistory(db);
		this.createTResult(db);
		this.createTVsData(db);
		this.createTVsDataTmp(db);
	}

	/**
	 * 過去実行履歴DB生成
	 */
	public void createTExecHistory(SQLiteDatabase db) {

	    // テーブル生成のためのSQL文
		String sql = Entity.TExecHistory.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
	}

	/**
	 * 結果履歴DB生成
	 */
	public void createTResult(SQLiteDatabase db) {

	    // テーブル生成のためのSQL文
		String sql = Entity.TResult.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
	}

	/**
	 * 勝負データDB生成
	 */
	public void createTVsData(SQLiteDatabase db) {

	    // テーブル生成のためのSQL文
		String sql = Entity.TVsData00.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
		
	    // テーブル生成のためのSQL文
		sql = Entity.TVsData01.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
		
	    // テーブル生成のためのSQL文
		sql = Entity.TVsData02.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
		
	    // テーブル生成のためのSQL文
		sql = Entity.TVsData0304.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
		
	    // テーブル生成のためのSQL文
		sql = Entity.TVsData10.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
		
	    // テーブル生成のためのSQL文
		sql = Entity.TVsData11.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
		
	    // テーブル生成のためのSQL文
		sql = Entity.TVsData1213.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
		
	    // テーブル生成のためのSQL文
		sql = Entity.TVsData2_3_.CREATE_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
	}

	/**
	 * 勝負データ(一時)DB生成
	 */
	public void createTVsDataTmp(SQLiteDatabase db) {

	    // テーブル生成のためのSQL文
		String sql = Entity.TVsData.CREATE_TMP_TABLE;
	    
	    // テーブル生成の起動
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e(tag, "onUpgrade");
		// Only an upgrade from version 1 creates tables; any other old version changes nothing. IF
		// NOT EXISTS in each statement makes it harmless if a table is already there.
		if (oldVersion == 1 && newVersion >= 2) {
			this.createTVsData(db);
			this.createTVsDataTmp(db);
		}
	}
}
