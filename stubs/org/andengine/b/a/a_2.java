// Stand-in for AndEngine's Camera: a y-down view rectangle over the scene; m()/n() the render view's size in pixels.
package org.andengine.b.a;

public class a_2 {
	public float xMin, yMin;
	public final float width, height;
	public int surfaceWidth, surfaceHeight;

	public a_2(float x, float y, float width, float height) {
		xMin = x;
		yMin = y;
		this.width = width;
		this.height = height;
		surfaceWidth = (int) width;
		surfaceHeight = (int) height;
	}

	public void a(float centerX, float centerY) {
		xMin = centerX - width / 2;
		yMin = centerY - height / 2;
	}

	public void b(float dx, float dy) {
		xMin += dx;
		yMin += dy;
	}

	public int m() {
		return surfaceWidth;
	}

	public int n() {
		return surfaceHeight;
	}
}
