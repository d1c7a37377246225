/*
 * Builds the loading scene: background, logo and a "Loading" label. Each time update passes a full
 * interval, the label's trailing dots step from none to three and back to none.
 */
package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class LoadingScreen {

	private org.andengine.c.d.e scene;
	org.andengine.c.f.e background;
	org.andengine.c.f.e logo;
	b_2 loadingLabel;
	int dotCount = 0;
	float interval = 0.75f;
	/**
	 * Starting at interval delays the first dot by about 0.75 s.
	 */
	float timer = interval;

	public LoadingScreen() {
		scene = new org.andengine.c.d.e();
		background = new org.andengine.c.f.e(0, 0,
				TowerDefenseActivity.backgroundRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) background);
		logo = new org.andengine.c.f.e(238, 58,
				TowerDefenseActivity.logoRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) logo);
		loadingLabel = new b_2(0, 0,
				TowerDefenseActivity.goudyFont, "Loading", 15,
				ActivityHolder.activity.n());
		loadingLabel.e((TowerDefenseActivity.screenWidth - loadingLabel
				.E()) / 2);
		// This centres the label vertically between logo.l() + logo.F() and screenHeight. With
		// 300, 720 and a label F() of 40, it gives 300 + (420 - 40) / 2 = 490.
		loadingLabel
				.f((logo.l() + logo.F())
						+ (TowerDefenseActivity.screenHeight
								- (logo.l() + logo
										.F()) - loadingLabel.F())
						/ 2);
		loadingLabel.h(2);
		scene.a((c_2) loadingLabel);
	}

	public org.andengine.c.d.e getScene() {
		return scene;
	}

	public void update(float dt) {
		// The call that finds the timer at or below zero only resets it and updates the text; with
		// dt 0.25, the text changes on every fourth call.
		if (timer <= 0) {
			timer = interval;
			if (dotCount < 3) {
				dotCount += 1;
			} else {
				dotCount = 0;
			}

			switch (dotCount) {
			case 0:
				loadingLabel.a("Loading");
				break;
			case 1:
				loadingLabel.a("Loading.");
				break;
			case 2:
				loadingLabel.a("Loading..");
				break;
			case 3:
				loadingLabel.a("Loading...");
				break;
			}
		} else {
			timer -= dt;
		}

	}

}
