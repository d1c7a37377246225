// Stand-in for AndEngine's IEntity: what the game calls on a bare entity; every entity is an org.andengine.c.a.
package org.andengine.c;

public interface c_2 {
	float l();

	void h(float scale);

	void a_(float x, float y);

	void i(float alpha);
}
