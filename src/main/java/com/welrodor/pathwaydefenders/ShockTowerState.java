/*
 * Lists the two states a shock tower can have: NORMAL and SHOOTING.
 */
package com.welrodor.pathwaydefenders;

public enum ShockTowerState
{
	NORMAL, SHOOTING;
	
	private ShockTowerState() {}
}
