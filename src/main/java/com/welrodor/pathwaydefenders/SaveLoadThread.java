/*
 * Rebuilds a saved game from the private "save" preferences on its own thread, then hands control
 * back to the game scene. It sets speedScale to 0 and stores the saved level number before calling
 * loadLevel. Wave, time, lives and money are then restored, and towers and creeps are rebuilt from
 * two delimited strings and placed into the game's towers grid, creeps list and scene. Creeps
 * whose deploy time is later than the restored elapsed time go into the list but not into the
 * scene. The closing steps match IntroThread's: switch to the GAME scene, enable its two flags,
 * stop sound and hide the banner.
 */
package com.welrodor.pathwaydefenders;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrodor.pathwaydefenders.enemy.Bat;
import com.welrodor.pathwaydefenders.enemy.BlackMage;
import com.welrodor.pathwaydefenders.enemy.Devil;
import com.welrodor.pathwaydefenders.enemy.EnemyState;
import com.welrodor.pathwaydefenders.enemy.Ghost;
import com.welrodor.pathwaydefenders.enemy.IceDragon;
import com.welrodor.pathwaydefenders.enemy.LavaTroll;
import com.welrodor.pathwaydefenders.enemy.Ogre;
import com.welrodor.pathwaydefenders.enemy.RedSpider;
import com.welrodor.pathwaydefenders.enemy.Skeleton;
import com.welrodor.pathwaydefenders.enemy.SkeletonRunner;

import org.andengine.c.c_2;

//Save loading thread
class SaveLoadThread extends Thread {
	//The game instance
	final LevelScene game;

	//Constructor
	SaveLoadThread (LevelScene game) {
		this.game = game;
	}

