// Stand-in for AndEngine's IScrollDetectorListener: scroll started, scroll (distance since the last call), scroll finished.
package org.andengine.input.a.b;

public interface c {
	void a(b detector, int pointerId, float distanceX, float distanceY);

	void b(b detector, int pointerId, float distanceX, float distanceY);

	void c(b detector, int pointerId, float distanceX, float distanceY);
}
