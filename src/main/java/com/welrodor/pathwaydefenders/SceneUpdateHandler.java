/*
 * On each b_ call, counts down the shared ad cooldown and passes the elapsed seconds to the one
 * screen that gameState selects; t_ does nothing.
 */
package com.welrodor.pathwaydefenders;

class SceneUpdateHandler implements org.andengine.b.b.d {
    final TowerDefenseActivity activity;
    
    SceneUpdateHandler(final TowerDefenseActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void b_(float pSecondsElapsed) {
		// The cooldown is only counted down while positive, so it can end slightly below zero
		// (0.01 - 0.016 = -0.006) and stays there until it is reset to 60.
		if (TowerDefenseActivity.adCooldown > 0) { TowerDefenseActivity.adCooldown-= pSecondsElapsed; }
		
		switch(TowerDefenseActivity.gameState){
		case MAIN_MENU:
			TowerDefenseActivity.mainMenuScene.update(pSecondsElapsed);
			break;
		case GAME:
			// Only the level gets scaled time. With doubleSpeedScale 2 and the other scales at 1,
			// 0.016 s becomes 0.032 s, and any factor of 0 freezes the level.
			TowerDefenseActivity.gameLevel.update(TowerDefenseActivity.doubleSpeedScale * pSecondsElapsed * TowerDefenseActivity.menuPauseScale * TowerDefenseActivity.speedScale);
			break;
		case LOADING:
			TowerDefenseActivity.loadingScreen.update(pSecondsElapsed);
			break;
		case LEVEL_SELECT:
			TowerDefenseActivity.levelSelectScene.update(pSecondsElapsed);
			break;
		case HOW_TO_PLAY:
			TowerDefenseActivity.howToPlayScene.update(pSecondsElapsed);
			break;
		case CREDITS:
			TowerDefenseActivity.creditsScene.updatePanel(pSecondsElapsed);
			break;
		default:
			break;
		}
	}

	@Override
	public void t_() {
		
		
	}
	
}
