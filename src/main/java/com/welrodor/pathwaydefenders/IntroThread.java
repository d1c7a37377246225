package com.welrodor.pathwaydefenders;

//Intro cutscene of the level
class IntroThread extends Thread {
	//The game instance
	final LevelScene game;

	//Main constructor
	IntroThread (LevelScene game) {
		//Call the super
		super();

		//Grab the current game
		this.game = game;
	}

	@Override
	public void run () {
		//Load the level
		game.loadLevel();

		// The sleep runs on this worker thread, so it holds the intro for 3.1 seconds without
		// blocking the caller; if interrupted, the scene switch still happens.
		try {
			//Pause before switching to the game scene
			Thread.sleep(3100);
		}

		catch (InterruptedException e) {
			e.printStackTrace();
		}

		//Switch back to the game scene
		ActivityHolder.switchScene(SceneType.GAME, game.scene);

		//Set touch and background to true
		game.scene.d(true);
		game.scene.e(true);

		//Stop sound
		TowerDefenseActivity.soundManager.stop();

		//Hide the banner
		game.hideBanner();
	}
}
