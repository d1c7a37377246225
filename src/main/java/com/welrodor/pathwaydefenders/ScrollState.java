/*
 * Lists three scroll states, SITTING, SCROLLING and MOMENTUM, and has no behaviour.
 */
package com.welrodor.pathwaydefenders;

public enum ScrollState {
	SITTING,
	SCROLLING,
	MOMENTUM
}