	/**
	 * Every value read below falls back to a default when its key is absent, so a partial save
	 * still loads with wave 1, time 0, 20 lives and 15 money.
	 */
	@Override
	public void run () {
		//Set the screen speed to 0
		TowerDefenseActivity.speedScale = 0;

		//Fetch the previous data
		SharedPreferences prefs = ActivityHolder.activity.getSharedPreferences("save", Context.MODE_PRIVATE);

		//Set the level number
		game.levelNumber = prefs.getInt("level", 1);

		//Load the game
		game.loadLevel();

		//Load up the information
		game.currentWave = prefs.getInt("currentWave",1);
		// The restored elapsed time is what each creep's deploy time is compared with further
		// down.
		game.elapsedTime = prefs.getFloat("currentTime",0);
		game.lives = prefs.getInt("numLives", 20);
		// The text is refreshed right after each value so the on-screen counters match the
		// restored numbers.
		game.livesText.a(Integer.toString(game.lives));
		game.money = prefs.getInt("money", 15);
		game.moneyText.a(Integer.toString(game.money));

		//Load up towers, but only if there are towers to load
		if (!prefs.getString("towers", "").equals("")) {

			String towerString = prefs.getString("towers", "");
			// Entries are comma-separated, each holding six underscore-separated fields:
			// class_row_col_x_y_level. For example,
			// "com.welrodor.pathwaydefenders.IceTower_2_5_300.0_120.0_3" gives row 2, col 5, x
			// 300, y 120 and level 3, stored at towers[2][5].
			String[] towers = towerString.split(",");

			//Load up the towers
			for (int i = 0; i < towers.length; i++) {
				//Get the current saved tower information
				String[] info = towers[i].split("_");

				//parse up our data
				String towerClass = info[0];
				// The grid is indexed [row][col], but the tower constructors take col before row.
				int row = Integer.parseInt(info[1]);
				int col = Integer.parseInt(info[2]);
				float x = Float.parseFloat(info[3]);
				float y = Float.parseFloat(info[4]);
				// A class name other than FireTower or IceTower falls through to ShockTower.
				int level = Integer.parseInt(info[5]);

				//Load up the tower's class
				if (towerClass.equals("com.welrodor.pathwaydefenders.FireTower"))
					game.towers[row][col] = new FireTower(x, y, game.fireTowerSheet, ActivityHolder.activity.n(), col, row);

				else if (towerClass.equals("com.welrodor.pathwaydefenders.IceTower"))
					game.towers[row][col] = new IceTower(x, y, game.iceTowerSheet, ActivityHolder.activity.n(), col, row);

				else
					game.towers[row][col] = new ShockTower(x, y, game.electricTowerSheet, ActivityHolder.activity.n(), col, row);

				//Upgrade the tower to the specified level
				game.towers[row][col].upgradeToLevel(level);

				//Mark the tile as built on
				game.tiles[row][col].tileType = TileType.BUILT_ON;

				//Add to the scene for drawing and touch handling
				game.scene.a((c_2) game.towers[row][col]);
				// The two casts pick two different overloads of the scene's a method, so the same
				// tower is registered twice under different types.
				game.scene.a((org.andengine.c.d.d) game.towers[row][col]);

				game.towers[row][col].c(1000 + ( int ) game.towers[row][col].l());
			}
		}

		//Load up our creeps
		String creepString = prefs.getString("creeps", "");
		// split takes a regular expression, so the pipe has to be escaped; unescaped it would be
		// the alternation operator.
		String[] sections = creepString.split("\\|");

		//The third section holds the enemy data
		String[] creepEntries = sections[2].split(",");

		//Spawn in the creeps if there were any
		for (int i = 0; i < creepEntries.length; i++) {
			//Parse to get the creeps
			String[] creepInfo = creepEntries[i].split("@");

			// Each creep entry has nine '@'-separated fields: name, x, y, state, deploy time,
			// bounty, health, burn timer, slow timer.
			float x = Float.parseFloat(creepInfo[1]);
			float y = Float.parseFloat(creepInfo[2]);
			// EnemyState.valueOf needs the exact constant name and throws IllegalArgumentException
			// for any other string.
			EnemyState state = EnemyState.valueOf(creepInfo[3]);
			float deployTime = Float.parseFloat(creepInfo[4]);
			int bounty = Integer.parseInt(creepInfo[5]);
			float burnTimer = Float.parseFloat(creepInfo[7]);
			// Health (field 6) is not read here; it is applied after the creep is constructed.
			float slowTimer = Float.parseFloat(creepInfo[8]);

			//Spawn in the creep
			if (creepInfo[0].equals("Skeleton")) {
				// The sheet is chosen by comparing the saved name with the level's primary skin,
				// and every other name uses the secondary sheet, so each level draws its creeps
				// from at most two sheets.
				if (game.creepSkinPrimary.equals("Skeleton"))
					game.creeps.add(new Skeleton(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new Skeleton(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Skeleton Runner")) {
				if (game.creepSkinPrimary.equals("Skeleton Runner"))
					game.creeps.add(new SkeletonRunner(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new SkeletonRunner(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Red Spider")) {
				if (game.creepSkinPrimary.equals("Red Spider"))
					game.creeps.add(new RedSpider(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new RedSpider(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Ogre")) {
				if (game.creepSkinPrimary.equals("Ogre"))
					game.creeps.add(new Ogre(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new Ogre(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Lava Troll")) {
				if (game.creepSkinPrimary.equals("Lava Troll"))
					game.creeps.add(new LavaTroll(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new LavaTroll(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Ghost")) {
				if (game.creepSkinPrimary.equals("Ghost"))
					game.creeps.add(new Ghost(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new Ghost(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Devil")) {
				if (game.creepSkinPrimary.equals("Devil"))
					game.creeps.add(new Devil(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new Devil(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Bat")) {
				if (game.creepSkinPrimary.equals("Bat"))
					game.creeps.add(new Bat(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new Bat(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Ice Dragon")) {
				if (game.creepSkinPrimary.equals("Ice Dragon"))
					game.creeps.add(new IceDragon(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new IceDragon(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			else if (creepInfo[0].equals("Black Mage")) {
				if (game.creepSkinPrimary.equals("Black Mage"))
					game.creeps.add(new BlackMage(x, y, game.creepSheetPrimary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));

				else
					game.creeps.add(new BlackMage(x, y, game.creepSheetSecondary, game.healthBarTexture, ActivityHolder.activity.n(), state, deployTime, bounty));
			}

			// The creep just built is the last element of the list, so size()-1 reaches it. Its
			// health is overwritten with the saved value after construction.
			game.creeps.get(game.creeps.size()-1).health = Float.parseFloat(creepInfo[6]);

			// Only a positive timer is restored, so a zero timer leaves the creep with its default
			// burn state.
			if (burnTimer > 0) {
				game.creeps.get(game.creeps.size()-1).burnTimer = burnTimer;

				//Show the correct animation
				if (game.creeps.get(game.creeps.size()-1).burnEffect.b() == false) {
					// The effect is started only when burnEffect.b() returns false, so an effect
					// already in that state is not started again.
					game.creeps.get(game.creeps.size()-1).burnEffect.t_();
					game.creeps.get(game.creeps.size()-1).burnEffect.c(true);
				}
			}

			//Set the tint colour
			if (slowTimer > 0) {
				// A slowed creep gets the RGBA tint (0.4, 0.6, 1.0, 1.0) and its saved timer. The
				// slow factor is not saved and is always reset to 0.7.
				game.creeps.get(game.creeps.size()-1).a(0.4f, 0.6f, 1.0f, 1.0f);
				game.creeps.get(game.creeps.size()-1).slowTimer = slowTimer;
				game.creeps.get(game.creeps.size()-1).slowFactor = 0.7f;
			}

			//Re-add the creep to the scene only if it has already been deployed
			if (game.elapsedTime >= deployTime)
				game.scene.a((c_2) game.creeps.get(game.creeps.size()-1));
		}

		// This call runs only after every tower and creep has been attached, just before the scene
		// switch.
		game.scene.b(true);

		//Switch back to the game scene
		ActivityHolder.switchScene(SceneType.GAME, game.scene);

		//Set touch and background to true
		game.scene.d(true);
		game.scene.e(true);

		//Stop sound
		TowerDefenseActivity.soundManager.stop();

		//Hide the banner
		game.hideBanner();
	}
}
