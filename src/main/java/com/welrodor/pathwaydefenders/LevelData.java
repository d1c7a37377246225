package com.welrodor.pathwaydefenders;

/**
 * Per-level wave setup: the two creep skins the wave loads and its spawn entries.
 */
class LevelData {
	//The parent game instance
	final LevelScene game;

	//The creep skins the wave loads
	String primarySkin;
	String secondarySkin;

	//The creep array
	CreepSpawnInfo[] spawns;

	//Parent game
	LevelData (LevelScene game) {
		this.game = game;
	}
}
