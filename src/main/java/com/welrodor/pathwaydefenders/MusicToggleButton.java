/*
 * Sound switch for the credits scene that uses the same four-value press handling as the level
 * speed toggle. On release it flips soundManager's sound flag. Whenever the flag changes, it also
 * calls e on mainMenuScene.soundToggle and howToPlayScene.musicButton with the same value, 2 for
 * off and 0 for on. This keeps all three switches matching.
 */
package com.welrodor.pathwaydefenders;

class MusicToggleButton extends org.andengine.c.f.f
{	
	private boolean pressed;
	final CreditsScene owner;
	
	MusicToggleButton(CreditsScene pScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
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
			if (S() == 0)
			{
				e(1);
			}
			else
			{
				e(3);
			}
			pressed = true;
		}
		else if (pSceneTouchEvent.e() == 2)
		{
			if (pressed)
			{
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					if (S() < 2)
					{
						e(1);
					}
					else
					{
						e(3);
					}
					return false;
				}
				else
				{				
					if (S() < 2)
					{
						e(0);
					}
					else
					{
						e(2);
					}
				}
			}
		}
		else if (pSceneTouchEvent.e() == 1)
		{
			if (pressed)
			{
				// The branch is chosen by isSoundOn(), not by S(). A release outside the bounds
				// passes e the resting value that matches the current flag.
				if (TowerDefenseActivity.soundManager.isSoundOn())
				{
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
							&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
					{
						e(2);
						// No click plays when turning sound off. When turning it back on, the
						// click comes only after setSoundOn(true).
						TowerDefenseActivity.soundManager.setSoundOn(false);
						// Both other screens' switches are set here, so they must already exist
						// whenever this button can be released.
						TowerDefenseActivity.mainMenuScene.soundToggle.e(2);
						TowerDefenseActivity.howToPlayScene.musicButton.e(2);
					}
					else
					{
						e(0);
					}
				}
				else
				{
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
							&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
					{
						e(0);
						TowerDefenseActivity.soundManager.setSoundOn(true);
						TowerDefenseActivity.soundManager.playClick();
						// Music is restarted explicitly; turning the flag back on does not start
						// it.
						TowerDefenseActivity.soundManager.playMusic();
						TowerDefenseActivity.mainMenuScene.soundToggle.e(0);
						TowerDefenseActivity.howToPlayScene.musicButton.e(0);
					}
					else
					{
						e(2);
					}
				}
			
				// Reset on every release, inside or out.
				pressed = false;
				
			}
		}
		
		return true;
	}
}
