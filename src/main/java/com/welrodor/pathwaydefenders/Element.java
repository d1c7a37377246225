/*
 * Fixed set of three element constants, one of them NONE.
 */
package com.welrodor.pathwaydefenders;

public enum Element {
	NONE,
	FIRE,
	ICE
}
