// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions take each asset PNG's pixel size from its IHDR chunk; nothing is decoded.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

public class b {
	/**
	 * The atlas argument is ignored here, unlike AndEngine, whose factory adds the asset to that
	 * atlas.
	 */
	public static org.andengine.opengl.c.c.d a(a_2 atlas, Context context, String path, int x, int y) {
		int[] size = size(context, path);
		return new org.andengine.opengl.c.c.d(x, y, size[0], size[1]);
	}

	public static org.andengine.opengl.c.c.f a(a_2 atlas, Context context, String path, int x, int y, int columns, int rows) {
		int[] size = size(context, path);
		return new org.andengine.opengl.c.c.f(x, y, size[0] / columns, size[1] / rows, columns);
	}

	private static int[] size(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			byte[] head = new byte[24];
			new DataInputStream(in).readFully(head);
			ByteBuffer png = ByteBuffer.wrap(head);
			return new int[] {png.getInt(16), png.getInt(20)};
		} catch (IOException e) {
			throw new UncheckedIOException(path, e);
		}
	}
}
