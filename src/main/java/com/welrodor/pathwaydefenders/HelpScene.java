/*
 * Builds a help screen: a scene with two backdrop images, a scrolling panel filled with headed
 * paragraphs of game instructions and matching pictures, plus a sound toggle and a menu button.
 * All of the work happens in the constructor. Each heading and paragraph takes its second a_
 * argument from l() plus F() of the item above it, so the sections form one chain and have to be
 * built in the order shown. Callers take the finished object from getScene and call update to move
 * the scrolling panel.
 */
package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class HelpScene {
	/**
	 * The one scene every item is attached to; getScene returns this same instance each time.
	 */
	org.andengine.c.d.e scene = new org.andengine.c.d.e();
	
	/**
	 * Field initializers run before the constructor body, so ActivityHolder.activity must already
	 * be set when a HelpScene is created; if it is null, the n() call here throws a
	 * NullPointerException.
	 */
	org.andengine.c.f.e background = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.backgroundRegion, ActivityHolder.activity.n());
	/**
	 * Holds every heading, paragraph and picture through its content field, and its E() is what
	 * each centred item is measured against.
	 */
	LevelMapScroller infoPanel;
	
	/**
	 * Each text's placement reads l() and F() of the text built just before it, so the order of
	 * construction below is what keeps the sections from overlapping.
	 */
	b_2 titleText,
		objectiveText,
		
		guideTitle, 
		
		livesTitle, livesText,
		moneyTitle, moneyText,
		buildTitle, buildText,
		upgradeTitle, upgradeText,
		destroyTitle, destroyText,
		rangeTitle, rangeText,
		attributesTitle, attributesText,
		specialText, specialDetailText,
		monsterTitle, monsterText,
		pauseTitle, pauseText,
		speedTitle, speedText,
		starsTitle, starsText;
	
	/**
	 * Pictures shown beside their paragraph. Each one's position is worked out from that
	 * paragraph's l() and F() after the paragraph has been placed.
	 */
	org.andengine.c.f.e livesIcon, moneyIcon, buildIcon, 
		upgradeIcon, destroyIcon, rangeIcon, specialIcon,
		pauseIcon, speedIcon, starsIcon;
	
	org.andengine.c.f.f musicButton;
	org.andengine.c.f.f menuButton;

	public HelpScene() {
		scene.a((c_2) background);
		
		scene.a((c_2) new org.andengine.c.f.e(15, 15, TowerDefenseActivity.creditsBgRegion, 
				ActivityHolder.activity.n()));
		// The 80 taken off b() and c() is twice the 40 gap between this panel's 55 and the 15 used
		// for the image added just before it, so the same margin is kept on both sides.
		infoPanel = new LevelMapScroller(55f, 55f, TowerDefenseActivity.creditsBgRegion.b() - 80, TowerDefenseActivity.creditsBgRegion.c() - 80, 2.4f, ActivityHolder.activity.n());
		
		
		//objective
		titleText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"- Objective -", 14, ActivityHolder.activity.n());
		titleText.h(1.3f);
		// Centring formula: if infoPanel.E() were 600 and titleText.E() were 180, the first
		// argument would be (600 - 180) / 2 = 210. Every heading below uses the same formula.
		titleText.a_((infoPanel.E() - titleText.E()) / 2, 10);
		infoPanel.content.a(titleText);
		
		objectiveText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Just as the game title \"Pathway Defenders\" suggests," +
				" the\nobjective in this game is to defend the path." +
				" Monsters will\nenter onto the path at one end," +
				" attempting to escape at the\nother. The goal is to build" +
				" towers which will kill the\nmonsters before they reach the end of the path and" +
				" escape." +
				"\nThe game/level will be lost if the number of monsters\nescaping exceeds the number of lives" +
				" allocated.", 400, ActivityHolder.activity.n());
		objectiveText.h(1f);
		
		// Starts the chain. If titleText.l() gave 10 and F() gave 30, this paragraph would get 10
		// + 30 + 10 = 50.
		objectiveText.a_((infoPanel.E() - objectiveText.E()) / 2, titleText.l() + titleText.F() + 10);
		infoPanel.content.a(objectiveText);
		
		
		//guide
		guideTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"- Guide -", 10, ActivityHolder.activity.n());
		guideTitle.h(1.3f);
		
		// The gap of 30 is larger than the 12 used between later sections.
		guideTitle.a_((infoPanel.E() - guideTitle.E()) / 2, objectiveText.l() + objectiveText.F() + 30);
		infoPanel.content.a(guideTitle);
		
		
		//lives
		livesTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Lives", 10, ActivityHolder.activity.n());
		livesTitle.h(1.1f);
		
		// Gap of 20 after the guide heading, then 12 between each later section and 10 between a
		// heading and its paragraph.
		livesTitle.a_((infoPanel.E() - livesTitle.E()) / 2, guideTitle.l() + guideTitle.F() + 20);
		infoPanel.content.a(livesTitle);
		
		
		livesText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"A number beside this icon indicates how many lives" +
				"\nthere are currently left. Each time a monster gets to" +
				"\nthe end of the path and escapes a life will be lost." +
				"\nWhen the number of lives reaches 0 the game is lost.", 210, ActivityHolder.activity.n());
		livesText.h(1f);
		
		// The 130 leaves a strip before the paragraph, and livesIcon is centred inside that strip.
		livesText.a_(130, livesTitle.l() + livesTitle.F() + 10);
		infoPanel.content.a(livesText);
		
		livesIcon = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.lifeIconRegion,
				ActivityHolder.activity.n());
		// Example: with livesIcon.E() 50, the first argument is (130 - 50) / 2 = 40. With
		// livesText.F() 100 and livesIcon.F() 60, the second is livesText.l() + 20, putting the
		// icon midway along the paragraph.
		livesIcon.a_((130 - livesIcon.E()) / 2, livesText.l() + (livesText.F() - livesIcon.F()) / 2);
		infoPanel.content.addSprite(livesIcon);
		
		
		//money
		moneyTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Money", 10, ActivityHolder.activity.n());
		moneyTitle.h(1.1f);
		
		// The chain continues from livesText, not livesIcon, so the icon's F() never moves the
		// next heading.
		moneyTitle.a_((infoPanel.E() - moneyTitle.E()) / 2, livesText.l() + livesText.F() + 12);
		infoPanel.content.a(moneyTitle);
		
		
		moneyText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"A number beside this icon indicates how much" +
				"\nmoney you currently have. Money are earned by" +
				"\nkilling monsters. Different monsters can drop" +
				"\ndifferent amounts, some more some less. Money" +
				"\nare used to build and upgrade towers.", 220, ActivityHolder.activity.n());
		moneyText.h(1f);
		
		// Uses 140 instead of 130, and moneyIcon uses the same 140. The two numbers have to change
		// together or the icon leaves its strip.
		moneyText.a_(140, moneyTitle.l() + moneyTitle.F() + 10);
		infoPanel.content.a(moneyText);
		
		
		moneyIcon = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.moneyIconRegion,
				ActivityHolder.activity.n());
		moneyIcon.a_((140 - moneyIcon.E()) / 2, moneyText.l() + (moneyText.F() - moneyIcon.F()) / 2);
		infoPanel.content.addSprite(moneyIcon);
		
		
		//building a tower
		buildTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Building a Tower", 16, ActivityHolder.activity.n());
		buildTitle.h(1.1f);
		
		buildTitle.a_((infoPanel.E() - buildTitle.E()) / 2, moneyText.l() + moneyText.F() + 12);
		infoPanel.content.a(buildTitle);
		
		
		
		buildText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"There are 3 tower buttons located inside a" +
				"\npanel, on the right hand side of the screen." +
				"\nTouch a button which corresponds to the" +
				"\ntower of your choice and then move your" +
				"\nfinger onto a position on the map where you" +
				"\nwould like to build your tower. If the range" +
				"\ncircle around your tower is green then you" +
				"\nhave chosen a suitable building position," +
				"\notherwise the circle will be red and you will" +
				"\nbe required to relocate. Once the building" +
				"\nposition has been decided release your finger" +
				"\nfrom the screen and the tower will be built.", 525, ActivityHolder.activity.n());
		buildText.h(1f);
		
		buildText.a_(260, buildTitle.l() + buildTitle.F() + 10);
		infoPanel.content.a(buildText);
		
		
		// The first argument 4 is fixed at construction, and only the one-argument f call is
		// applied afterwards. The paragraph begins at 260, which leaves room for this picture.
		buildIcon = new org.andengine.c.f.e(4, 0, TowerDefenseActivity.tutorialBuildingTowerRegion,
				ActivityHolder.activity.n());
		// Same midpoint rule as the icons above, applied through f: buildText.l() plus half the
		// difference of the two F() values.
		buildIcon.f(buildText.l() + (buildText.F() - buildIcon.F()) / 2);
		infoPanel.content.addSprite(buildIcon);
		
		
		//upgrading a tower
		upgradeTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Upgrading a Tower", 16, ActivityHolder.activity.n());
		upgradeTitle.h(1.1f);
		
		upgradeTitle.a_((infoPanel.E() - upgradeTitle.E()) / 2, buildText.l() + buildText.F() + 12);
		infoPanel.content.a(upgradeTitle);
		
		
		upgradeText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Tap on the tower you wish to upgrade to" +
				"\nbring out the options menu for that tower." +
				"\nUpgrade button is located at the top of the" +
				"\nmenu. A number inside the upgrade button" +
				"\nindicates how much the upgrade costs and" +
				"\nwill be deducted from your budget. Tap on" +
				"\nthe upgrade button to perform the upgrade." +
				"\nA tower can be upgraded until the maximum" +
				"\nupgrade level is reached, in which case the" +
				"\nupgrade button will contain the following" +
				"\ntext: \"Maxed Out\".", 450, ActivityHolder.activity.n());
		upgradeText.h(1f);
		
		upgradeText.a_(260, upgradeTitle.l() + upgradeTitle.F() + 10);
		infoPanel.content.a(upgradeText);
		
		upgradeIcon = new org.andengine.c.f.e(4, 0, TowerDefenseActivity.tutorialUpgradingTowerRegion,
				ActivityHolder.activity.n());
		upgradeIcon.f(upgradeText.l() + (upgradeText.F() - upgradeIcon.F()) / 2);
		infoPanel.content.addSprite(upgradeIcon);
		
		
		//destroying a tower
		destroyTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Destroying a Tower", 16, ActivityHolder.activity.n());
		destroyTitle.h(1.1f);
		
		destroyTitle.a_((infoPanel.E() - destroyTitle.E()) / 2, upgradeText.l() + upgradeText.F() + 12);
		infoPanel.content.a(destroyTitle);
		
		destroyText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Tap on the tower you wish to destroy to" +
				"\nbring out the options menu for that tower." +
				"\nDestruction button is located at the bottom" +
				"\nof the menu. A number inside the" +
				"\ndestruction button indicates how much you" +
				"\nwill earn from destroying the tower. Tap on" +
				"\nthe destruction button to destroy the tower.", 300, ActivityHolder.activity.n());
		destroyText.h(1f);
		
		destroyText.a_(260, destroyTitle.l() + destroyTitle.F() + 10);
		infoPanel.content.a(destroyText);
		
		
		destroyIcon = new org.andengine.c.f.e(4, 0, TowerDefenseActivity.tutorialDestroyingTowerRegion,
				ActivityHolder.activity.n());
		destroyIcon.f(destroyText.l() + (destroyText.F() - destroyIcon.F()) / 2);
		infoPanel.content.addSprite(destroyIcon);
		
		
		//Tower Range
		rangeTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Tower Range", 12, ActivityHolder.activity.n());
		rangeTitle.h(1.1f);
		
		rangeTitle.a_((infoPanel.E() - rangeTitle.E()) / 2, destroyText.l() + destroyText.F() + 12);
		infoPanel.content.a(rangeTitle);
		
		
		rangeText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Green or red circle around the tower indicates" +
				"\nhow far the tower can shoot. To check range of" +
				"\nan already built tower simply tap on it.", 140, ActivityHolder.activity.n());
		rangeText.h(1f);
		
		rangeText.a_(200, rangeTitle.l() + rangeTitle.F() + 10);
		infoPanel.content.a(rangeText);
		
		
		
		// Built with 30 as its first argument, unlike the 4 of the other tutorial pictures.
		rangeIcon = new org.andengine.c.f.e(30, 0, TowerDefenseActivity.tutorialTowerRangeRegion,
				ActivityHolder.activity.n());
		
		// The two-argument f call comes first, so the F() read on the next line is whatever that
		// call leaves.
		rangeIcon.f(140f, 140f);
		rangeIcon.f(rangeText.l() + (rangeText.F() - rangeIcon.F()) / 2);
		infoPanel.content.addSprite(rangeIcon);
		
		
		//Tower Attributes
		attributesTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Tower Attributes", 16, ActivityHolder.activity.n());
		attributesTitle.h(1.1f);
		
		attributesTitle.a_((infoPanel.E() - attributesTitle.E()) / 2, rangeText.l() + rangeText.F() + 12);
		infoPanel.content.a(attributesTitle);
		
		
		attributesText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Each tower has its own set of attributes:\n" +
				"     Damage - indicates how much life will be taken from a" +
				"\n     monster on each hit.\n" +
				"     Fire Rate - indicates how often the tower can shoot. Lower" +
				"\n     value indicates that the tower can shoot more frequently.\n" +
				 "     Land - indicates if the tower can shoot at monsters which" +
				 "\n     walk on the ground.\n" +
				 "     Air - indicates if the tower can shoot at flying monsters.", 390, ActivityHolder.activity.n());
		attributesText.h(1f);
		
		// Starts at 0, which gives this paragraph the full row. specialText below moves back to
		// 260 to make room for specialIcon.
		attributesText.a_(0, attributesTitle.l() + attributesTitle.F() + 10);
		infoPanel.content.a(attributesText);
		
		
		specialText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Special - indicates which special ability the" +
				"\ntower has. There are 3 possible values that" +
				"\nthis field can be set to:", 390, ActivityHolder.activity.n());
		specialText.h(1f);
		
		specialText.a_(260, attributesText.l() + attributesText.F() + 10);
		infoPanel.content.a(specialText);
		
		
		specialDetailText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"     NONE - indicates that the tower does not have a special" +
				"\n     ability.\n" +
				"     FIRE - indicates that the tower is shooting flammable" +
				"\n     objects which can set the monsters on fire. Monsters" +
				"\n     loose a certain amount of life while burning. Not all" +
				"\n     monsters are guaranteed to catch fire. For example:" +
				"\n     Fire Golems and Ice Dragons are immune to fire, but" +
				"\n     there are others too." +
				 "\n     ICE - indicates that the tower is shooting icy objects" +
				 "\n     which can slow down the monsters. Slower moving" +
				 "\n     monsters means that the tower(s) will have more time" +
				 "\n     to shoot at them.", 550, ActivityHolder.activity.n());
		specialDetailText.h(1f);
		
		// The chain continues from specialText. specialIcon is never read, so its F() does not
		// move anything after it.
		specialDetailText.a_(0, specialText.l() + specialText.F() + 12);
		infoPanel.content.a(specialDetailText);
		
		specialIcon = new org.andengine.c.f.e(4, 0, TowerDefenseActivity.tutorialTowerAttributesRegion,
				ActivityHolder.activity.n());
		// Measured from attributesText like specialText, but with 12 instead of 10. It is not
		// centred against any paragraph.
		specialIcon.f(attributesText.l() + attributesText.F() + 12);
		infoPanel.content.addSprite(specialIcon);
		
		
		monsterTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Monster Types", 14, ActivityHolder.activity.n());
		monsterTitle.h(1.1f);
		
		monsterTitle.a_((infoPanel.E() - monsterTitle.E()) / 2, specialDetailText.l() + specialDetailText.F() + 12);
		infoPanel.content.a(monsterTitle);
		
		
		monsterText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"There are two types of monsters, land and air. Land" +
				"\nmonsters are those that walk on the ground and can" +
				"\nbe shot at by towers with land ability set to \"YES\"." +
				"\nAir monsters are those that fly and can only be shot" +
				"\nat by towers with air ability set to \"YES\".", 260, ActivityHolder.activity.n());
		monsterText.h(1f);
		
		// This paragraph is centred with the same formula as the headings, unlike the others,
		// which start at a fixed first argument.
		monsterText.a_((infoPanel.E() - monsterText.E()) / 2, monsterTitle.l() + monsterTitle.F() + 10);
		infoPanel.content.a(monsterText);
		
		
		//pause
		pauseTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Pause", 5, ActivityHolder.activity.n());
		pauseTitle.h(1.1f);
		
		pauseTitle.a_((infoPanel.E() - pauseTitle.E()) / 2, monsterText.l() + monsterText.F() + 12);
		infoPanel.content.a(pauseTitle);
		
		
		pauseText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Tap on this button if you would like the game to be" +
				"\npaused but still be able to build, upgrade and destroy" +
				"\ntowers.", 120, ActivityHolder.activity.n());
		pauseText.h(1f);
		
		// The 136 is shared with pauseIcon and with the double-speed section below. Changing it
		// here alone would put the icon out of line with its text.
		pauseText.a_(136, pauseTitle.l() + pauseTitle.F() + 10);
		infoPanel.content.a(pauseText);
		
		
		pauseIcon = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.tutorialPauseRegion,
				ActivityHolder.activity.n());
		// Centred in the 136 strip: with pauseIcon.E() 56, (136 - 56) / 2 = 40.
		pauseIcon.a_((136 - pauseIcon.E()) / 2, pauseText.l() + (pauseText.F() - pauseIcon.F()) / 2);
		infoPanel.content.addSprite(pauseIcon);
		
		
		//DOUBLE SPEED
		speedTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Double Speed", 12, ActivityHolder.activity.n());
		speedTitle.h(1.1f);
		
		speedTitle.a_((infoPanel.E() - speedTitle.E()) / 2, pauseText.l() + pauseText.F() + 12);
		infoPanel.content.a(speedTitle);
		
		
		speedText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Tap on this button if you would like to speed up the" +
				"\ngame. This feature is useful when you do not have" +
				"\nenough money to build towers or purchase upgrades" +
				"\nand would not like to simply wait around to obtain" +
				"\nthem slowly.", 220, ActivityHolder.activity.n());
		speedText.h(1f);
		
		speedText.a_(136, speedTitle.l() + speedTitle.F() + 10);
		infoPanel.content.a(speedText);
		
		
		speedIcon = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.tutorialDoubleSpeedRegion,
				ActivityHolder.activity.n());
		// Same 136 strip and midpoint rule as the pause icon.
		speedIcon.a_((136 - speedIcon.E()) / 2, speedText.l() + (speedText.F() - speedIcon.F()) / 2);
		infoPanel.content.addSprite(speedIcon);
		
		
		//level stars
		starsTitle = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Level Stars", 12, ActivityHolder.activity.n());
		starsTitle.h(1.1f);
		
		starsTitle.a_((infoPanel.E() - starsTitle.E()) / 2, speedText.l() + speedText.F() + 12);
		infoPanel.content.a(starsTitle);
		
		
		starsText = new b_2(0, 0, TowerDefenseActivity.goudyFont,
				"Stars are assigned for completion of each level." +
				"\nIn order to unlock the next level a minimum" +
				"\nof one star must be obtained for the current" +
				"\nlevel. Stars are assigned based on the round" +
				"\nreached inside a level, the higher the round" +
				"\nthe more stars you are likely to receive. To" +
				"\nobtain 3 stars you must advance through all" +
				"\nthe rounds inside a level. The game will be" +
				"\n100% completed when 3 stars are collected for" +
				"\nevery single level.", 430, ActivityHolder.activity.n());
		starsText.h(1f);
		
		// The 240 is repeated in starsIcon's formula below, so the two go together.
		starsText.a_(240, starsTitle.l() + starsTitle.F() + 10);
		infoPanel.content.a(starsText);
		
		
		starsIcon = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.tutorialLevelStarsRegion,
				ActivityHolder.activity.n());
		// Last item in the chain. Nothing reads starsText or starsIcon afterwards, so this is
		// where the content ends.
		starsIcon.a_((240 - starsIcon.E()) / 2, starsText.l() + (starsText.F() - starsIcon.F()) / 2);
		infoPanel.content.addSprite(starsIcon);
		
		
		
		
		
		// The casts choose which overload of scene.a runs, so the panel is passed once as c_2 and
		// once as org.andengine.c.d.d. The buttons below are added the same way.
		scene.a((c_2) infoPanel);
		scene.a((org.andengine.c.d.d) infoPanel);
		
		// Receives this HelpScene as its first argument and uses fixed coordinates that do not
		// depend on the panel's size.
		musicButton = new SoundToggleButton(this, 1110, 105, TowerDefenseActivity.soundButtonRegion, ActivityHolder.activity.n());
		// e(2) is applied only when isSoundOn returns false at construction time. When sound is
		// on, the button keeps whatever state its constructor set.
		if (!TowerDefenseActivity.soundManager.isSoundOn()) {
			musicButton.e(2);
		}
		scene.a((c_2) musicButton);
		scene.a((org.andengine.c.d.d) musicButton);
		
		// Also receives this HelpScene, placed above the sound button at the same first coordinate
		// of 1110.
		menuButton = new MainMenuButton(this, 1110, 15, TowerDefenseActivity.closeButtonRegion, ActivityHolder.activity.n());
		scene.a((c_2) menuButton);
		scene.a((org.andengine.c.d.d) menuButton);
	}
	
	public org.andengine.c.d.e getScene() {
		return scene;
	}
	
	/**
	 * @param secondsElapsed
	 * Updates the position of the scrolling window
	 */
	public void update(float secondsElapsed) {
		// Only the panel is advanced here. The backdrops and buttons get nothing from this call,
		// and nothing else in this class calls updateMomentum.
		infoPanel.updateMomentum(secondsElapsed);
	}
	
}
