/*
 * 広告サービスの代役(stand-in)です。本物の広告SDKではありません。
 * BaseActivity が呼ぶ new AdRequest.Builder().build() だけを持ちます。
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
