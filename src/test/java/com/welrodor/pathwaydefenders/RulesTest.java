/*
 * Checks game rules on a running level: star ratings and the best stars kept, tower upgrade prices
 * and stats, how fire and ice affect creeps, what a save restores, and where creeps turn on level
 * 3. Each test reaches a level through enter, drives frames with tick and taps, and reads scene
 * and creep fields directly. Towers and creeps are rendered as strings so that a played object and
 * a restored one compare field by field.
 */
package com.welrodor.pathwaydefenders;

import static org.junit.Assert.*;

import com.welrodor.pathwaydefenders.enemy.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RulesTest extends GameTest {
	/**
	 * Calls selectLevel(1) on the buttons before the wanted level, so enter(3) uses buttons 0 and
	 * 1 and enter(1) none.
	 */
	LevelScene enter(int level) {
		for (int i = 0; i < level - 1; i++) TowerDefenseActivity.levelSelectScene.levelButtons[i].selectLevel(1);
		return enterLevel(level);
	}

	// A frame of level 1 whose lives run out while currentWave - 1 waves have come; Replay then clears the result.
	String result(LevelScene g, int wave) {
		g.waveDelay = 0;
		g.currentWave = wave;
		g.lives = 0;
		tick(0.05f);
		int stars = 0;
		// Counts only the star sprites whose region is starTexture; the rest count as empty.
		for (int i = 0; i < g.resultStars.v(); i++)
			if (((org.andengine.c.f.e) g.resultStars.d(i)).L() == g.starTexture) stars++;
		// Yields the result text, the stars shown and level 1's stored stars, e.g. "Level
		// Complete! 1 1".
		String r = g.levelResultText.M() + " " + stars + " " + TowerDefenseActivity.levelSelectScene.levelButtons[0].stars;
		// With this label the tap replays the level, so the same scene g serves the next call.
		g.nextLevelText.a("Replay Level");
		tap(g.nextLevelButton);
		return r;
	}

	@Test
	public void starThresholdsAndBestStarsKept() {
		LevelScene g = enter(1); // 4 waves, oneStarReqWave 3, twoStarReqWave 4
		// Wave 3 means 2 waves came, below oneStarReqWave 3; wave 4 gives 1 star and wave 5 gives
		// 2.
		assertEquals("Level Failed! 0 0", result(g, 3));
		assertEquals("Level Complete! 1 1", result(g, 4));
		for (int i = 1; i < 4; i++) TowerDefenseActivity.levelSelectScene.levelButtons[i].selectLevel(3);
		assertEquals("Level Complete! 2 2", result(g, 5));
		// A weaker run shows 1 star while the button keeps its best of 2.
		assertEquals("Level Complete! 1 2", result(g, 4));
		// Level 1's best of 2 and the 3 given to levels 2 to 4, joined by underscores.
		assertEquals("2_3_3_3", activity.getSharedPreferences("level_save", 0).getString("stars", ""));
		open(); // a restart keeps the later levels and level 5 open
		assertEquals(3, TowerDefenseActivity.levelSelectScene.levelButtons[3].stars);
		assertEquals(0, TowerDefenseActivity.levelSelectScene.levelButtons[4].S());
		assertEquals(2, TowerDefenseActivity.levelSelectScene.levelButtons[5].S());
	}

	Tower tower(LevelScene g, int kind) {
		if (kind == 0) return new FireTower(0, 0, g.fireTowerSheet, activity.n(), 0, 0);
		if (kind == 1) return new IceTower(0, 0, g.iceTowerSheet, activity.n(), 0, 0);
		return new ShockTower(0, 0, g.electricTowerSheet, activity.n(), 0, 0);
	}

	/**
	 * The part before " | " is checked against the table; the whole string compares a played tower
	 * with a restored one.
	 */
	static String stats(Tower t) {
		return t.damage + " " + t.radius + " " + t.upgradeCost + " | " + t.fireRate + " " + t.projectileSpeed + " " + t.refundValue + " "
				+ t.element + " " + t.hitsLand + " " + t.hitsAir + " " + t.level + " " + t.projectile.damage + " " + t.S();
	}

	@Test
	public void upgradesCostTheirPriceAndMatchTheRestoredLevels() {
		LevelScene g = enter(1);
		g.money = 200;
		// One row per kind and one entry per level; level 3 lists -1 as its upgrade cost.
		String[][] expected = { // damage, range, next upgrade's cost: Fire, Ice, Shock
				{"7 180 4", "9 200 10", "12 220 -1"}, {"10 180 10", "12 200 20", "15 220 -1"}, {"1 240 20", "2 255 40", "4 270 -1"}};
		for (int kind = 0; kind < 3; kind++) {
			Tower played = tower(g, kind);
			for (int level = 1; level <= 3; level++) {
				if (level > 1) {
					// The price is read before upgrade() changes upgradeCost: Fire from level 1
					// takes 4 from 200, leaving 196.
					int money = g.money - played.upgradeCost;
					played.upgrade();
					assertEquals(money, g.money);
				}
				Tower restored = tower(g, kind);
				// Reaches the level in one call; its stats must match those of the tower upgraded
				// step by step.
				restored.upgradeToLevel(level);
				assertTrue(stats(played), stats(played).startsWith(expected[kind][level - 1] + " |"));
				assertEquals(stats(played), stats(restored));
			}
		}
	}

	// Plays a creep alone for some seconds, frame by frame.
	static void walk(Enemy e, float seconds) {
		// Runs Math.round(seconds * 60) frames of 1/60 s, so walk(e, 1.5f) runs 90.
		for (int i = 0; i < Math.round(seconds * 60); i++) e.update(1 / 60f, 0);
	}

	@Test
	public void burnAndSlowWearOffAndImmunities() {
		org.andengine.opengl.c.c.f sheet = TowerDefenseActivity.levelSelectButtonRegion; // any sheet: creeps only need a size
		org.andengine.opengl.c.c.d bar = TowerDefenseActivity.lifeIconRegion;
		Enemy burnt = new Skeleton(0, 0, sheet, bar, activity.n(), EnemyState.WALK_RIGHT, 0, 2);
		burnt.takeDamage(5, Element.FIRE);
		walk(burnt, 1);
		assertTrue(burnt.burnEffect.b());
		assertEquals(50, burnt.health, 0.2f); // 5 a second while it burns
		burnt.takeDamage(5, Element.ICE); // ice on a burning creep takes 1 s off the 3 s burn instead of slowing it
		walk(burnt, 1.5f);
		// After 2.5 s the burn is over: the 3 s burn less the 1 s taken off by ice is 2 s.
		assertFalse(burnt.burnEffect.b());
		assertEquals(1, burnt.slowFactor, 0);
		walk(burnt, 1);
		// 50, less the 5 ice hit, less one more second of burn at 5, gives 40; the last second
		// adds nothing.
		assertEquals(40, burnt.health, 0.2f);

		Enemy slowed = new Skeleton(0, 0, sheet, bar, activity.n(), EnemyState.WALK_RIGHT, 0, 2);
		slowed.takeDamage(5, Element.ICE);
		walk(slowed, 1);
		assertEquals(35, slowed.k(), 0.5f); // 70% of 50 px/s
		slowed.takeDamage(5, Element.FIRE); // fire on a slowed creep takes 1 s off the 3 s slow instead of burning it
		assertFalse(slowed.burnEffect.b());
		// 1 s already walked plus 1.1 s passes the 2 s left of the shortened slow.
		walk(slowed, 1.1f);
		assertEquals(1, slowed.slowFactor, 0);
		float x = slowed.k();
		walk(slowed, 1);
		// Back at full speed, the creep moves 50 px in the next second.
		assertEquals(x + 50, slowed.k(), 0.5f);
		assertEquals(50, slowed.health, 0);

		Enemy[] immune = { // fire and ice damage factors
				new LavaTroll(0, 0, sheet, bar, activity.n(), EnemyState.WALK_RIGHT, 0, 8), // 0.75, 1.25
				new IceDragon(0, 0, sheet, bar, activity.n(), EnemyState.WALK_RIGHT, 0, 12), // 1.25, 0.75
				new Devil(0, 0, sheet, bar, activity.n(), EnemyState.WALK_RIGHT, 0, 10)}; // 1, 1
		// Health expected after a 10 fire hit, a 10 ice hit and 1 s; LavaTroll takes 7.5 + 12.5 =
		// 20.
		float[] left = {205, 460, 240};
		float[] slow = {1, 1, 0.7f};
		for (int i = 0; i < 3; i++) {
			immune[i].takeDamage(10, Element.FIRE);
			immune[i].takeDamage(10, Element.ICE);
			walk(immune[i], 1);
			assertFalse(immune[i].burnEffect.b());
			assertEquals(left[i], immune[i].health, 0.01f);
			assertEquals(slow[i], immune[i].slowFactor, 0);
		}
	}

	static String creeps(LevelScene g) {
		StringBuilder s = new StringBuilder();
		for (Enemy e : g.creeps)
			s.append(e.displayName).append(' ').append(e.health).append(' ').append(e.burnTimer).append(' ').append(e.burnEffect.b())
					.append(' ').append(e.slowTimer).append(' ').append(e.slowFactor).append(' ').append(e.h()).append(", ");
		return s.toString();
	}

	@Test
	public void saveKeepsTowerLevelsCreepHealthBurnSlowAndDeployment() {
		LevelScene g = enter(1);
		build(g.fireTowerButton, 5, 2);
		g.towers[2][5].upgrade();
		g.towers[2][5].upgrade();
		// Runs up to 200 frames of 0.1 s, stopping once wave 2 has run past 2.5 s.
		for (int i = 0; i < 200 && !(g.currentWave == 2 && g.elapsedTime > 2.5f); i++) tick(0.1f);
		tap(g.menuButton);
		// Hits of 1 give one creep a burn and another a slow, so both timers go through the save.
		g.creeps.get(0).takeDamage(1, Element.FIRE);
		g.creeps.get(1).takeDamage(1, Element.ICE);
		String creeps = creeps(g);
		float time = g.elapsedTime;
		// Taps child 3 of the pause scene's first child, then Continue, and waits for the game
		// scene.
		tap((org.andengine.c.e.c) ((org.andengine.c.a) g.pauseScene.d(0)).d(3));
		tap(TowerDefenseActivity.mainMenuScene.continueButton);
		await(() -> TowerDefenseActivity.gameState == SceneType.GAME);
		LevelScene s = TowerDefenseActivity.gameLevel;
		assertEquals(time, s.elapsedTime, 0);
		assertEquals(stats(g.towers[2][5]), stats(s.towers[2][5]));
		// Checks the snapshot first: an attached creep is followed by a Skeleton, and the last
		// creep has no parent.
		assertTrue(creeps, creeps.contains("true, Skeleton") && creeps.endsWith("false, "));
		assertEquals(creeps, creeps(s));
	}

	@Test
	public void turnTilesTurnCreepsOnTheTileCentres() {
		LevelScene g = enter(3);
		Enemy e = g.creeps.get(0);
		int lives = g.lives;
		List<String> turns = new ArrayList<>();
		EnemyState state = e.state;
		for (int i = 0; i < 6000 && g.creeps.contains(e); i++) {
			tick(0.01f);
			if (e.state != state) {
				state = e.state;
				// Positions are rounded to 5 px so the overshoot of 0.01 s frames does not change
				// the string.
				turns.add(state + " " + Math.round(e.center.getPosX() / 5) * 5 + "," + Math.round(e.center.getPosY() / 5) * 5);
			}
		}
		assertEquals("[WALK_UP 585,585, WALK_LEFT 585,225, WALK_DOWN 135,225]", turns.toString());
		assertEquals(lives - 1, g.lives);
	}
}
