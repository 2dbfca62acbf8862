/*
 * 広告サービスの代役(stand-in)です。本物の広告SDKではありません。
 * 広告は外部サービスのため再現せず、BaseActivity が呼ぶものだけを持ち、何も表示しません。
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, unlike the real AdView's ViewGroup.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 広告の読み込み(代役なので何もしない) */
	public void loadAd(AdRequest request) {
	}

	/** 破棄(代役なので何もしない) */
	public void destroy() {
	}
}
