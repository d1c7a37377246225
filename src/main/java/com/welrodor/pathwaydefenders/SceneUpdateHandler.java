package com.welrodor.pathwaydefenders;

class SceneUpdateHandler implements org.andengine.b.b.d {
    final TowerDefenseActivity activity;
    
    SceneUpdateHandler(final TowerDefenseActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void b_(float pSecondsElapsed) {
		if (TowerDefenseActivity.shakeOffset > 0) { TowerDefenseActivity.shakeOffset-= (float) pSecondsElapsed; }
		
		switch(TowerDefenseActivity.gameState){
		case MAIN_MENU:
			TowerDefenseActivity.gameScene.a(pSecondsElapsed);
			break;
		case GAME:
			TowerDefenseActivity.gameLevel.a(TowerDefenseActivity.towerScale * pSecondsElapsed * TowerDefenseActivity.creepScale * TowerDefenseActivity.gameSpeed);
			break;
		case LOADING:
			TowerDefenseActivity.menuScene.a(pSecondsElapsed);
			break;
		case LEVEL_SELECT:
			TowerDefenseActivity.creditsScene.a(pSecondsElapsed);
			break;
		case HOW_TO_PLAY:
			TowerDefenseActivity.howToPlayScene.a(pSecondsElapsed);
			break;
		case CREDITS:
			TowerDefenseActivity.levelSelectScene.a(pSecondsElapsed);
			break;
		default:
			break;
		}
	}

	@Override
	public void t_() {
		
		
	}
	
}
