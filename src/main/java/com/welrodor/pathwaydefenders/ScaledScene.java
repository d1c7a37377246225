package com.welrodor.pathwaydefenders;

// Scene whose elapsed time is multiplied by the game's speed factors.

class ScaledScene extends org.andengine.c.d.e
{	
	final LevelScene owner;
	
	ScaledScene(LevelScene pOwner)
	{
		super();
		this.owner = pOwner;
	}
	
	@Override
	public void a(float pSecondsElapsed)
	{
		// Any factor of 0 stops time. For example, 2 × 1 × 1 turns 0.016 s into 0.032 s.
		super.a(pSecondsElapsed * TowerDefenseActivity.doubleSpeedScale * TowerDefenseActivity.speedScale * TowerDefenseActivity.menuPauseScale);
	}
}
