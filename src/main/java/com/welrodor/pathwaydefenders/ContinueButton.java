/*
 * Handles touches on the main menu's continue button, dispatching on the event's e() code (the
 * inline comments mark 0, 2 and 1 as down, move and up). It calls e(...) on the owner's
 * continueButton as the touch enters or leaves. A release inside calls d(false) and e(false) on
 * the menu scene, switches to the loading scene and builds a LevelScene with no level argument.
 * When S() is 2, a release inside only plays the denial click.
 */
package com.welrodor.pathwaydefenders;

class ContinueButton extends org.andengine.c.f.f {

	final MainMenuScene owner;

	ContinueButton(MainMenuScene owner, float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {

		super(pX, pY, pTextureRegion, pVertexBufferObject);

		this.owner = owner;

	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// MainMenuScene calls e(2) on this button when the "save" preferences hold no "level" key,
		// so this branch keeps the button from starting a game.
		if (S() != 2) {
			if (pSceneTouchEvent.e() == 0) { // touch down
				owner.continueButton.e(1);
			} else if (pSceneTouchEvent.e() == 2) { // touch move

				// The bounds test uses strict comparisons, so a point exactly at 0, E() or F()
				// counts as outside.
				if (pTouchAreaLocalX > 0
						&& pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0
						&& pTouchAreaLocalY < F()) {
					owner.continueButton.e(1);
					// This is the only path that returns false, so an in-bounds move is not
					// reported as handled.
					return false;
				} else {
					owner.continueButton.e(0);
				}
			} else if (pSceneTouchEvent.e() == 1) { // touch up
				owner.continueButton.e(0);
				if (pTouchAreaLocalX > 0
						&& pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0
						&& pTouchAreaLocalY < F()) {
					owner.scene.d(false);
					owner.scene.e(false);
					// The loading scene is switched in before LevelScene is constructed, so that
					// scene is already requested while the level builds.
					ActivityHolder.switchScene(SceneType.LOADING,
							TowerDefenseActivity.loadingScreen.getScene());
					TowerDefenseActivity.gameLevel = new LevelScene();
					TowerDefenseActivity.soundManager.playClick();
				}
			}
		} else {
			if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
					&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
				if (pSceneTouchEvent.e() == 1) {
					TowerDefenseActivity.soundManager.playClickDenial();
				}
			}
		}

		return true;
	}

}
