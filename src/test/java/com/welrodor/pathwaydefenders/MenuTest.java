/*
 * Drives the menus from a fresh launch: the main menu, level select with its interstitial count,
 * locked and unlocked level tiles, the scrolling panels, the three sound toggles and exit. finger
 * gives touches in screen coordinates so a moved camera does not shift them, and drag sleeps in
 * real time between steps. sounds reads the private sound pool through reflection to check which
 * clips played.
 */
package com.welrodor.pathwaydefenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;
import com.google.android.gms.ads.g;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class MenuTest extends GameTest {
	// A finger at a point of the screen (camera coordinates), so a moving camera does not move the finger.
	void finger(int action, float x, float y) {
		// touch subtracts the camera's xMin and yMin again, so x and y hit the same screen point
		// however far the camera has moved.
		touch(action, activity.camera.xMin + x, activity.camera.yMin + y);
	}

	// Puts a finger down and drags it in steps, a little real time apart (the scroll panels time the drag by the clock).
	void drag(float x, float y, float dx, float dy) throws InterruptedException {
		// There is no ACTION_UP here; the caller lifts the finger, so it can check state mid-drag.
		// drag(700, 200, -100, 0) moves to 675, 650, 625 and 600.
		finger(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 4; i++) {
			Thread.sleep(20);
			finger(MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4);
		}
	}

	ShadowSoundPool sounds() throws Exception {
		// soundPool is private to SoundManager, so reflection opens it, and the Robolectric shadow
		// then reports which resources were played.
		java.lang.reflect.Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(TowerDefenseActivity.soundManager));
	}

	@Test
	public void startShowsMainMenuWithContinueGreyed() {
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
		assertTrue(activity.m());
		assertEquals(2, TowerDefenseActivity.mainMenuScene.continueButton.S());
	}

	@Test
	public void playOpensLevelSelectWithAtMostOneInterstitialAMinute() {
		tap(TowerDefenseActivity.mainMenuScene.playButton);
		assertEquals(SceneType.LEVEL_SELECT, TowerDefenseActivity.gameState);
		// launch set shows and adCooldown to 0, so the first Play counts one show.
		assertEquals(1, g.shows);
		tap(TowerDefenseActivity.levelSelectScene.backButton);
		tick(30);
		tap(TowerDefenseActivity.mainMenuScene.playButton);
		assertEquals(SceneType.LEVEL_SELECT, TowerDefenseActivity.gameState);
		// A second Play 30 s later adds no show; after 31 s more, 61 s since the first, the count
		// becomes 2.
		assertEquals(1, g.shows);
		tick(31);
		tap(TowerDefenseActivity.levelSelectScene.backButton);
		tap(TowerDefenseActivity.mainMenuScene.playButton);
		assertEquals(2, g.shows);
	}

	@Test
	public void lockedTileDeniesAndUnlockedOneLoadsTheLevelBehindLoadingDots() throws Exception {
		LevelSelectScene levels = TowerDefenseActivity.levelSelectScene;
		tap(TowerDefenseActivity.mainMenuScene.playButton);
		assertFalse(sounds().wasResourcePlayed(R.raw.click_denial));
		tap(levels.levelButtons[1]);
		// levelButtons[1] is refused on a fresh start: the denial click plays and the scene stays
		// on level select.
		assertTrue(sounds().wasResourcePlayed(R.raw.click_denial));
		assertEquals(SceneType.LEVEL_SELECT, TowerDefenseActivity.gameState);
		tap(levels.levelButtons[0]);
		assertEquals(SceneType.LOADING, TowerDefenseActivity.gameState);
		tick(0.8f);
		// 0.8 s into loading, the label shows one dot.
		assertEquals("Loading.", TowerDefenseActivity.loadingScreen.loadingLabel.M().toString());
		await(() -> TowerDefenseActivity.gameState == SceneType.GAME);
		assertEquals(1, TowerDefenseActivity.gameLevel.levelNumber);
	}

	@Test
	public void levelSelectBackAndShortSwipeSpringsBack() throws Exception {
		LevelSelectScene levels = TowerDefenseActivity.levelSelectScene;
		tap(TowerDefenseActivity.mainMenuScene.playButton);
		drag(700, 200, -100, 0);
		assertTrue(activity.camera.xMin > 0);
		// The finger lifts where the last move ended; a 100-unit swipe does not turn the page, so
		// after 0.5 s the camera and background are back at 0.
		finger(MotionEvent.ACTION_UP, 600, 200);
		tick(0.5f);
		assertEquals(0, levels.currentPage);
		assertEquals(0, activity.camera.xMin, 0.01f);
		assertEquals(0, levels.background.k(), 0.01f);
		assertEquals(SceneType.LEVEL_SELECT, TowerDefenseActivity.gameState);
		tap(levels.backButton);
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
	}

	@Test
	public void helpScrollsWithMomentumAndCloses() throws Exception {
		tap(TowerDefenseActivity.mainMenuScene.howToPlayButton);
		assertEquals(SceneType.HOW_TO_PLAY, TowerDefenseActivity.gameState);
		LevelMapContent content = TowerDefenseActivity.howToPlayScene.infoPanel.content;
		drag(600, 500, 0, -240);
		float released = content.l();
		assertTrue(released < 0);
		finger(MotionEvent.ACTION_UP, 600, 260);
		tick(0.2f);
		// Momentum keeps the content moving after release, and within 5 s it stops for good, above
		// maxOffset.
		assertTrue(content.l() < released);
		tick(5);
		float stopped = content.l();
		tick(1);
		assertEquals(stopped, content.l(), 0f);
		assertTrue(stopped > content.maxOffset);
		tap(TowerDefenseActivity.howToPlayScene.menuButton);
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
	}

	@Test
	public void creditsScrollAndClose() throws Exception {
		tap(TowerDefenseActivity.mainMenuScene.creditsButton);
		assertEquals(SceneType.CREDITS, TowerDefenseActivity.gameState);
		drag(600, 500, 0, -240);
		finger(MotionEvent.ACTION_UP, 600, 260);
		tick(1);
		assertTrue(TowerDefenseActivity.creditsScene.creditsPanel.content.l() < 0);
		tap(TowerDefenseActivity.creditsScene.menuButton);
		assertEquals(SceneType.MAIN_MENU, TowerDefenseActivity.gameState);
	}

	@Test
	public void soundButtonsMuteUnmuteAndAreRemembered() throws Exception {
		tap(TowerDefenseActivity.mainMenuScene.soundToggle);
		assertSound(false);
		// The choice is stored as soundOn in the options preferences, and while sound is off a
		// click does not play.
		assertFalse(activity.getSharedPreferences("options", 0).getBoolean("soundOn", true));
		tap(TowerDefenseActivity.mainMenuScene.howToPlayButton);
		assertFalse(sounds().wasResourcePlayed(R.raw.click));

		// A new activity has to read the saved setting back.
		open();
		assertSound(false);
		tap(TowerDefenseActivity.mainMenuScene.howToPlayButton);
		tap(TowerDefenseActivity.howToPlayScene.musicButton);
		assertSound(true);
		assertTrue(sounds().wasResourcePlayed(R.raw.click));
		assertTrue(activity.getSharedPreferences("options", 0).getBoolean("soundOn", false));
		tap(TowerDefenseActivity.howToPlayScene.menuButton);
		tap(TowerDefenseActivity.mainMenuScene.creditsButton);
		tap(TowerDefenseActivity.creditsScene.musicToggleButton);
		assertSound(false);
	}

	void assertSound(boolean on) {
		// All three toggles must agree: S() is 0 when sound is on and 2 when it is off.
		int tile = on ? 0 : 2;
		assertEquals(on, TowerDefenseActivity.soundManager.isSoundOn());
		assertEquals(tile, TowerDefenseActivity.mainMenuScene.soundToggle.S());
		assertEquals(tile, TowerDefenseActivity.howToPlayScene.musicButton.S());
		assertEquals(tile, TowerDefenseActivity.creditsScene.musicToggleButton.S());
	}

	@Test
	public void exitFinishesTheActivity() {
		tap(TowerDefenseActivity.mainMenuScene.exitButton);
		assertTrue(activity.isFinishing());
	}
}
