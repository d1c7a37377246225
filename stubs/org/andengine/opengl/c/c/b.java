// Stand-in for AndEngine's ITextureRegion: a size in pixels.
package org.andengine.opengl.c.c;

public interface b {
	float b();

	float c();
}
