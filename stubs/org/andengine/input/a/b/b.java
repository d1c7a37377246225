// Stand-in for AndEngine's ScrollDetector: a drag starts past 10 px; distances in surface coordinates, so a moving camera does not feed back; calls are synchronous.
package org.andengine.input.a.b;

public class b {
	private final c listener;
	private float lastX, lastY;
	private boolean scrolling;

	public b(c listener) {
		this.listener = listener;
	}

	public boolean b(org.andengine.input.a.a_2 event) {
		float dx = event.surfaceX - lastX, dy = event.surfaceY - lastY;
		switch (event.e()) {
			case 0:
				lastX = event.surfaceX;
				lastY = event.surfaceY;
				scrolling = false;
				break;
			case 2:
				if (scrolling || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
					if (scrolling) listener.b(this, 0, dx, dy);
					else listener.a(this, 0, dx, dy);
					lastX = event.surfaceX;
					lastY = event.surfaceY;
					scrolling = true;
				}
				break;
			case 1:
				if (scrolling) listener.c(this, 0, dx, dy);
				scrolling = false;
				break;
		}
		return true;
	}
}
