// Stand-in for AndEngine's TextureOptions: only the one constant the game passes.
package org.andengine.opengl.c;

public final class f {
	public static final f f = new f();

	private f() {
	}
}
