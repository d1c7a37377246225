// Stand-in for AndEngine's AnimatedSprite: steps the current tile through first..last by the frame durations (ms) as it is updated.
package org.andengine.c.f;

public class a_2 extends f {
	private long[] durations;
	private int first, last;
	private boolean loop, running;
	private float elapsedMs;

	public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	/**
	 * This stub does not check that durations has last - first + 1 entries; AndEngine throws
	 * IllegalArgumentException on a mismatch.
	 */
	public void a(long[] frameDurations, int firstTile, int lastTile, boolean loop) {
		durations = frameDurations;
		first = firstTile;
		last = lastTile;
		this.loop = loop;
		elapsedMs = 0;
		running = true;
		e(firstTile);
	}

	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (!running) return;
		elapsedMs += secondsElapsed * 1000;
		long total = 0;
		for (long d : durations) total += d;
		if (elapsedMs >= total) {
			if (!loop) {
				running = false;
				e(last);
				return;
			}
			elapsedMs %= total;
		}
		float t = elapsedMs;
		int frame = 0;
		while (frame < durations.length - 1 && t >= durations[frame]) t -= durations[frame++];
		e(first + frame);
	}
}
