package com.welrodor.pathwaydefenders;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: Robolectric hosts the game, plays a second of game time and prints the screen shown.
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void start() {
		Robolectric.buildActivity(TowerDefenseActivity.class).create().start().resume().visible();
		// Runs one second of main Looper time, with everything posted in it, before the shown
		// screen is printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Screen shown: " + TowerDefenseActivity.gameState);
	}
}
