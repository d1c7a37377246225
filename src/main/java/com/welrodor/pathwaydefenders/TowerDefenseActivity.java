package com.welrodor.pathwaydefenders;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

/**
 * Engine entry point: builds the engine, loads the shared textures, font and sounds into static
 * fields, creates the menu scenes, and lays the render view and banner out in one FrameLayout.
 */
public class TowerDefenseActivity extends org.andengine.d.a.g {
	//The current process Id
	static int processId;

	//The interstitial ad
	static com.google.android.gms.ads.g interstitialAd;
	//The banner ad
	com.google.android.gms.ads.f bannerAd;

	final float frameRate;

	//The screen size to work with
	static int screenWidth = 1200;
	/**
	 * The camera spans 0..1200 by 0..720, and the engine is fixed to landscape.
	 */
	static int screenHeight = 720;

	//The current scene state
	public static SceneType gameState = SceneType.MAIN_MENU;

	public org.andengine.b.a.a_2 camera;

	//Scene scaling variables
	static float doubleSpeedScale = 1.0f;
	static float menuPauseScale = 1.0f;
	/**
	 * Multipliers that start at 1.0; SaveLoadThread sets speedScale to 0 while it restores a save.
	 */
	static float speedScale = 1.0f;

	//Seconds before another interstitial ad may be requested
	static float adCooldown = 0;

	//A single Goudy old style font
	static org.andengine.opengl.a.a_2 goudyFont;

	//All global scenes
	public static MainMenuScene mainMenuScene;
	/**
	 * Static, so these scenes outlive this activity object until the process ends.
	 */
	public static LevelScene gameLevel;
	public static LoadingScreen loadingScreen;
	public static LevelSelectScene levelSelectScene;
	public static HelpScene howToPlayScene;
	public static CreditsScene creditsScene;

	//The game's sound manager
	public static SoundManager soundManager;

	//Main Atlas and Texture Region
	static org.andengine.opengl.c.a.a.a_2 mainAtlas;
	static org.andengine.opengl.c.a.a.a_2 creditsAtlas;
	static org.andengine.opengl.c.c.d backgroundRegion;
	static org.andengine.opengl.c.c.d logoRegion;
	static org.andengine.opengl.c.c.d creditsBgRegion;
	static org.andengine.opengl.c.c.d scrollBarRegion;
	static org.andengine.opengl.c.c.d lifeIconRegion;
	static org.andengine.opengl.c.c.d moneyIconRegion;
	static org.andengine.opengl.c.c.f playButtonRegion;
	static org.andengine.opengl.c.c.f resumeButtonRegion;
	static org.andengine.opengl.c.c.f creditsButtonRegion;
	static org.andengine.opengl.c.c.f howToPlayButtonRegion;
	static org.andengine.opengl.c.c.f soundButtonRegion;
	static org.andengine.opengl.c.c.f closeButtonRegion;
	static org.andengine.opengl.c.c.f levelPageIndicatorRegion;
	static org.andengine.opengl.c.c.f levelSelectButtonRegion;
	static org.andengine.opengl.c.c.f levelStarRegion;
	static org.andengine.opengl.c.c.f levelSelectBackButtonRegion;

	//Tutorial Region
	static org.andengine.opengl.c.c.d tutorialBuildingTowerRegion;
	static org.andengine.opengl.c.c.d tutorialUpgradingTowerRegion;
	static org.andengine.opengl.c.c.d tutorialDestroyingTowerRegion;
	static org.andengine.opengl.c.c.d tutorialTowerRangeRegion;
	static org.andengine.opengl.c.c.d tutorialTowerAttributesRegion;
	static org.andengine.opengl.c.c.d tutorialPauseRegion;
	static org.andengine.opengl.c.c.d tutorialDoubleSpeedRegion;
	static org.andengine.opengl.c.c.d tutorialLevelStarsRegion;

	//Scene Update listener
	org.andengine.b.b.d gameListener;

	//Default constructor
	public TowerDefenseActivity () {
		super();

		frameRate = 60.0f;
		// This one handler is the one passed to V.a in c().
		gameListener = new SceneUpdateHandler(this);
	}

