// Stand-in for AndEngine's Engine: ticks about 60 times a second on the main Looper while started (queued touches, update handlers, the scene); no renderer.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;

public class d {
	private final org.andengine.b.a.a_2 camera;
	private final List<org.andengine.b.b.d> handlers = new ArrayList<>();
	private final List<float[]> touches = new ArrayList<>();
	private volatile org.andengine.c.d.e scene;
	private final Handler looper = new Handler(Looper.getMainLooper());
	private boolean running;
	private long last;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			tick();
			looper.postDelayed(this, 16);
		}
	};

	public d(org.andengine.b.c.b options) {
		camera = options.camera;
	}

	public void a(org.andengine.b.b.d handler) {
		handlers.add(handler);
	}

	public void a(org.andengine.c.d.e scene) {
		this.scene = scene;
	}

	public org.andengine.b.a.a_2 camera() {
		return camera;
	}

	public void start() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		looper.postDelayed(frame, 16);
	}

	public void stop() {
		running = false;
		looper.removeCallbacks(frame);
	}

	// Surface coordinates of a view of the given size (none yet: the camera's size); kept until the next tick.
	public void touch(int action, float sx, float sy, float viewWidth, float viewHeight) {
		if (viewWidth <= 0 || viewHeight <= 0) {
			viewWidth = camera.width;
			viewHeight = camera.height;
		}
		touches.add(new float[] {action, sx, sy, sx * camera.width / viewWidth, sy * camera.height / viewHeight});
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - last) / 1000f;
		last = now;
		float[][] queued = touches.toArray(new float[0][]);
		touches.clear();
		for (float[] t : queued) {
			org.andengine.c.d.e s = scene;
			if (s != null) s.a(new org.andengine.input.a.a_2((int) t[0], camera.xMin + t[3], camera.yMin + t[4], t[1], t[2]));
		}
		for (org.andengine.b.b.d h : handlers.toArray(new org.andengine.b.b.d[0])) h.b_(dt);
		org.andengine.c.d.e s = scene;
		if (s != null) s.b_(dt);
	}
}
