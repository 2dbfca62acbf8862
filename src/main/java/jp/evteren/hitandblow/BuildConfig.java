package jp.evteren.hitandblow;

/**
 * ビルド定義クラス
 */
public final class BuildConfig {
	/** デバッグフラグ */
	public static final boolean DEBUG = false;
}
