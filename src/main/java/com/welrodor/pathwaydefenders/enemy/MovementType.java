/*
 * The movement kind an enemy sets: AIR for Bat, and LAND for BlackMage and Devil.
 */
package com.welrodor.pathwaydefenders.enemy;

public enum MovementType {
	LAND,
	AIR
}
