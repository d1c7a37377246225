/*
 * Each test enters level 1 through the menus, builds by dragging a tower button onto a tile, taps
 * the level's buttons and advances game time with tick or playUntil. It then checks money, lives,
 * towers and what level.scene.c() returns. The money assertions also fix the prices: starting from
 * 20, the 5 left after the Shock tower make it cost 15, and the upgrade test puts Fire at 5 with
 * upgrades of 4 and then 10.
 */
package com.welrodor.pathwaydefenders;

import static org.junit.Assert.*;

import android.view.View;
import com.welrodor.pathwaydefenders.enemy.Enemy;
import com.welrodor.pathwaydefenders.enemy.EnemyState;
import org.junit.Test;

// Level 1 played as a player would: towers, their menu, creeps and waves, the speed buttons, the in-game menu and the banner.
public class LevelTest extends GameTest {
	LevelScene level;

	/**
	 * Pause-menu children in the order the tests use them: 0 resumes, 1 restarts, 2 toggles sound
	 * and 3 saves and returns to the main menu.
	 */
	org.andengine.c.f.f pauseMenuButton(int index) {
		return (org.andengine.c.f.f) ((org.andengine.c.a) level.pauseScene.d(0)).d(index);
	}

	@Test
	public void towerButtonsBuildOnGrassForTheirPriceAndRefusePathOrTooLittleMoney() {
		level = enterLevel(1);
		assertEquals(20, level.money);
		build(level.electricTowerButton, 5, 2);
		assertTrue(level.towers[2][5] instanceof ShockTower);
		assertEquals(20 - level.shockTowerCost, level.money);
		assertEquals(2, level.iceTowerButton.S());
		build(level.iceTowerButton, 7, 4);
		// Both refused builds leave money at 5: ice at (7,4) with too little money, and fire at
		// (3,1) even though 5 covers the Fire price.
		assertNull(level.towers[4][7]);
		build(level.fireTowerButton, 3, 1);
		assertNull(level.towers[1][3]);
		assertEquals(5, level.money);
		build(level.fireTowerButton, 7, 4);
		assertTrue(level.towers[4][7] instanceof FireTower);
		assertEquals(5 - level.fireTowerCost, level.money);
		tap(level.towers[2][5]);
		tap(level.destroyButton);
		// The Fire build took money to 0, so destroying the Shock tower refunds 11.
		assertEquals(11, level.money);
		build(level.iceTowerButton, 5, 3);
		assertTrue(level.towers[3][5] instanceof IceTower);
		assertEquals(11 - level.iceTowerCost, level.money);
	}

	@Test
	public void towerMenuUpgradesForTheCostAndDestroyRefunds() {
		level = enterLevel(1);
		build(level.fireTowerButton, 5, 2);
		Tower tower = level.towers[2][5];
		tap(tower);
		assertSame(level.towerMenuScene, level.scene.c());
		assertEquals("Upgrade: -4", level.upgradeText.M().toString());
		// A tap away from the menu closes it without buying anything.
		tap(100, 650);
		assertNull(level.scene.c());
		for (int cost : new int[] {4, 10}) {
			int money = level.money;
			tap(tower);
			tap(level.upgradeButton);
			assertNull(level.scene.c());
			assertEquals(money - cost, level.money);
		}
		// Building leaves 20 - 5 = 15, and the two upgrades leave 11 and then 1, so the tower ends
		// at level 3; the next tap on upgrade changes neither level nor money.
		assertEquals(3, tower.level);
		tap(tower);
		assertEquals(2, level.upgradeButton.S());
		tap(level.upgradeButton);
		assertEquals(3, tower.level);
		assertEquals(1, level.money);
		assertEquals("Destroy: +14", level.destroyText.M().toString());
		tap(level.destroyButton);
		assertNull(level.scene.c());
		assertNull(level.towers[2][5]);
		assertEquals(TileType.BUILDABLE, level.tiles[2][5].tileType);
		// 1 plus the 14 refund gives 15, and the tile is buildable again.
		assertEquals(15, level.money);
	}

	@Test
	public void greyedUpgradeLightsUpOnceKillsPayForIt() {
		level = enterLevel(1);
		build(level.fireTowerButton, 7, 4);
		build(level.electricTowerButton, 5, 2);
		Tower fire = level.towers[4][7];
		tap(fire);
		assertEquals(2, level.upgradeButton.S());
		tap(level.upgradeButton);
		assertEquals(1, fire.level);
		// Both builds leave money at 0, so the upgrade tap does nothing until bounties bring in
		// its cost of 4.
		playUntil(30, () -> level.money >= 4);
		assertEquals(0, level.upgradeButton.S());
		tap(level.upgradeButton);
		assertEquals(2, fire.level);
	}

