/*
 * Eight enemy states: walking or dying, each toward one of four directions.
 */
package com.welrodor.pathwaydefenders.enemy;

public enum EnemyState {
	WALK_RIGHT,
	WALK_LEFT,
	WALK_UP,
	WALK_DOWN,
	DYING_RIGHT,
	DYING_LEFT,
	DYING_UP,
	DYING_DOWN
}
