// Stand-in for an AndEngine particle system (Enemy.burnEffect): no particles, only the spawning switch (off at first).
package org.andengine.c.b;

public class a extends org.andengine.c.a {
	/**
	 * Starts off here; AndEngine's particle systems start with spawning on.
	 */
	private boolean spawning;

	public a(float x, float y, org.andengine.opengl.c.c.d textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y);
	}

	public boolean b() {
		return spawning;
	}

	public void t_() {
	}

	public void c(boolean spawning) {
		this.spawning = spawning;
	}
}
