// Stand-in for the Google Mobile Ads AdListener: a() is the "ad loaded" callback; no network.
package com.google.android.gms.ads;

public class a_2 {
	public void a() {
	}
}
