/*
 * Keeps the running TowerDefenseActivity in a static field so any class can reach it; setActivity
 * must run before switchScene is called.
 */
package com.welrodor.pathwaydefenders;

public class ActivityHolder {

		public static TowerDefenseActivity activity;
		
		public static void setActivity(TowerDefenseActivity pActivity)
		{
			activity = pActivity;
		}
		
		public static void switchScene(SceneType pScene, org.andengine.c.d.e pNewScene)
		{
			activity.l().a(pNewScene);
			TowerDefenseActivity.gameState = pScene;
		}
}
