/*
 * Checks progress that outlives a level: saving and continuing, stars and unlocking after a win,
 * replaying after a loss, and the step from the last level to the credits. defendLevel1 gives
 * level 1 a defence that wins it. creeps turns the creep list into a string of names and
 * coordinates, so a restored level can be compared exactly.
 */
package com.welrodor.pathwaydefenders;

import static org.junit.Assert.*;

import android.content.Context;
import com.welrodor.pathwaydefenders.enemy.Enemy;
import org.junit.Test;

public class ProgressTest extends GameTest {
	// Level 1 (20 money): a Shock and a Fire tower, then an Ice tower from the first bounties.
	LevelScene defendLevel1() {
		LevelScene g = enterLevel(1);
		build(g.electricTowerButton, 5, 2);
		build(g.fireTowerButton, 5, 3);
		// 20 - 15 for Shock - 5 for Fire leaves nothing until bounties reach the 10 waited for
		// below.
		assertEquals(0, g.money);
		playUntil(300, () -> g.money >= 10);
		build(g.iceTowerButton, 7, 4);
		return g;
	}

	static String creeps(LevelScene g) {
		StringBuilder s = new StringBuilder();
		for (Enemy e : g.creeps) s.append(e.displayName).append('@').append(e.k()).append(',').append(e.l()).append(' ');
		return s.toString();
	}

	@Test
	public void continueRestoresSavedLevel() {
		LevelScene g = defendLevel1();
		// Waits until a second creep is out and the first creep's h() is true before leaving.
		playUntil(300, () -> g.creeps.size() > 1 && g.creeps.get(0).h());
		tap(g.menuButton);
		// Pause-menu child 3 saves the level and returns to the main menu.
		tap((org.andengine.c.e.c) ((org.andengine.c.a) g.pauseScene.d(0)).d(3));
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
		int wave = g.currentWave, money = g.money, lives = g.lives;
		String creeps = creeps(g);

		tap(TowerDefenseActivity.mainMenuScene.continueButton);
		await(() -> TowerDefenseActivity.gameState == SceneType.GAME);
		LevelScene s = TowerDefenseActivity.gameLevel;
		// Continue builds a new LevelScene from the save, so every field must match the old one,
		// creep positions included.
		assertNotSame(g, s);
		assertEquals(1, s.levelNumber);
		assertEquals(wave, s.currentWave);
		assertEquals(money, s.money);
		assertEquals(lives, s.lives);
		assertTrue(s.towers[2][5] instanceof ShockTower);
		assertTrue(s.towers[3][5] instanceof FireTower);
		assertTrue(s.towers[4][7] instanceof IceTower);
		assertEquals(creeps, creeps(s));
	}

	@Test
	public void winningUnlocksNextLevelAndLosingReplays() {
		LevelScene g = defendLevel1();
		playUntil(300, () -> g.scene.b());
		assertEquals(9, g.lives);
		assertEquals("Level Complete!", g.levelResultText.M().toString());
		LevelTile tile = TowerDefenseActivity.levelSelectScene.levelButtons[0];
		// No life was lost, and the three stars are stored as "3" under stars in level_save.
		assertEquals(3, tile.stars);
		assertEquals("3", activity.getSharedPreferences("level_save", Context.MODE_PRIVATE).getString("stars", ""));
		assertNotEquals(2, TowerDefenseActivity.levelSelectScene.levelButtons[1].S());
		assertEquals("Next Level", g.nextLevelText.M().toString());
		tap(g.nextLevelButton);
		await(() -> TowerDefenseActivity.gameState == SceneType.GAME);
		LevelScene l2 = TowerDefenseActivity.gameLevel;
		assertEquals(2, l2.levelNumber);

		playUntil(300, () -> l2.scene.b());
		assertEquals("Level Failed!", l2.levelResultText.M().toString());
		assertEquals("Replay Level", l2.nextLevelText.M().toString());
		assertEquals(0, TowerDefenseActivity.levelSelectScene.levelButtons[1].stars);
		tap(l2.nextLevelButton);
		assertFalse(l2.scene.b());
		// Replay restores level 2's start: 8 lives, 25 money and wave 1.
		assertEquals(8, l2.lives);
		assertEquals(25, l2.money);
		assertEquals(1, l2.currentWave);
		playUntil(300, () -> l2.scene.b());
		tap(l2.mainMenuButton);
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
	}

	@Test
	public void lastLevelLeadsToCredits() {
		// Three stars on levels 1 to 5, once saved, make level 6 enterable.
		for (int i = 0; i < 5; i++) TowerDefenseActivity.levelSelectScene.levelButtons[i].selectLevel(3);
		TowerDefenseActivity.levelSelectScene.saveStars();
		LevelScene g = enterLevel(6);
		build(g.electricTowerButton, 2, 3);
		build(g.iceTowerButton, 5, 3);
		build(g.iceTowerButton, 5, 4);
		build(g.fireTowerButton, 8, 4);
		build(g.fireTowerButton, 2, 4);
		playUntil(300, () -> g.scene.b());
		assertEquals("Level Complete!", g.levelResultText.M().toString());
		assertEquals("Credits", g.nextLevelText.M().toString());
		tap(g.nextLevelButton);
		assertEquals(SceneType.CREDITS, TowerDefenseActivity.gameState);
	}
}
