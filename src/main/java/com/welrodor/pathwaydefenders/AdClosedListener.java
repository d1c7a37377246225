/*
 * Calls a() on the shared interstitial ad whenever its own a() runs, then restarts the 60-second
 * ad cooldown that SceneUpdateHandler counts down.
 */
package com.welrodor.pathwaydefenders;

class AdClosedListener extends com.google.android.gms.ads.a_2 {
    final TowerDefenseActivity activity;
    
    AdClosedListener(final TowerDefenseActivity activity) {
        this.activity = activity;
    }

	@Override
	public void a() {
        TowerDefenseActivity.interstitialAd.a();
        
		TowerDefenseActivity.adCooldown = 60.0f;
	}

}
