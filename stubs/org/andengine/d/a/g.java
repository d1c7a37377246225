// Stand-in for AndEngine's SimpleBaseGameActivity: onCreate makes the engine and the content view; the first onResume loads the game; the engine ticks while resumed.
package org.andengine.d.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class g extends Activity {
	protected org.andengine.b.d V;
	protected org.andengine.opengl.e.i W;
	private final org.andengine.opengl.d.e vertexBuffers = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e textures = new org.andengine.opengl.c.e();
	private final org.andengine.opengl.a.c fonts = new org.andengine.opengl.a.c();
	private volatile boolean loaded;

	public abstract org.andengine.b.c.b a();

	protected abstract void b();

	protected abstract org.andengine.c.d.e c();

	protected abstract void d();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		org.andengine.b.c.b options = a();
		V = new org.andengine.b.d(options);
		if (options.fullscreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Landscape is always set here, whatever orientation the options carry; AndEngine applies
		// the orientation given in its engine options.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		d();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded) {
			b();
			V.a(c());
			loaded = true;
		}
		V.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		V.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		V.stop();
		loaded = false;
	}

	public org.andengine.b.d l() {
		return V;
	}

	public boolean m() {
		return loaded;
	}

	public org.andengine.opengl.d.e n() {
		return vertexBuffers;
	}

	public org.andengine.opengl.c.e o() {
		return textures;
	}

	public org.andengine.opengl.a.c p() {
		return fonts;
	}

	public static FrameLayout.LayoutParams s() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
