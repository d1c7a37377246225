// Stand-in for AndEngine's ITouchArea: what the scene's touch dispatch needs.
package org.andengine.c.d;

public interface d {
	boolean a(float sceneX, float sceneY);

	float[] c(float sceneX, float sceneY);

	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
