/*
 * Builds the main menu scene: background, logo and six buttons. Each button class gets this object
 * as owner and goes into the scene through both scene.a overloads. The buttons read scene and
 * their own field here to change looks and to call d(false)/e(false) when leaving. At
 * construction, the continue button gets e(2) if no saved level exists. A stored soundOn of false
 * turns sound off and gives the toggle e(2), true starts music, and a missing key does neither.
 */
package com.welrodor.pathwaydefenders;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.c.c_2;

public class MainMenuScene {

	org.andengine.c.d.e scene;
	org.andengine.c.f.e background;
	org.andengine.c.f.e header;

	org.andengine.c.f.f playButton;
	org.andengine.c.f.f continueButton;
	org.andengine.c.f.f howToPlayButton;
	org.andengine.c.f.f creditsButton;
	org.andengine.c.f.f soundToggle;
	org.andengine.c.f.f exitButton;

	public MainMenuScene() {
		scene = new org.andengine.c.d.e();

		background = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.backgroundRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) background);

		header = new org.andengine.c.f.e(238, 58, TowerDefenseActivity.logoRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) header);

		playButton = new PlayButton(this, 410, 225, TowerDefenseActivity.playButtonRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) playButton);
		// The casts select the two scene.a overloads, and each button below goes through both.
		scene.a((org.andengine.c.d.d) playButton);

		continueButton = new ContinueButton(this, 410, 310,
				TowerDefenseActivity.resumeButtonRegion,
				ActivityHolder.activity.n());

		// Disable the continue button when no level has been saved
		SharedPreferences preferences = ActivityHolder.activity.getSharedPreferences(
				"save", Context.MODE_PRIVATE);
		if (!preferences.contains("level")) {
			// ContinueButton treats S() of 2 as the state where a release only plays the denial
			// click.
			continueButton.e(2);
		}
		scene.a((c_2) continueButton);
		scene.a((org.andengine.c.d.d) continueButton);

		howToPlayButton = new HowToPlayButton(this, 410, 395,
				TowerDefenseActivity.howToPlayButtonRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) howToPlayButton);
		scene.a((org.andengine.c.d.d) howToPlayButton);

		creditsButton = new CreditsButton(this, 410, 480,
				TowerDefenseActivity.creditsButtonRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) creditsButton);
		scene.a((org.andengine.c.d.d) creditsButton);

		soundToggle = new SoundToggleButton2(this, 1110, 105,
				TowerDefenseActivity.soundButtonRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) soundToggle);
		scene.a((org.andengine.c.d.d) soundToggle);

		exitButton = new ExitButton(this, 1110, 15,
				TowerDefenseActivity.closeButtonRegion,
				ActivityHolder.activity.n());
		scene.a((c_2) exitButton);
		scene.a((org.andengine.c.d.d) exitButton);

		// Without a stored soundOn neither branch runs, so this constructor then starts no music.
		if (TowerDefenseActivity.soundManager.prefs.contains("soundOn")) {

			if (!TowerDefenseActivity.soundManager.prefs.getBoolean(
					"soundOn", false)) {
				TowerDefenseActivity.soundManager.setSoundOn(false);
				soundToggle.e(2);
			} else {
				TowerDefenseActivity.soundManager.playMusic();
			}
		}

	}

	public org.andengine.c.d.e getScene() {
		return scene;
	}

	public void update(float dt) {
	}

	/**
	 * Posts ShowAdTask to the UI thread only when adCooldown is zero or less; PlayButton calls
	 * this before leaving for level select.
	 */
	public void showAd() {
		if (TowerDefenseActivity.adCooldown <= 0) {
			ActivityHolder.activity.runOnUiThread(new ShowAdTask(this));
		}
	}

}
