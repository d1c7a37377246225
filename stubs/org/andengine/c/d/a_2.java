// Stand-in for AndEngine's CameraScene: an overlay whose touches arrive relative to the camera.
package org.andengine.c.d;

public class a_2 extends e {
	private final org.andengine.b.a.a_2 camera;

	public a_2(org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event) {
		event.x -= camera.xMin;
		event.y -= camera.yMin;
		if (super.a(event)) return true;
		event.x += camera.xMin;
		event.y += camera.yMin;
		return false;
	}
}
