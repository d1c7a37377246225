// Stand-in for AndEngine's BitmapTextureAtlas: no GL, so loading does nothing.
package org.andengine.opengl.c.a.a;

public class a_2 {
	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
	}

	public void f() {
	}
}
