// Stand-in for AndEngine's EngineOptions: holds what the activity base applies and the camera the engine uses.
package org.andengine.b.c;

public class b {
	public final boolean fullscreen;
	public final org.andengine.b.a.a_2 camera;
	private final c audio = new c();

	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
		this.fullscreen = fullscreen;
		this.camera = camera;
	}

	public c d() {
		return audio;
	}
}
