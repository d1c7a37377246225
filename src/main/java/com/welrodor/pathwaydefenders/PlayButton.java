/*
 * Main menu play button that reacts to moves and releases only after a touch down on itself,
 * tracked by pressed. A release inside calls the owner's showAd and applies d(false)/e(false) to
 * the menu. It then switches to the level select scene, applies d(true)/e(true) to it, and moves
 * the camera to that scene's currentPage.
 */
package com.welrodor.pathwaydefenders;

class PlayButton extends org.andengine.c.f.f {

	final MainMenuScene owner;

	/**
	 * Set on touch down and cleared on every release, so a touch that starts elsewhere and ends
	 * here does nothing.
	 */
	private boolean pressed = false;

	PlayButton(MainMenuScene owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObject) {

		super(pX, pY, pTextureRegion, pVertexBufferObject);

		this.owner = owner;

	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.e() == 0) { // touch down
			owner.playButton.e(1);
			pressed = true;
		} else if (pSceneTouchEvent.e() == 2) { // touch move

			if (pressed) {
				if (pTouchAreaLocalX > 0
						&& pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0
						&& pTouchAreaLocalY < F()) {

					owner.playButton.e(1);
					// An in-bounds move returns false, the only path that does.
					return false;
				} else {
					owner.playButton.e(0);
				}
			}

		} else if (pSceneTouchEvent.e() == 1) { // touch up

			if (pressed) {
				owner.playButton.e(0);
				if (pTouchAreaLocalX > 0
						&& pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0
						&& pTouchAreaLocalY < F()) {

					owner.showAd();
					owner.scene.d(false);
					owner.scene.e(false);
					ActivityHolder.switchScene(SceneType.LEVEL_SELECT,
							TowerDefenseActivity.levelSelectScene.getScene());
					TowerDefenseActivity.levelSelectScene.getScene()
							.d(true);
					TowerDefenseActivity.levelSelectScene.getScene().e(true);
					// The camera x is the middle of the current page, currentPage * screenWidth +
					// screenWidth / 2; page 1 at width 1280 gives 1920.
					ActivityHolder.activity.camera.a(
							TowerDefenseActivity.levelSelectScene.currentPage
									* TowerDefenseActivity.screenWidth
									+ TowerDefenseActivity.screenWidth / 2,
							TowerDefenseActivity.screenHeight / 2f);
					TowerDefenseActivity.soundManager.playClick();
				}
			}

			pressed = false;

		}

		return true;
	}

}
