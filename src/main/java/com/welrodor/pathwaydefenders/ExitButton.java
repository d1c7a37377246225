/*
 * Handles touches on the exit sprite: a press arms it, a move checks whether the finger is still
 * inside, and a release inside plays a click and finishes the activity.
 */
package com.welrodor.pathwaydefenders;

class ExitButton extends org.andengine.c.f.f {

	final MainMenuScene owner;

	/**
	 * Set only by a touch down on this button, so move and up events from a gesture that began
	 * elsewhere are ignored.
	 */
	private boolean pressed = false;

	ExitButton(MainMenuScene owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObject) {

		super(pX, pY, pTextureRegion, pVertexBufferObject);

		this.owner = owner;

	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.e() == 0) { // touch down
			e(1);
			pressed = true;
		} else if (pSceneTouchEvent.e() == 2) { // touch move

			if (pressed) {
				if (pTouchAreaLocalX > 0
						&& pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0
						&& pTouchAreaLocalY < F()) {

					e(1);
					return false;
				} else {
					e(0);
				}
			}

		} else if (pSceneTouchEvent.e() == 1) { // touch up

			if (pressed) {
				e(0);
				if (pTouchAreaLocalX > 0
						&& pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0
						&& pTouchAreaLocalY < F()) {
					TowerDefenseActivity.soundManager.playClick();
					ActivityHolder.activity.finish();
				}
			}

			// Cleared on every up event, inside or not, so the next gesture must start with a new
			// press.
			pressed = false;

		}

		return true;
	}

}
