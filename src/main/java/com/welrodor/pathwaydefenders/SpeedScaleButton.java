/*
 * Level button whose release inside its bounds toggles double speed; e.g. ScaledScene turns 0.016
 * s into 0.032 s at 2. Visual values go to owner.speedButton through e: 1 while held, 0 at normal
 * speed and 2 at double speed.
 */
package com.welrodor.pathwaydefenders;

// Toggles the speed multiplier TowerDefenseActivity.doubleSpeedScale between 1 and 2.
class SpeedScaleButton extends org.andengine.c.f.f
{	
	private boolean pressed;
	final LevelScene owner;
	
	SpeedScaleButton(LevelScene pScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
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
			this.owner.speedButton.e(1);
			pressed = true;
		}
		else if (pSceneTouchEvent.e() == 2)
		{
			if (pressed)
			{
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					this.owner.speedButton.e(1);
					return false;
				}
				else
				{		
					// Leaving the bounds restores the resting value for the current speed, not
					// simply 0.
					if (TowerDefenseActivity.doubleSpeedScale == 1.0f)
					{
						this.owner.speedButton.e(0);
					}
					else
					{
						this.owner.speedButton.e(2);
					}
				}
			}
		}
		
		else if (pSceneTouchEvent.e() == 1)
		{
			if (pressed)
			{			
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					// The branch is chosen by doubleSpeedScale, so the speed and the value passed
					// to e always change together.
					if (TowerDefenseActivity.doubleSpeedScale == 1.0f)
					{
						this.owner.speedButton.e(2);
						TowerDefenseActivity.doubleSpeedScale = 2.0f;
					}
					else
					{
						this.owner.speedButton.e(0);
						TowerDefenseActivity.doubleSpeedScale = 1.0f;
					}
					// The click plays in both directions but only for a release inside the bounds.
					TowerDefenseActivity.soundManager.playClick();
				}
				
				// Reset on every release.
				pressed = false;
				
			}
		}
		
		return true;
	}
}
