package com.welrodor.pathwaydefenders;

class LevelData {
	//The parent game instance
	final LevelScene game;

	//The name and description
	String name;
	String description;

	//The creep array
	CreepSpawnInfo[] spawns;

	//Parent game
	LevelData (LevelScene game) {
		this.game = game;
	}
}
