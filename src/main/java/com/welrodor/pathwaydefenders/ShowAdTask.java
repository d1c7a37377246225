/*
 * Runnable whose run builds an object with new d_2().a() and passes it to
 * TowerDefenseActivity.interstitialAd.a.
 */
package com.welrodor.pathwaydefenders;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

class ShowAdTask implements Runnable {

	final MainMenuScene owner;

	ShowAdTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		b_2 adRequest = new d_2().a();
		TowerDefenseActivity.interstitialAd.a(adRequest);
	}

}
