/*
 * Level button whose release inside its bounds pauses play. It sets menuPauseScale to 0, so
 * ScaledScene passes zero elapsed time. It then opens owner.pauseScene through scene.a(..., false,
 * true, true), calls d and e with true on it, plays a click and shows the banner.
 */
package com.welrodor.pathwaydefenders;

class RestartButton extends org.andengine.c.f.f {

	private boolean pressed;
	final LevelScene owner;
	
	RestartButton(LevelScene pScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		pressed = false;
		this.owner = pScene;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.e() == 0)
		{
			// Press feedback goes to owner.menuButton through its e, not to this object's own e.
			this.owner.menuButton.e(1);
			pressed = true;
		}
		else if (pSceneTouchEvent.e() == 2)
		{
			if (pressed)
			{
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					this.owner.menuButton.e(1);
					// A move that stays inside keeps value 1 and returns false; a move outside
					// resets it to 0.
					return false;
				}
				else
				{				
					this.owner.menuButton.e(0);
				}
			}
		}
		else if (pSceneTouchEvent.e() == 1)
		{
			if (pressed)
			{				
				// Reset before the bounds test, so it happens on every release that follows a
				// press.
				this.owner.menuButton.e(0);
				
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					// Set before the pause scene opens, which freezes the level's elapsed time
					// while the menu is shown.
					TowerDefenseActivity.menuPauseScale = 0.0f;
					this.owner.scene.a(this.owner.pauseScene, false, true, true);
					this.owner.pauseScene.d(true);
					this.owner.pauseScene.e(true);
					TowerDefenseActivity.soundManager.playClick();
					this.owner.showBanner();
				}
				
				pressed = false;
			}
		}
		
		return true;
	}
}