	//Engine set up
	@Override
	public org.andengine.b.c.b a () {
		//Grab the current process ID
		processId = android.os.Process.myPid();

		//Set up the camera
		camera = new org.andengine.b.a.a_2(0, 0, screenWidth, screenHeight);

		//Create an engine with those options
		org.andengine.b.c.b engine = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), camera);
		engine.d().a(true);

		//return the newly created engine
		return engine;
	}

	//Import the resources for the main menu
	@Override
	protected void b () {
		/*TILED TEXTURES*/
		mainAtlas = new org.andengine.opengl.c.a.a.a_2(o(), 1536, 1536, org.andengine.opengl.c.f.f);
		// In each atlas the same empty image is loaded at 0, 0 before the other assets, and f() is
		// called only after all of that atlas's regions are created. For mainAtlas the font is
		// also created before that call.
		org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/empty_1536px.png", 0, 0);

		backgroundRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/background.png", 4, 4);
		logoRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/logo.png", 717, 1044);
		scrollBarRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/scroll_bar.png", 1212, 320);
		playButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/btn_play.png", 717, 810, 2, 1);
		resumeButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/btn_resume.png", 4, 732, 3, 1);
		howToPlayButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/btn_how_to_play.png", 717, 888, 2, 1);
		creditsButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/btn_credits.png", 717, 966, 2, 1);
		soundButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/sound.png", 1212, 4, 4, 1);
		closeButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/close.png", 1212, 237, 2, 1);
		levelPageIndicatorRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/level_page_indicator.png", 1212, 185, 2, 1);
		levelSelectButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/level_select_btn.png", 4, 810, 3, 1);
		levelStarRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/level_star.png", 1460, 87, 2, 1);
		levelSelectBackButtonRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this, "gfx/level_select_back_btn.png", 1212, 87, 2, 1);

		goudyFont = org.andengine.opengl.a.b.a(p(), o(), 256, 256, org.andengine.opengl.c.f.f, getAssets(), "font/goudy_old_style_bold.TTF", 40, true, -1);
		goudyFont.d();

		mainAtlas.f();

		creditsAtlas = new org.andengine.opengl.c.a.a.a_2(o(), 1536, 1536, org.andengine.opengl.c.f.f);
		org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/empty_1536px.png", 0, 0);

		creditsBgRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/credits_bg.png", 4, 4);
		tutorialBuildingTowerRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_building_tower.png", 4, 700);
		tutorialUpgradingTowerRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_upgrading_tower.png", 252, 700);
		tutorialDestroyingTowerRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_destroying_tower.png", 500, 700);
		tutorialTowerRangeRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_tower_range.png", 748, 700);
		tutorialTowerAttributesRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_tower_attributes.png", 956, 700);
		tutorialPauseRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_pause.png", 1204, 700);
		tutorialDoubleSpeedRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_double_speed.png", 1287, 700);
		tutorialLevelStarsRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/tutorial_level_stars.png", 116, 948);
		lifeIconRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/life_icon.png", 4, 948);
		moneyIconRegion = org.andengine.opengl.c.a.a.b.a(creditsAtlas, this, "gfx/money_icon.png", 60, 948);

		creditsAtlas.f();

		//Initialise the sound manager
		soundManager = new SoundManager(this);
	}

	//Set up the main menu
	@Override
	protected org.andengine.c.d.e c () {
		//Register the activity with the holder
		ActivityHolder.setActivity(this);

		//Set up the main menu scene
		mainMenuScene = new MainMenuScene();

		//Set touch and background to true
		mainMenuScene.getScene().d(true);
		mainMenuScene.getScene().e(true);

		//Set up the loading screen
		loadingScreen = new LoadingScreen();

		//Set up the level select scene
		levelSelectScene = new LevelSelectScene();

		//Set up the help scene
		howToPlayScene = new HelpScene();

		creditsScene = new CreditsScene();

		//Link the scene to the update handler
		V.a(gameListener);

		//Return the scene
		return mainMenuScene.getScene();
	}

	//Set up the content view with the render view and the ads
	@Override
	protected void d () {
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		//Set up the banner
		bannerAd = new com.google.android.gms.ads.f(this);
		bannerAd.setAdSize(e_2.a);
		bannerAd.setAdUnitId("BANNER_AD_UNIT_ID");
		bannerAd.refreshDrawableState();
		bannerAd.setVisibility(View.VISIBLE);

		FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

		b_2 adRequest = new d_2().a();
		bannerAd.a(adRequest);

		//Set up the render view
		W = new org.andengine.opengl.e.i(this);
		W.a(V, this);

		//Add the view
		FrameLayout.LayoutParams layout = s();
		// The render view is added before the banner; FrameLayout draws later children on top, so
		// the banner sits over the bottom centre of the game view.
		frameLayout.addView(this.W, layout);

		//Add the ads in to the layout
		frameLayout.addView(bannerAd, bannerParams);

		//Set the content view of the layout
		setContentView(frameLayout, frameLayoutParams);

		//Set up the interstitial ad
		interstitialAd = new com.google.android.gms.ads.g(this);
		interstitialAd.a("INTERSTITIAL_AD_UNIT_ID");
		// interstitialAd is only created here, after setContentView, so the static field stays
		// null until d() has run.
		interstitialAd.a(new AdClosedListener(this));
	}

	//Kill the process on destroy
	@Override
	protected void onDestroy () {
		super.onDestroy();

		// When m() is true the whole process is killed after super.onDestroy(), using the pid
		// saved in a(), so every static field here starts fresh on the next launch.
		if (m()) {
			//Kill the process for a fresh start
			android.os.Process.killProcess(processId);
		}
	}

	//Pause all music playback
	@Override
	protected void onPause () {
		super.onPause();

		// Music is stopped only when m() is true; onResume restarts it under the same check unless
		// gameState is GAME.
		if (m())
			soundManager.stop();
	}

	//Resume all sound playback
	@Override
	protected synchronized void onResume () {
		super.onResume();

		System.gc();

		if (m() && gameState != SceneType.GAME)
			soundManager.playMusic();
	}
}
