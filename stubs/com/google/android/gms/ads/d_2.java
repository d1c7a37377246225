// Stand-in for the Google Mobile Ads AdRequest.Builder: a() builds an empty request.
package com.google.android.gms.ads;

public class d_2 {
	public b_2 a() {
		return new b_2();
	}
}
