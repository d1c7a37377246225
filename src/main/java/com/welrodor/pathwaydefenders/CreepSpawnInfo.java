package com.welrodor.pathwaydefenders;

class CreepSpawnInfo {
	//The creep type
	String creepType;

	//The spawn time for a new wave
	float spawnTime;

	//The count of the creeps in this spawn
	int count;

	//The game instance
	final LevelScene game;

	//Constructor
	CreepSpawnInfo (LevelScene game, String creepType, float spawnTime, int spawns) {
		//Grab the game
		this.game = game;

		//Set the properties
		this.creepType = creepType;
		this.spawnTime = spawnTime;
		count = spawns;
	}
}
