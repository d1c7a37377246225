// Stand-in for AndEngine's RenderSurfaceView: a plain View that draws nothing and hands its touches to the engine.
package org.andengine.opengl.e;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class i extends View {
	private org.andengine.b.d engine;

	public i(Context context) {
		super(context);
	}

	public void a(org.andengine.b.d engine, org.andengine.d.a.g listener) {
		this.engine = engine;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (engine != null) {
			engine.camera().surfaceWidth = w;
			engine.camera().surfaceHeight = h;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (engine != null && action <= MotionEvent.ACTION_MOVE) engine.touch(action, event.getX(), event.getY(), getWidth(), getHeight());
		return true;
	}
}
