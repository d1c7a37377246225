// Stand-in for AndEngine's Font: no glyphs, only the size that Text measures with.
package org.andengine.opengl.a;

public class a_2 {
	public final float size;

	a_2(float size) {
		this.size = size;
	}

	public void d() {
	}
}
