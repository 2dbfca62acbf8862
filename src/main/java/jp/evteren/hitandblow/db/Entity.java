/*
 * Holds the table names, column names and CREATE TABLE statements that DBConnection runs. Two
 * tables stand alone: the execution history and the result table. The vs-data tables all share one
 * layout, an id plus seven result/next text pairs, defined once in TVsData and inherited by eight
 * subclasses that each add only a table name and a create statement; TVsData also defines the
 * temporary table. Each statement names a table constant declared after it, which works because
 * those constants are compile-time constants and are inlined rather than read while unset.
 */
package jp.evteren.hitandblow.db;

import android.provider.BaseColumns;

/**
 * テーブル名定義クラス
 * 
 *
 */
public class Entity {

	/**
	 * 実行履歴
	 * 
	 *
	 */
	public static final class TExecHistory implements BaseColumns {

	    // テーブル名 
		public static final String TABLE_NAME = "t_exec_history";

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_NAME
				+ " ("
				+ TExecHistory._ID
				+ " INTEGER primary key AUTOINCREMENT,turn INTEGER,exec_num TEXT,exec_result TEXT)";

	    // 各カラム名 
	    public static final String _ID = "_id";
		/**
		 * Stored as INTEGER. The names below must match the column names spelled out in
		 * CREATE_TABLE, which repeats them as literal text instead of using these constants.
		 */
		public static final String TURN = "turn";
		/**
		 * Kept as TEXT, so a leading zero, as in 0123, is not lost the way it would be in an
		 * INTEGER column.
		 */
		public static final String EXEC_NUM = "exec_num";
		/**
		 * Result text for that number, also a TEXT column.
		 */
		public static final String EXEC_RESULT = "exec_result";

	    // 各カラム
	    public static final String[] COLMNS = { _ID, TURN, EXEC_NUM, EXEC_RESULT };
	}

	/**
	 * 結果履歴
	 * 
	 *
	 */
	public static final class TResult implements BaseColumns {

	    // テーブル名 
		public static final String TABLE_NAME = "t_result";

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_NAME
				+ " ("
				+ TResult._ID
				+ " INTEGER primary key AUTOINCREMENT,level INTEGER,turn INTEGER,vs_cnt INTEGER,win_cnt INTEGER)";

	    // 各カラム名 
	    public static final String _ID = "_id";
		/**
		 * Nothing in the schema makes level unique, so the number of rows per level depends only
		 * on the code that inserts them.
		 */
		public static final String LEVEL = "level";
		/**
		 * The constant is named BEST_TURN, but the column it names is turn, the same name the
		 * history table uses.
		 */
		public static final String BEST_TURN = "turn";
		/**
		 * Integer count column, like win_cnt below.
		 */
		public static final String VS_CNT = "vs_cnt";
		public static final String WIN_CNT = "win_cnt";

	    // 各カラム
	    public static final String[] COLMNS = { _ID, LEVEL, BEST_TURN, VS_CNT, WIN_CNT };
	}

	/**
	 * 各勝負データ(共通)
	 * 
	 *
	 */
	public static class TVsData implements BaseColumns {

		// 各カラム名 
	    public static final String _ID = "_id";
		/**
		 * The seven result/next pairs are all TEXT. COLMNS lists them in order after _id, so index
		 * 2k-1 holds resultk and 2k holds nextk; for example, index 5 is result3.
		 */
		public static final String RESULT1 = "result1";
		/**
		 * The vs-data subclasses inherit these names, so every vs-data table and the temporary
		 * table are read through the same constants.
		 */
		public static final String NEXT1 = "next1";
		public static final String RESULT2 = "result2";
		public static final String NEXT2 = "next2";
		public static final String RESULT3 = "result3";
		public static final String NEXT3 = "next3";
		public static final String RESULT4 = "result4";
		public static final String NEXT4 = "next4";
		public static final String RESULT5 = "result5";
		public static final String NEXT5 = "next5";
		public static final String RESULT6 = "result6";
		public static final String NEXT6 = "next6";
		public static final String RESULT7 = "result7";
		/**
		 * Adding an eighth pair means changing these constants, COLMNS and every create statement,
		 * because each statement spells its columns out as literal text.
		 */
		public static final String NEXT7 = "next7";

	    // 各カラム
	    public static final String[] COLMNS = { _ID, RESULT1, NEXT1, RESULT2, NEXT2, RESULT3, NEXT3, RESULT4, NEXT4, RESULT5, NEXT5, RESULT6, NEXT6, RESULT7, NEXT7 };

		// テーブル生成のためのSQL文
		public static final String CREATE_TMP_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData.TMP_TABLE_NAME
				+ " ("
				+ _ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TMP_TABLE_NAME = "t_vs_data_tmp";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData00 extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData00.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data00";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData01 extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData01.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data01";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData02 extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData02.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data02";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData0304 extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData0304.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data0304";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData10 extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData10.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data10";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData11 extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData11.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data11";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData1213 extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData1213.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data1213";
	}

	/**
	 * 各勝負データ
	 * 
	 *
	 */
	public static final class TVsData2_3_ extends TVsData implements BaseColumns {

		// テーブル生成のためのSQL文
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TVsData2_3_.TABLE_NAME
				+ " ("
				+ TVsData._ID
				+ " INTEGER primary key AUTOINCREMENT,result1 TEXT,next1 TEXT,result2 TEXT,next2 TEXT,result3 TEXT,next3 TEXT,result4 TEXT,next4 TEXT,result5 TEXT,next5 TEXT,result6 TEXT,next6 TEXT,result7 TEXT,next7 TEXT)";

	    // テーブル名 
		public static final String TABLE_NAME = "t_vs_data2_3_";
	}
}
