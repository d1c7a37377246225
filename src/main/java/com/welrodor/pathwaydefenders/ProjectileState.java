/*
 * Two projectile states: FLYING and EXPLODE, with ordinals 0 and 1.
 */
package com.welrodor.pathwaydefenders;

public enum ProjectileState {
	FLYING, 
	EXPLODE
}
