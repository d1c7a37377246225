/*
 * Three tile constants: BUILDABLE, BUILT_ON and PATH, with ordinals 0 to 2.
 */
package com.welrodor.pathwaydefenders;

public enum TileType {	
	BUILDABLE, 
	BUILT_ON,
	PATH
}
