// Stand-in for AndEngine's FontFactory: the font file is not read; the font keeps only its size.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

public class b {
	public static a_2 a(c fontManager, org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options, AssetManager assets, String path, float size, boolean antiAlias, int color) {
		return new a_2(size);
	}
}
