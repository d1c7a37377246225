package com.welrodor.pathwaydefenders;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Launches the game as a player would and touches its render view; game time passes on the main Looper.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	TowerDefenseActivity activity;
	View renderView;

	@Before
	public void launch() {
		// The activity keeps game state in statics that outlive it, so each test resets them
		// before launching.
		TowerDefenseActivity.gameState = SceneType.MAIN_MENU;
		TowerDefenseActivity.doubleSpeedScale = TowerDefenseActivity.menuPauseScale = TowerDefenseActivity.speedScale = 1f;
		TowerDefenseActivity.adCooldown = 0;
		// shows carries over between tests, so MenuTest's counts start from zero here.
		com.google.android.gms.ads.g.shows = 0;
		open();
	}

	void open() {
		activity = Robolectric.buildActivity(TowerDefenseActivity.class).setup().get();
		// The render view is the first child of the content view's first child.
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		renderView = frame.getChildAt(0);
		tick(0.1f);
	}

	void tick(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	// A touch at a point of the scene, through the render view as the player's finger would give it.
	void touch(int action, float sceneX, float sceneY) {
		org.andengine.b.a.a_2 camera = activity.camera;
		// Scene point made relative to the camera, then scaled to view pixels; before layout the
		// view is 0 wide and the point passes unscaled.
		float sx = sceneX - camera.xMin, sy = sceneY - camera.yMin;
		if (renderView.getWidth() > 0) {
			sx = sx * renderView.getWidth() / camera.width;
			sy = sy * renderView.getHeight() / camera.height;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, sx, sy, 0);
		renderView.dispatchTouchEvent(event);
		event.recycle();
		tick(0.02f);
	}

	void tap(float sceneX, float sceneY) {
		touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(MotionEvent.ACTION_UP, sceneX, sceneY);
	}

	void tap(org.andengine.c.e.c shape) {
		float[] centre = shape.d(shape.E() / 2, shape.F() / 2);
		tap(centre[0], centre[1]);
	}

	// Play, the level's tile, and wait for the level's loading thread to finish.
	LevelScene enterLevel(int number) {
		tap(TowerDefenseActivity.mainMenuScene.playButton);
		tap(TowerDefenseActivity.levelSelectScene.levelButtons[number - 1]);
		await(() -> TowerDefenseActivity.gameState == SceneType.GAME);
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof IntroThread) try { t.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
		tick(0.05f);
		return TowerDefenseActivity.gameLevel;
	}

	// Press a tower button, drag to the tile (the button picks it on a move) and let go there.
	void build(org.andengine.c.e.c button, int col, int row) {
		float[] c = button.d(button.E() / 2, button.F() / 2);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		// Tile centres on a 90-unit grid: column 5, row 2 gives 585, 225.
		touch(MotionEvent.ACTION_MOVE, 90 * col + 135, 90 * row + 45);
		touch(MotionEvent.ACTION_UP, 90 * col + 135, 90 * row + 45);
	}

	void playUntil(float maxSeconds, BooleanSupplier until) {
		// Checks every 0.25 s of game time, so 40 s allows 160 ticks; fails if the condition still
		// does not hold.
		for (float t = 0; t < maxSeconds && !until.getAsBoolean(); t += 0.25f) tick(0.25f);
		assertTrue("not reached in " + maxSeconds + " s", until.getAsBoolean());
	}

	// Waits in real time for the game's loading threads, running what they post to the main thread.
	void await(BooleanSupplier condition) {
		// Gives up after 20 s of real time.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
