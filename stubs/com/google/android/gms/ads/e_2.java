// Stand-in for the Google Mobile Ads AdSize: a is the 320x50 dp banner.
package com.google.android.gms.ads;

public class e_2 {
	public static final e_2 a = new e_2(320, 50);

	final int width, height;

	e_2(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
