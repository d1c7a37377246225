/*
 * Drives the main menu's credits button from touch events. A press calls e(1) on the owner's
 * creditsButton, and a move keeps or clears it depending on whether the point stays inside. A
 * release inside calls d(false) and e(false) on the menu scene, switches to the credits scene,
 * calls d(true) and e(true) on it, and plays a click.
 */
package com.welrodor.pathwaydefenders;

class CreditsButton extends org.andengine.c.f.f {

	final MainMenuScene owner;

	CreditsButton(MainMenuScene owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObject) {

		super(pX, pY, pTextureRegion, pVertexBufferObject);

		this.owner = owner;

	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, 
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.e() == 0) { // touch down
			owner.creditsButton.e(1);
		} else if (pSceneTouchEvent.e() == 2) { // touch move

			if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
					&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
				owner.creditsButton.e(1);
				// Returning false on an in-bounds move leaves the event unhandled; every other
				// path returns true.
				return false;
			} else {
				owner.creditsButton.e(0);
			}
		} else if (pSceneTouchEvent.e() == 1) { // touch up
			// e(0) runs on every release, inside or not, so the button never stays in the e(1)
			// look after the finger lifts.
			owner.creditsButton.e(0);
			if (pTouchAreaLocalX > 0
					&& pTouchAreaLocalX < E()
					&& pTouchAreaLocalY > 0
					&& pTouchAreaLocalY < F()) {
				owner.scene.d(false);
				owner.scene.e(false);
				ActivityHolder.switchScene(SceneType.CREDITS,
						TowerDefenseActivity.creditsScene.getScene());
				// This mirrors the d(false)/e(false) pair applied to the menu scene, applying the
				// same two calls with true to the scene being entered.
				TowerDefenseActivity.creditsScene.getScene()
						.d(true);
				TowerDefenseActivity.creditsScene.getScene()
						.e(true);
				TowerDefenseActivity.soundManager.playClick();
			}
		}

		return true;
	}

}
