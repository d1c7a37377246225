/*
 * Viewport holding one LevelMapContent and a scroll bar sprite. It passes its touches to the
 * content's scroll detector and clips drawing to its own bounds with a GL scissor. It keeps the
 * momentum state that LevelMapContent updates, so updateMomentum must be called every frame with
 * elapsed seconds for the content to coast after release.
 */
package com.welrodor.pathwaydefenders;

import android.opengl.GLES20;

public class LevelMapScroller extends org.andengine.c.c.a_2 {

	org.andengine.input.a.b.d scrollDetector;

	ScrollState scrollState = ScrollState.SITTING;

	/**
	 * This, lastMomentum and scrollDelta are the three values averaged with each new drag velocity
	 * in LevelMapContent.
	 */
	float momentum = 0;
	float lastMomentum = 0;
	float scrollDelta = 0;
	/**
	 * applyMomentum decays with this value; the constructor's friction parameter goes to the
	 * content instead.
	 */
	float friction = 600;

	LevelMapContent content;

	org.andengine.c.f.e scrollBar;

	public LevelMapScroller(float pX, float pY, float pWidth, float pHeight,
			float friction, org.andengine.opengl.d.e pVertexBufferObject) {

		super(pX, pY, pWidth, pHeight, pVertexBufferObject);

		a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		i(0);

		content = new LevelMapContent(this, 0, 0, pWidth, 0, friction,
				pVertexBufferObject);
		// The content starts at height 0 and learns this height here, before any child is added
		// and its limits computed.
		content.minOffset = pHeight;

		a(content);

		scrollBar = new org.andengine.c.f.e(pWidth
				- TowerDefenseActivity.scrollBarRegion.b(), 0,
				TowerDefenseActivity.scrollBarRegion, pVertexBufferObject);
		scrollBar.a(false);
		a(scrollBar);

	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Check if the scene is already sliding
		if (scrollState == ScrollState.MOMENTUM) {
			momentum = 0;
			scrollDelta = 0;
			lastMomentum = 0;
			scrollState = ScrollState.SITTING;
		}

		// Pass touch events to the scroll detector
		scrollDetector.b(pSceneTouchEvent);

		return true;

	}

	@Override
	protected void a_(org.andengine.opengl.util.e pGLState,
			org.andengine.b.a.a_2 pCamera) {

		// glScissor takes window coordinates measured from the bottom, so the y term starts from
		// screenHeight. sx and sy rescale by screen size over the camera's m() and n(). The
		// pGLState calls before and after bracket the scissored drawing of children.
		float pData[] = d(k(), l());

		pGLState.o();
		pGLState.a();

		float sx = ((float) TowerDefenseActivity.screenWidth)
				/ pCamera.m();
		float sy = ((float) TowerDefenseActivity.screenHeight)
				/ pCamera.n();

		// Clip drawing to the bounds of this entity
		GLES20.glScissor((int) ((pData[0] - k()) / sx),
				(int) ((TowerDefenseActivity.screenHeight - pData[1]
						+ l() - F()) / sy),
				(int) (E() / sx), (int) (F() / sy));

		super.a_(pGLState, pCamera);

		pGLState.b();
		pGLState.p();

	}

	public void updateMomentum(float dt) {
		content.applyMomentum(dt);
	}
}
