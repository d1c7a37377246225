package com.welrodor.pathwaydefenders;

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
		TowerDefenseActivity.gameState = SceneType.MAIN_MENU;
		TowerDefenseActivity.towerScale = TowerDefenseActivity.creepScale = TowerDefenseActivity.speedScale = 1f;
		TowerDefenseActivity.shakeOffset = 0;
		com.google.android.gms.ads.g.shows = 0;
		activity = Robolectric.buildActivity(TowerDefenseActivity.class).setup().get();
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

	// Waits in real time for the game's loading threads, running what they post to the main thread.
	void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			SystemClock.sleep(0);
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
