// Stand-in for AndEngine's ITiledTextureRegion: b()/c() give one tile's size, a(i) the region of tile i.
package org.andengine.opengl.c.c;

public interface c extends b {
	b a(int tile);
}
