// Stand-in for AndEngine's TextureRegion: a place in an atlas and a size; nothing is drawn from it.
package org.andengine.opengl.c.c;

public class d implements b {
	private final float x, y, width, height;

	public d(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public float b() {
		return width;
	}

	@Override
	public float c() {
		return height;
	}
}
