/*
 * Handles touches for the help scene's button that returns to the main menu. A down arms the
 * button, moves keep checking that the finger is still inside, and only an up inside the bounds
 * plays a click, resets the info panel's scroll, calls d(false) and e(false) on the help scene,
 * switches to the main menu and calls d(true) and e(true) on it.
 */
package com.welrodor.pathwaydefenders;

class MainMenuButton extends org.andengine.c.f.f {
	final HelpScene scene;
	private boolean pressed;
	
	MainMenuButton(final HelpScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pSpriteVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObjectManager);
		this.scene = scene;
		this.pressed = false;
	}
	
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.e() == 0) {//down
			e(1);
			pressed = true;
		}
		else if (pSceneTouchEvent.e() == 2) {//move
			if (pressed) {
				// The bounds test is strict, so a local coordinate of exactly 0, E() or F() counts
				// as outside.
				if (pTouchAreaLocalX> 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
					e(1);
					// This is the only path that returns false; every other event returns true.
					return false;
				}
				else {
					e(0);
				}
			}
		}
		else if (pSceneTouchEvent.e() == 1) {//up
			if (pressed) {
				e(0);
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
					TowerDefenseActivity.soundManager.playClick();
					
					scene.infoPanel.content.resetScroll();
					scene.scene.d(false);
					scene.scene.e(false);
					
					ActivityHolder.switchScene(SceneType.MAIN_MENU, TowerDefenseActivity.mainMenuScene.getScene());
					
					TowerDefenseActivity.mainMenuScene.getScene().d(true);
					TowerDefenseActivity.mainMenuScene.getScene().e(true);
				}
			}
			// Cleared on every up, whether or not the release was inside, so a new gesture must
			// begin with a down.
			pressed = false;
		}
		
		return true;
	}
}
