// Stand-in for AndEngine's TiledTextureRegion: equal tiles numbered row by row from the top left.
package org.andengine.opengl.c.c;

public class f implements c {
	private final float x, y, tileWidth, tileHeight;
	private final int columns;

	public f(float x, float y, float tileWidth, float tileHeight, int columns) {
		this.x = x;
		this.y = y;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.columns = columns;
	}

	@Override
	public float b() {
		return tileWidth;
	}

	@Override
	public float c() {
		return tileHeight;
	}

	@Override
	public b a(int tile) {
		return new d(x + tile % columns * tileWidth, y + tile / columns * tileHeight, tileWidth, tileHeight);
	}
}
