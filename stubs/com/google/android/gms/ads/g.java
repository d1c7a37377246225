// Stand-in for the Google Mobile Ads InterstitialAd: a load reports "loaded" on the main Looper; a show is only counted; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {
	public static int shows;
	private a_2 listener;

	public g(Context context) {
	}

	public void a(String unitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.a();
		});
	}

	public void a() {
		shows++;
	}
}
