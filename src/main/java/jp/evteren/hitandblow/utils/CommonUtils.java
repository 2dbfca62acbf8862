/*
 * Static helpers for empty checks, parsing with a default, quiet cursor closing, mapping a
 * hit/blow key to its vs table, and joining or splitting string arrays.
 */
package jp.evteren.hitandblow.utils;

import android.database.sqlite.SQLiteCursor;

public class CommonUtils {

	public static boolean isEmpty(String str) {
		return (str == null || "".equals(str));
	}

	/**
	 * Returns defvalue when parse is null or not a valid long; for example, "12x" gives the
	 * default.
	 */
	public static long parseLong(String parse, long defvalue) {
		long result = defvalue;

		if (parse != null) {
			try {
				result = Long.parseLong(parse);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Null cursors are ignored and errors on close are swallowed.
	 */
	public static void closeCursor(SQLiteCursor cur) {
		if (cur != null) {
			try {
				cur.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * hb is the hit count followed by the blow count, and it must not be null. Any key starting
	 * with 2 or 3 shares one table, and an unmatched key such as "05" returns "".
	 */
	public static String getVsTableName(String hb) {
		String ret="";

		if (("00".equals(hb) || "99".equals(hb))) {
			ret = "t_vs_data00";
		} else if (("01".equals(hb))) {
			ret = "t_vs_data01";
		} else if (("02".equals(hb))) {
			ret = "t_vs_data02";
		} else if (("03".equals(hb) || "04".equals(hb))) {
			ret = "t_vs_data0304";
		} else if (("10".equals(hb))) {
			ret = "t_vs_data10";
		} else if (("11".equals(hb))) {
			ret = "t_vs_data11";
		} else if (("12".equals(hb) || "13".equals(hb))) {
			ret = "t_vs_data1213";
		} else if ((hb.startsWith("2") || hb.startsWith("3"))) {
			ret = "t_vs_data2_3_";
		}

		return ret;

	}

	/**
	 * Joins the elements with no separator, so {"1","2"} gives "12".
	 */
	public static String exchangeStringArrToString(String[] args) {
		StringBuffer buf = new StringBuffer();

		for (int i=0;i<args.length;i++) {
			buf.append(args[i]);
		}
		return buf.toString();
	}

	/**
	 * The reverse of exchangeStringArrToString for one-character elements, so "12" gives {"1","2"}.
	 */
	public static String[] exchangeStringToStringArr(String arg) {
		String[] ret = new String[arg.length()];

		for (int i=0;i<arg.length();i++) {
			ret[i] = String.valueOf(arg.charAt(i));
		}
		return ret;
	}
}
