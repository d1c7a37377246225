// Stand-in for AndEngine's IUpdateHandler: called by the engine once a frame.
package org.andengine.b.b;

public interface d {
	void b_(float secondsElapsed);

	void t_();
}
