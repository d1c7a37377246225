// Stand-in for AndEngine's TiledSprite: sized by one tile; e(int)/S() the current tile, L() its region.
package org.andengine.c.f;

public class f extends e {
	private final org.andengine.opengl.c.c.c tiles;
	private int tile;

	public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
		tiles = region;
	}

	public void e(int tile) {
		this.tile = tile;
	}

	public int S() {
		return tile;
	}

	@Override
	public org.andengine.opengl.c.c.b L() {
		return tiles.a(tile);
	}
}
