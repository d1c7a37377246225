package com.welrodor.pathwaydefenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends GameTest {
	@Test
	public void startShowsMainMenuWithContinueGreyed() {
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
		assertTrue(activity.m());
		assertEquals(2, TowerDefenseActivity.gameScene.continueButton.S());
	}

	@Test
	public void playOpensLevelSelectAndShowsOneInterstitial() {
		System.out.println("view " + renderView.getWidth() + "x" + renderView.getHeight());
		tap(TowerDefenseActivity.gameScene.playButton);
		tick(0.1f);
		assertEquals(SceneType.LEVEL_SELECT, TowerDefenseActivity.gameState);
		assertEquals(1, com.google.android.gms.ads.g.shows);
	}
}
