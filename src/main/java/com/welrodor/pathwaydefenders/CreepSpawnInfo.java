package com.welrodor.pathwaydefenders;

/**
 * One wave entry in a level's spawn list: which creep type, when it spawns, and the money it pays
 * when killed.
 */
class CreepSpawnInfo {
	//The creep type
	String creepType;

	//The spawn time for a new wave
	float spawnTime;

	//The money earned for killing this creep
	int bounty;

	//The game instance
	final LevelScene game;

	//Constructor
	CreepSpawnInfo (LevelScene game, String creepType, float spawnTime, int bounty) {
		//Grab the game
		this.game = game;

		//Set the properties
		this.creepType = creepType;
		this.spawnTime = spawnTime;
		this.bounty = bounty;
	}
}
