/*
 * Six scene constants; each ordinal follows declaration order, MAIN_MENU being 0.
 */
package com.welrodor.pathwaydefenders;

public enum SceneType {
	MAIN_MENU,
	GAME,
	LOADING,
	LEVEL_SELECT,
	HOW_TO_PLAY,
	CREDITS
}
