// Stand-in for AndEngine's TouchEvent: action 0 down, 1 up, 2 move; b()/c() scene position; the surface position feeds the scroll detector.
package org.andengine.input.a;

public class a_2 {
	private final int action;
	public float x, y;
	public final float surfaceX, surfaceY;

	public a_2(int action, float x, float y, float surfaceX, float surfaceY) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.surfaceX = surfaceX;
		this.surfaceY = surfaceY;
	}

	public int e() {
		return action;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}
}
