// Stand-in for AndEngine's StreamUtils: a quiet, null-safe close.
package org.andengine.e;

import java.io.Closeable;
import java.io.IOException;

public final class e_2 {
	public static void a(Closeable closeable) {
		if (closeable == null) return;
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}
}
