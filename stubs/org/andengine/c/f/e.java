// Stand-in for AndEngine's Sprite: sized by its texture region; nothing is drawn.
package org.andengine.c.f;

public class e extends org.andengine.c.e.c {
	private final org.andengine.opengl.c.c.b region;

	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region.b(), region.c());
		this.region = region;
	}

	public org.andengine.opengl.c.c.b L() {
		return region;
	}
}
