/*
 * Credits-scene button that follows one touch through event codes 0, 2 and 1 using the pressed
 * flag. A code-1 event inside its bounds plays a click and resets the credits scroll. It then
 * calls d(false) and e(false) on the credits scene, switches to the main menu scene and calls
 * d(true) and e(true) on that scene.
 */
package com.welrodor.pathwaydefenders;

class BackToMenuButton extends org.andengine.c.f.f
{	
	private boolean pressed;
	final CreditsScene owner;
	
	BackToMenuButton(CreditsScene pScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		pressed = false;
		this.owner = pScene;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		
		// Only code 0 sets pressed, so a code 2 or 1 with no earlier code 0 changes nothing and
		// just returns true.
		if (pSceneTouchEvent.e() == 0)
		{	
			e(1);
			pressed = true;
		}
		else if (pSceneTouchEvent.e() == 2)
		{
			if (pressed)
			{
				// Both local coordinates must lie strictly between 0 and E() or F(), so a touch
				// exactly on an edge counts as outside.
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					e(1);
					// This is the only path that returns false; every other path returns true.
					return false;
				}
				else
				{				
					e(0);
				}
			}
		}
		
		else if (pSceneTouchEvent.e() == 1)
		{
			if (pressed)
			{				
				e(0);
				
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					TowerDefenseActivity.soundManager.playClick();
					this.owner.creditsPanel.content.resetScroll();
					this.owner.scene.d(false);
					this.owner.scene.e(false);
					ActivityHolder.switchScene(SceneType.MAIN_MENU, TowerDefenseActivity.mainMenuScene.getScene());
					TowerDefenseActivity.mainMenuScene.getScene().d(true);
					TowerDefenseActivity.mainMenuScene.getScene().e(true);
				}

				
				// Cleared whether or not the release landed inside, so the next sequence needs a
				// fresh code 0.
				pressed = false;
				
			}
		}
		
		return true;
	}
}
