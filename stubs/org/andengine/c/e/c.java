// Stand-in for AndEngine's RectangularShape: width and height, hit test by scene bounds, touch-area callback (false by default); blending is ignored.
package org.andengine.c.e;

public abstract class c extends org.andengine.c.a implements org.andengine.c.d.d {
	protected float af_2, ag;

	public c(float x, float y, float width, float height) {
		super(x, y);
		af_2 = width;
		ag = height;
	}

	public float E() {
		return af_2;
	}

	public float F() {
		return ag;
	}

	public float G() {
		return af_2 * n();
	}

	public float H() {
		return ag * o();
	}

	public void j(float width) {
		af_2 = width;
	}

	public void b(float height) {
		ag = height;
	}

	public void f(float width, float height) {
		af_2 = width;
		ag = height;
	}

	public void a(int sourceBlend, int destinationBlend) {
	}

	@Override
	public boolean a(float sceneX, float sceneY) {
		float[] p = c(sceneX, sceneY);
		return p[0] >= 0 && p[1] >= 0 && p[0] < af_2 && p[1] < ag;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}
}