	@Test
	public void creepsWalkThePathTowersKillThemAndTheGoalCostsALife() {
		level = enterLevel(1);
		build(level.electricTowerButton, 5, 2);
		assertEquals(4, level.creeps.size());
		Enemy last = level.creeps.get(3);
		boolean[] turned = new boolean[2];
		playUntil(40, () -> {
			// 585 = 90 * 5 + 135 and 495 = 90 * 5 + 45, the tile-centre formulas build uses; the
			// second turn counts only after the first.
			if (last.state == EnemyState.WALK_DOWN) turned[0] = Math.abs(last.center.getPosX() - 585) < 5;
			if (last.state == EnemyState.WALK_RIGHT && turned[0]) turned[1] = Math.abs(last.center.getPosY() - 495) < 5;
			return level.lives < 9;
		});
		assertTrue("down column 6", turned[0]);
		assertTrue("right along row 5", turned[1]);
		// The 5 left after the Shock tower, plus two kills worth 2 each.
		assertEquals(5 + 2 * 2, level.money);
		assertEquals(8, level.lives);
		playUntil(5, () -> level.lives < 8);
		tick(0.1f);
		// After a second creep reaches the goal, the next wave brings five creeps.
		assertEquals("wave 2", 5, level.creeps.size());
	}

	@Test
	public void pauseStopsTimeAndDoubleSpeedDoublesIt() {
		level = enterLevel(1);
		tick(3);
		Enemy creep = level.creeps.get(0);
		tap(level.pauseButton);
		float x = creep.k();
		tick(1);
		assertEquals(x, creep.k(), 0);
		tap(level.pauseButton);
		x = creep.k();
		tick(1);
		float normal = creep.k() - x;
		// About 50 units per second at normal speed, give or take 5; the speed button then doubles
		// this.
		assertEquals(50, normal, 5);
		tap(level.speedButton);
		x = creep.k();
		tick(1);
		assertEquals(2 * normal, creep.k() - x, 5);
	}

	@Test
	public void inGameMenuResumesRestartsTogglesSoundAndSavesToMainMenu() {
		level = enterLevel(1);
		build(level.fireTowerButton, 5, 2);
		playUntil(35, () -> level.lives < 9);
		Enemy creep = level.creeps.get(0);
		tap(level.menuButton);
		assertSame(level.pauseScene, level.scene.c());
		float x = creep.k();
		tick(1);
		assertEquals(x, creep.k(), 0);
		tap(pauseMenuButton(0));
		assertNull(level.scene.c());
		tick(1);
		assertTrue(creep.k() > x);

		tap(level.speedButton);
		tap(level.menuButton);
		tap(pauseMenuButton(1));
		assertNull(level.scene.c());
		assertEquals(20, level.money);
		assertEquals(9, level.lives);
		assertNull(level.towers[2][5]);
		// Restart also resets double speed and returns level 1 to its starting money, lives, empty
		// tiles and four creeps.
		assertEquals(1f, TowerDefenseActivity.doubleSpeedScale, 0);
		tick(0.1f);
		assertEquals(4, level.creeps.size());

		tap(level.menuButton);
		org.andengine.c.f.f sound = pauseMenuButton(2);
		tap(sound);
		assertEquals("Sound: OFF", ((org.andengine.c.g.b_2) sound.d(0)).M().toString());
		assertFalse(TowerDefenseActivity.soundManager.isSoundOn());
		assertEquals(2, TowerDefenseActivity.creditsScene.musicToggleButton.S());
		tap(sound);
		assertEquals("Sound: ON", ((org.andengine.c.g.b_2) sound.d(0)).M().toString());
		assertTrue(TowerDefenseActivity.soundManager.isSoundOn());
		assertEquals(0, TowerDefenseActivity.creditsScene.musicToggleButton.S());

		tap(pauseMenuButton(3));
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
		// Leaving through the menu saves the game, so Continue no longer reads S() 2.
		assertEquals(0, TowerDefenseActivity.mainMenuScene.continueButton.S());
	}

	@Test
	public void bannerHiddenWhilePlayingAndShownInPauseMenu() {
		level = enterLevel(1);
		assertEquals(View.GONE, activity.bannerAd.getVisibility());
		tap(level.menuButton);
		// The banner shows in the pause menu and the main menu and is gone during play.
		assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());
		tap(pauseMenuButton(0));
		assertEquals(View.GONE, activity.bannerAd.getVisibility());
		tap(level.menuButton);
		tap(pauseMenuButton(3));
		assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());
	}
}
