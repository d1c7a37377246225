// Stand-in for AndEngine's Rectangle: used by the game as an invisible container; nothing is drawn.
package org.andengine.c.c;

public class a_2 extends org.andengine.c.e.c {
	public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, width, height);
	}
}
