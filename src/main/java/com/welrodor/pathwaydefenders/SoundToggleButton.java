/*
 * Touch handling for the help scene's sound toggle, which uses values 0 and 1 of e() with sound on
 * and 2 and 3 with sound off. The odd value shows while the finger is down inside. For example,
 * with sound on and S() at 0: a down sets 1, dragging out sets 0, dragging back sets 1, and
 * releasing inside sets 2 and turns sound off.
 */
package com.welrodor.pathwaydefenders;

class SoundToggleButton extends org.andengine.c.f.f {
	final HelpScene scene;
	
	private boolean pressed = false;
	
	SoundToggleButton(final HelpScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pSpriteVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.e() == 0) {//down
			// Only S() equal to 0 maps to 1; any other value maps to 3.
			if (S() == 0) {
				e(1);
			}
			else {
				e(3);
			}
			
			pressed = true;
		}
		else if (pSceneTouchEvent.e() == 2) {//move
			if (pressed) {
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
					if (S() < 2) {
						e(1);
					}
					else {
						e(3);
					}
					return false;
				}
				else {
					if (S() < 2) {
						e(0);
					}
					else {
						e(2);
					}
				}
			}
		}
		else if (pSceneTouchEvent.e() == 1) {//up
			if (pressed) {
				// On release the branch is chosen by the sound manager's state, not by S().
				if (TowerDefenseActivity.soundManager.isSoundOn()) {
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
						e(2);
						
						TowerDefenseActivity.soundManager.setSoundOn(false);
						// Both toggles elsewhere get the same value, so all three buttons match
						// the new sound state.
						TowerDefenseActivity.mainMenuScene.soundToggle.e(2);
						TowerDefenseActivity.creditsScene.musicToggleButton.e(2);
					}
					else {
						e(0);
					}
				}
				else {
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
						e(0);
						
						TowerDefenseActivity.soundManager.setSoundOn(true);
						// The click and the music start only after sound is switched on.
						TowerDefenseActivity.soundManager.playClick();
						TowerDefenseActivity.soundManager.playMusic();
						TowerDefenseActivity.mainMenuScene.soundToggle.e(0);
						TowerDefenseActivity.creditsScene.musicToggleButton.e(0);
					}
					else {
						e(2);
					}
				}
				
				pressed = false;
			}
		}
		
		return true;
	}
}
