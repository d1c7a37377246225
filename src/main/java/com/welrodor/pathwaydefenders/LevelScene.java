/*
 * Runs a single level of a lane-based tower defence game, from loading assets to the end-of-level
 * screen. loadLevel reads the level's info, map and wave files, places textures in one 2048×2048
 * atlas and builds the tile grid, HUD, pause menu, tower menu and result screen. update is called
 * every frame: it counts down between waves, spawns creeps, turns them at path tiles, lets towers
 * fire and projectiles hit, moves lives and money, and shows the star rating when the level ends.
 * The two constructors start either a fresh level or a resumed one on a worker thread, and
 * saveGame writes the strings the resuming constructor reads back.
 */
package com.welrodor.pathwaydefenders;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;

import com.welrodor.pathwaydefenders.enemy.Bat;
import com.welrodor.pathwaydefenders.enemy.BlackMage;
import com.welrodor.pathwaydefenders.enemy.Devil;
import com.welrodor.pathwaydefenders.enemy.Enemy;
import com.welrodor.pathwaydefenders.enemy.EnemyState;
import com.welrodor.pathwaydefenders.enemy.Ghost;
import com.welrodor.pathwaydefenders.enemy.IceDragon;
import com.welrodor.pathwaydefenders.enemy.LavaTroll;
import com.welrodor.pathwaydefenders.enemy.MovementType;
import com.welrodor.pathwaydefenders.enemy.Ogre;
import com.welrodor.pathwaydefenders.enemy.RedSpider;
import com.welrodor.pathwaydefenders.enemy.Skeleton;
import com.welrodor.pathwaydefenders.enemy.SkeletonRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;
import org.andengine.e.e_2;

public class LevelScene {
    /**
     * Tiles are 90 by 90 scene units. With 11 columns the playfield spans 11 × 90 = 990 units
     * across, which is the same x at which the right menu bar is placed and the width used to
     * centre the wave banner. The 8 rows span 8 × 90 = 720.
     */
    float tileWidth = 90.0f;
    float tileHeight = 90.0f;

    /**
     * Both grids are indexed [row][column] with 8 rows and 11 columns. update turns a creep centre
     * into a cell by flooring position / 90, and reset makes a tile BUILDABLE again at the same
     * indices as the tower it clears, so the two arrays must keep the same shape.
     */
    MapCell[][] tiles = new MapCell[8][11];
    Tower[][] towers = new Tower[8][11];
    /**
     * Set from creeps.size() each frame and lowered inside the creep loop whenever a creep is
     * removed, so it stays equal to the list length. A value of 0 while waves remain makes update
     * spawn the next wave.
     */
    int activeCreepCount;
    /**
     * Set from the number of wave lines read by loadLevel. It stays 0 if the creeps file cannot be
     * read, and then the first update frame already counts as a cleared level.
     */
    public int waveCount;

    /**
     * Read from the first four lines of the map file. Creeps are created around the spawn point. A
     * creep counts as leaked once a radius-1 circle at its centre overlaps a radius-10 circle at
     * the goal.
     */
    float spawnX;
    float spawnY;
    float goalX;
    float goalY;
    /**
     * Parsed with EnemyState.valueOf from the fifth map line, so that text must match a constant
     * name exactly. Every creep in every wave starts in this state.
     */
    EnemyState startDirection;
    org.andengine.c.d.e scene;
    /**
     * The starting values are kept apart from the live counters so that reset can restore both
     * without reading the info file again.
     */
    int startingLives;
    int lives;
    int startingMoney;
    int money;
    b_2 livesText;
    b_2 moneyText;
    b_2 upgradeText;
    b_2 destroyText;
    b_2 towerNameText;
    b_2 towerStatLabels;
    b_2 towerStats;
    b_2 towerUpgradeStats;
    b_2 waveBannerText;
    b_2 levelResultText;
    b_2 nextLevelText;
    b_2 mainMenuText;
    org.andengine.c.c.a_2 resultStars;
    /**
     * Star thresholds from the info file. They are compared with currentWave - 1, the number of
     * the last wave whose banner has appeared, when lives run out.
     */
    int oneStarWave;

    int twoStarWave;
    org.andengine.c.d.a_2 resultScene;
    org.andengine.c.d.a_2 towerMenuScene;
    boolean resultShown = false;
    org.andengine.c.f.e rightMenuSprite;
    org.andengine.c.f.e lifeIconSprite;
    org.andengine.c.f.e moneyIconSprite;
    org.andengine.c.f.e towerIconSprite;
    org.andengine.c.f.e towerUpgradeBgSprite;
    org.andengine.c.f.e resultBgSprite;

    org.andengine.c.f.f iceTowerButton;
    org.andengine.c.f.f electricTowerButton;
    org.andengine.c.f.f fireTowerButton;
    org.andengine.c.f.f pauseButton;
    org.andengine.c.f.f speedButton;
    org.andengine.c.f.f menuButton;
    org.andengine.c.f.f upgradeButton;
    org.andengine.c.f.f destroyButton;
    org.andengine.c.f.f nextLevelButton;
    org.andengine.c.f.f mainMenuButton;

    /**
     * -1 means no tower is selected. update reads towers[selectedGridY][selectedGridX], so Y is
     * the row and X the column. It only does so while the tower menu is the active child scene.
     */
    public int selectedGridX = -1;
    public int selectedGridY = -1;
    int tileRow;
    int tileCol;
    org.andengine.opengl.c.a.a.a_2 textureAtlas;
    int levelNumber;

    /**
     * Holds one LevelData per wave line in file order. Wave number w, counted from 1, is at index
     * w - 1, which is why spawnWave subtracts one.
     */
    ArrayList waves = new ArrayList();
    /**
     * Counts from 1. It is raised when the banner for a freshly spawned wave appears, so during
     * play it is one more than the wave on screen.
     */
    public int currentWave = 1;
    public ArrayList<Enemy> creeps = new ArrayList<Enemy>();

    /**
     * Seconds since the current wave's banner appeared. Each creep starts moving only once this
     * reaches its spawnTime.
     */
    float elapsedTime = 0.0f;
    public org.andengine.opengl.c.c.f creepSheetPrimary;
    public org.andengine.opengl.c.c.f creepSheetSecondary;
    public org.andengine.opengl.c.c.f rangeCircleTexture;
    public org.andengine.opengl.c.c.f fireTowerSheet;
    public org.andengine.opengl.c.c.f fireMissileSheet;
    public org.andengine.opengl.c.c.f fireTowerButtonTexture;
    public org.andengine.opengl.c.c.f iceTowerSheet;
    public org.andengine.opengl.c.c.f iceMissileSheet;
    public org.andengine.opengl.c.c.f iceTowerButtonTexture;
    public org.andengine.opengl.c.c.f electricTowerSheet;
    public org.andengine.opengl.c.c.f shockMissileSheet;
    public org.andengine.opengl.c.c.f electricTowerButtonTexture;
    public org.andengine.opengl.c.c.f menuButtonTexture;
    public org.andengine.opengl.c.c.f pauseButtonTexture;
    public org.andengine.opengl.c.c.f doubleSpeedButtonTexture;
    public org.andengine.opengl.c.c.f emptyFullButtonTexture;
    public org.andengine.opengl.c.c.f emptyButtonTexture;
    public org.andengine.opengl.c.c.f healTexture;
    /**
     * The literal text "NULL" marks an empty sheet slot, the same value wave lines use for "no
     * skin", so loadCreepSprites never matches a real skin against it.
     */
    String creepSkinPrimary = "NULL";
    String creepSkinSecondary = "NULL";
    /**
     * Prices the affordability check at the end of update compares with money to grey out the
     * three build buttons.
     */
    int fireTowerCost = 5;
    int iceTowerCost = 10;
    int shockTowerCost = 15;
    org.andengine.c.f.e towerPreview;
    org.andengine.c.f.f rangeCircle;
    int dragGridX = -1;
    int dragGridY = -1;
    int tileRowB = -1;
    int tileColB = -1;

    /**
     * waveBannerTimer counts down the 3.2 s the round banner stays up. waveDelay counts down the 2
     * s pause between spawning a wave and letting it move.
     */
    float waveBannerTimer = 0.0f;
    float waveDelay = 0.0f;
    /**
     * Scratch flags that only loadCreepSprites uses. Loaded means a slot already holds a skin the
     * new wave needs. Done means a requested skin needs no loading.
     */
    boolean skinPrimaryLoaded = false;
    boolean skinSecondaryLoaded = false;
    boolean skinPrimaryDone = false;
    boolean skinSecondaryDone = false;
    org.andengine.c.d.a_2 pauseScene;
    public org.andengine.opengl.c.c.d healthBarTexture;
    public org.andengine.opengl.c.c.d rightMenuBarTexture;
    public org.andengine.opengl.c.c.d menuBgTexture;
    public org.andengine.opengl.c.c.d towerUpgradeBgTexture;
    public org.andengine.opengl.c.c.d lifeIconTexture;
    public org.andengine.opengl.c.c.d moneyIconTexture;
    public org.andengine.opengl.c.c.d starTexture;
    public org.andengine.opengl.c.c.d starEmptyTexture;
    public org.andengine.opengl.c.c.d fireParticleTexture;
    public org.andengine.opengl.c.c.d grassTexture;
    public org.andengine.opengl.c.c.d grass2Texture;
    public org.andengine.opengl.c.c.d grassObstacleTexture;
    public org.andengine.opengl.c.c.d grassObstacle2Texture;
    public org.andengine.opengl.c.c.d obstacle1Texture;
    public org.andengine.opengl.c.c.d obstacle2Texture;
    public org.andengine.opengl.c.c.d topRightTexture;
    public org.andengine.opengl.c.c.d topLeftTexture;
    public org.andengine.opengl.c.c.d bottomRightTexture;
    public org.andengine.opengl.c.c.d bottomLeftTexture;
    public org.andengine.opengl.c.c.d middleVerticalTexture;
    public org.andengine.opengl.c.c.d middleVerticalUpTexture;
    public org.andengine.opengl.c.c.d middleHorizontalTexture;
    public org.andengine.opengl.c.c.d middleHorizontalLeftTexture;
    public org.andengine.opengl.c.c.d resultBgTexture;

/**
 * Returns the scene that loadLevel builds. It is null until loadLevel has run.
 */
public org.andengine.c.d.e getScene() {
        return this.scene;
    }

    /**
     * Starts a fresh level with the given number. The atlas is created first and an image is
     * placed at offset (0,0) before any other region, then the remaining setup is handed to
     * IntroThread.
     */
    public LevelScene(int levelid) {
        this.levelNumber = levelid;
   this.textureAtlas = new org.andengine.opengl.c.a.a.a_2(ActivityHolder.activity.o(), 2048, 2048, org.andengine.opengl.c.f.f);
   org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/empty_2048px.png", 0, 0);   
   new IntroThread(this).start();
    }

    /**
     * Resumes a saved game. It builds the same atlas as the numbered constructor, then reads the
     * saved skins before SaveLoadThread takes over.
     */
    public LevelScene() {

  this.textureAtlas = new org.andengine.opengl.c.a.a.a_2(ActivityHolder.activity.o(), 2048, 2048, org.andengine.opengl.c.f.f);
  org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/empty_2048px.png", 0, 0);
 
  SharedPreferences info = ActivityHolder.activity.getSharedPreferences("save", Context.MODE_PRIVATE);

  // The "creeps" entry must hold a string written by saveGame, which always starts with
  // "primarySkin|secondarySkin|". For example, "Ogre|Bat|Ogre@..." splits into a first element
  // "Ogre" and a second "Bat". Even with no creeps saved, "Ogre|Bat|" still splits into those two
  // leading elements, because split drops trailing empty strings.
  String cInfo = info.getString("creeps", "");

  String[] cData = cInfo.split("\\|");

  // Loading the saved skins here, before the worker thread runs, means creep sheets exist when
  // saved creeps are rebuilt.
  loadCreepSprites(cData[0], cData[1]);

  new SaveLoadThread(this).start();

    }

    /**
     * Advances the level by dt seconds. Gameplay runs only at normal speed with no menu pause.
     * Within it, either the between-wave countdown runs or the full simulation does. The
     * build-button affordability check at the end runs on every call, even while paused.
     */
    public void update(float dt) {
        // Both scales must be exactly 1. reset sets them to 1, and the end-of-level branches set
        // menuPauseScale to 0, which freezes everything in this block from the next frame on.
        if ((TowerDefenseActivity.speedScale == 1.0f) && (TowerDefenseActivity.menuPauseScale == 1.0f)) {
          // While a wave's 2 s delay is running, neither elapsedTime nor the creeps advance, so
          // the spawned creeps wait in place until the banner appears.
          if (waveDelay > 0.0f) {
                waveDelay = waveDelay - dt;
                if (waveDelay <= 0.0f) {
                    // currentWave still holds the number of the wave just spawned. With waveCount
                    // 5, wave 5 shows "Final Round!" and any earlier wave shows "Round: N".
                    if (currentWave == waveCount) {
                        // Final wave: show "Final Round!"
                        waveBannerText.a("Final Round!");
                    } else {
                        // Normal round: show "Round: N"
                        waveBannerText.a("Round: " + currentWave);
                    }
                    waveBannerText.h(1.8f);
                    waveBannerText.i(0.58f);
                    // The x is half of 990 minus the banner's E() value, and the y is half of the
                    // screen height minus its F() value.
                    waveBannerText.a_((990.0f - waveBannerText.E()) / 2.0f, (TowerDefenseActivity.screenHeight - waveBannerText.F()) / 2.0f);
                    scene.a((c_2) waveBannerText);
                    // The banner is shown for 3.2 s. The increment that follows makes currentWave
                    // exceed waveCount after the last wave, which is the win test further down.
                    waveBannerTimer = 3.2f;
                    currentWave = currentWave + 1;
                    // The count is taken again now that spawnWave has filled the list. Zeroing
                    // elapsedTime makes every creep's spawnTime relative to this moment.
                    activeCreepCount = creeps.size();
                    elapsedTime = 0.0f;
                }
          }
      else {
        elapsedTime = elapsedTime + dt;

        activeCreepCount = creeps.size();

        // The loss check runs before the win check. Running out of lives can still count as a
        // completed level: the outcome depends on how far the player got, compared with
        // oneStarWave.
        if (lives <= 0) {
            // Setting the pause scale to 0 stops gameplay from the next frame, but the rest of
            // this frame still runs.
            TowerDefenseActivity.menuPauseScale = 0.0f;
            this.showAd();

            // Example with oneStarWave 3 and twoStarWave 6: losing while currentWave is 5 gives 5
            // - 1 = 4. Since 4 is not below 3 the level completes, and since 4 is below 6 only one
            // star is earned. Losing with currentWave at 3 gives 2, which is below 3, so the level
            // fails with three empty stars.
            if (currentWave - 1 < oneStarWave) {
                levelResultText.a("Level Failed!");
                levelResultText.e((resultBgSprite.E() - levelResultText.E()) / 2.0f);

                resultStars.e((resultBgSprite.E() - resultStars.E()) / 2.0f);

                // Stars are laid out at x = 0, b() + 10 and 2 × (b() + 10). Those offsets match
                // the 3b() + 20 total given to resultStars when it was built.
                resultStars.a(new org.andengine.c.f.e(0.0f, 0.0f, starEmptyTexture, ActivityHolder.activity.n()));
                resultStars.a(new org.andengine.c.f.e(starEmptyTexture.b() + 10.0f, 0.0f, starEmptyTexture, ActivityHolder.activity.n()));
                resultStars.a(new org.andengine.c.f.e((starEmptyTexture.b() + 10.0f) * 2.0f, 0.0f, starEmptyTexture, ActivityHolder.activity.n()));

                resultBgSprite.a(resultStars);

                // A failed level relabels the result button to offer a replay. Its label is
                // centred again because the text has changed.
                nextLevelText.a("Replay Level");
                nextLevelText.e((nextLevelButton.E() - nextLevelText.E()) / 2.0f);
            } else {
                levelResultText.a("Level Complete!");
                levelResultText.e((resultBgSprite.E() - levelResultText.E()) / 2.0f);

                resultStars.e((resultBgSprite.E() - resultStars.E()) / 2.0f);

                resultStars.a(new org.andengine.c.f.e(0.0f, 0.0f, starTexture, ActivityHolder.activity.n()));

                // Starts at one star and rises to two if the wave reached meets twoStarWave. The
                // third star stays empty on a loss.
                int starEarned = 1;

                if (currentWave - 1 < twoStarWave) {
                    resultStars.a(new org.andengine.c.f.e(starTexture.b() + 10.0f, 0.0f, starEmptyTexture, ActivityHolder.activity.n()));
                } else {
                    resultStars.a(new org.andengine.c.f.e(starTexture.b() + 10.0f, 0.0f, starTexture, ActivityHolder.activity.n()));

                    starEarned = 2;
                }

                resultStars.a(new org.andengine.c.f.e((starTexture.b() + 10.0f) * 2.0f, 0.0f, starEmptyTexture, ActivityHolder.activity.n()));

                resultBgSprite.a(resultStars);

                // Saved stars only ever go up. A worse result on a replay does not overwrite an
                // earlier, better one, and saveStars is called only when something changed.
                if (TowerDefenseActivity.levelSelectScene.levelButtons[levelNumber-1].stars < starEarned) {
                    TowerDefenseActivity.levelSelectScene.levelButtons[levelNumber-1].selectLevel(starEarned);

                    TowerDefenseActivity.levelSelectScene.saveStars();
                }

                // The last level, numbered levelCount, offers "Credits" instead of "Next Level".
                if (levelNumber < TowerDefenseActivity.levelSelectScene.levelCount) {
                    nextLevelText.a("Next Level");
                } else {
                    nextLevelText.a("Credits");
                }

                nextLevelText.e((nextLevelButton.E() - nextLevelText.E()) / 2.0f);
            }

            scene.a(resultScene, false, true, true);

            resultScene.d(true);
            resultScene.e(true);
        } else if ((currentWave > waveCount) && (activeCreepCount == 0)) {
            TowerDefenseActivity.menuPauseScale = 0.0f;
            this.showAd();

            levelResultText.a("Level Complete!");
            // Unlike the other branches, this one sets both coordinates of the title, with the y
            // fixed at 60.
            levelResultText.a_((resultBgSprite.E() - levelResultText.E()) / 2.0f, 60.0f);

            resultStars.e((resultBgSprite.E() - resultStars.E()) / 2.0f);

            resultStars.a(new org.andengine.c.f.e(0.0f, 0.0f, starTexture, ActivityHolder.activity.n()));
            resultStars.a(new org.andengine.c.f.e(starTexture.b() + 10.0f, 0.0f, starTexture, ActivityHolder.activity.n()));
            resultStars.a(new org.andengine.c.f.e((starTexture.b() + 10.0f) * 2.0f, 0.0f, starTexture, ActivityHolder.activity.n()));

            resultBgSprite.a(resultStars);

            if (TowerDefenseActivity.levelSelectScene.levelButtons[levelNumber-1].stars < 3) {
                TowerDefenseActivity.levelSelectScene.levelButtons[levelNumber-1].selectLevel(3);

                TowerDefenseActivity.levelSelectScene.saveStars();
            }

            if (levelNumber < TowerDefenseActivity.levelSelectScene.levelCount) {
                nextLevelText.a("Next Level");
            } else {
                nextLevelText.a("Credits");
            }

            nextLevelText.e((nextLevelButton.E() - nextLevelText.E()) / 2.0f);

            scene.a(resultScene, false, true, true);

            resultScene.d(true);
            resultScene.e(true);
        }

        // Spawns the next wave as soon as the field is empty. This also covers the very first
        // frame, since currentWave starts at 1 with no creeps. The 2 s delay then holds the new
        // creeps and later shows their banner.
        if ((activeCreepCount == 0) && (currentWave <= waveCount)) {
            spawnWave(currentWave);
            waveDelay = 2.0f;
        }

        // For as long as the banner timer runs, both of the banner's values are raised by 0.159 ×
        // dt each frame while t() stays below 1. When the timer has run out, the banner is taken
        // off the scene if h() is true.
        if (waveBannerTimer > 0.0f) {
            if (waveBannerText.t() < 1.0f) {
                waveBannerText.i(waveBannerText.t() + 0.159f * dt);
                waveBannerText.h(waveBannerText.n() + 0.159f * dt);
            }

            waveBannerTimer = waveBannerTimer - dt;
        } else if (waveBannerText.h()) {
            scene.d(waveBannerText);
        }

        // Walks the creeps in list order. It processes every creep whose spawn time has come and
        // stops at the first that is not yet due.
        int index = 0;

        while (index < activeCreepCount) {
            // Creeps after the first one that is not yet due are skipped this frame. The spawn
            // entries of a wave therefore need ascending times in the creeps file to be released
            // on schedule.
            if (creeps.get(index).spawnTime > elapsedTime) {
                break;
            }

            // A creep is attached to the scene on the first frame it becomes due, not when
            // spawnWave creates it.
            if (!creeps.get(index).h()) {
                scene.a((c_2)creeps.get(index));
            }

            creeps.get(index).update(dt, index);

            // A negative deathTimer ends the creep. Its bounty is paid out and the money label
            // updated before it is removed.
            if (creeps.get(index).deathTimer < 0.0f) {
                scene.d((c_2)creeps.get(index));

                money = money + creeps.get(index).bounty;

                moneyText.a(Integer.toString(money));

                // Removing the creep shifts later entries down by one. Lowering both index and the
                // count keeps the next creep from being skipped and the bound from running past
                // the end.
                creeps.remove(creeps.get(index));
                activeCreepCount = activeCreepCount - 1;
                index = index - 1;
            } else {
                // A leaked creep costs exactly one life and pays no bounty.
                if (Vector2.circlesOverlap(creeps.get(index).center.getPosX(), creeps.get(index).center.getPosY(), 1.0f, goalX, goalY, 10.0f)) {
                    activeCreepCount = activeCreepCount - 1;

                    scene.d((c_2)creeps.get(index));
                    creeps.remove(creeps.get(index));

                    lives = lives - 1;
                    livesText.a(Integer.toString(lives));
                    index = index - 1;
                } else {
                    // Example: a centre at (200, 100) gives column floor(200 / 90) = 2 and row
                    // floor(100 / 90) = 1.
                    tileCol = (int)Math.floor(creeps.get(index).center.getPosX() / tileWidth);
                    tileRow = (int)Math.floor(creeps.get(index).center.getPosY() / tileHeight);

                    // A living creep whose centre overlaps the cell's turn rectangle takes the
                    // cell's direction. A nonzero directionX wins over directionY. A cell with
                    // both at 0 never changes the creep's state.
                    if (Vector2.rectsOverlap(creeps.get(index).center, 1.0f, 1.0f, tiles[tileRow][tileCol].corner, tiles[tileRow][tileCol].turnWidth, tiles[tileRow][tileCol].turnHeight) && (creeps.get(index).health > 0.0f)) {
                        if (tiles[tileRow][tileCol].directionX == 1) {
                            creeps.get(index).onStateChanged(EnemyState.WALK_RIGHT);
                        } else if (tiles[tileRow][tileCol].directionX == -1) {
                            creeps.get(index).onStateChanged(EnemyState.WALK_LEFT);
                        } else if (tiles[tileRow][tileCol].directionY == 1) {
                            creeps.get(index).onStateChanged(EnemyState.WALK_DOWN);
                        } else if (tiles[tileRow][tileCol].directionY == -1) {
                            creeps.get(index).onStateChanged(EnemyState.WALK_UP);
                        }
                    }

                    int i = 0;

                    // Every tower is checked against this one creep, so a frame costs roughly
                    // creeps × 88 cells.
                    while (i < towers.length) {
                        int j = 0;                     while (j < towers[i].length) {
                        if (towers[i][j] != null) {
                            if (creeps.get(index).health > 0.0f) {
                                if (towers[i][j].cooldownLeft <= 0.0f) {
                                    // A tower reacts only if it is off cooldown, can hit the
                                    // creep's movement type (land or air), and is strictly closer
                                    // than its radius. It is then given the creep's centre through
                                    // placeAt.
                                    if (((towers[i][j].hitsLand && (creeps.get(index).moveType == MovementType.LAND)) || (towers[i][j].hitsAir && (creeps.get(index).moveType == MovementType.AIR))) && (Vector2.distance(towers[i][j].center, creeps.get(index).center) < towers[i][j].radius)) {
                                        towers[i][j].placeAt(creeps.get(index).center);

                                        // Shock towers deal their projectile's damage at once,
                                        // instead of through the overlap test below.
                                        if (towers[i][j] instanceof ShockTower) {
                                            creeps.get(index).takeDamage(towers[i][j].projectile.damage, towers[i][j].element);
                                        }
                                    }
                                }
                            }

                            // Other towers' projectiles are tested against every due creep in list
                            // order. The first creep an active projectile overlaps takes the hit.
                            if (!(towers[i][j] instanceof ShockTower)) {
                                if (Vector2.rectsOverlap(towers[i][j].projectile.centre, towers[i][j].projectile.E() / 2.0f, towers[i][j].projectile.F() / 2.0f, creeps.get(index).center, creeps.get(index).E() / 2.0f, creeps.get(index).F() / 2.0f) && (towers[i][j].projectile.state != ProjectileState.EXPLODE)) {
                                    creeps.get(index).takeDamage(towers[i][j].projectile.damage, towers[i][j].element);

                                    // Switching to EXPLODE stops the same projectile from damaging
                                    // another creep, because the overlap test requires any state
                                    // other than EXPLODE.
                                    towers[i][j].projectile.setState(ProjectileState.EXPLODE);
                                } else {
                                    // A projectile past the left or right screen edge, or more
                                    // than 40 units above or below the screen, gets a(false).
                                    if ((towers[i][j].projectile.position.getPosX() < 0.0f) || (towers[i][j].projectile.position.getPosX() > TowerDefenseActivity.screenWidth)) {
                                        towers[i][j].projectile.a(false);
                                    } else if ((towers[i][j].projectile.position.getPosY() < -40.0f) || (towers[i][j].projectile.position.getPosY() > TowerDefenseActivity.screenHeight + 40)) {
                                        towers[i][j].projectile.a(false);
                                    }
                                }
                            }
                        }

                        j = j + 1;
                    }

                        i = i + 1;
                    }
                }
            }

            index = index + 1;
        }

        // Cooldowns advance once per frame after all creeps are handled, so a tower that fired
        // this frame starts recovering on the next.
        int i = 0;

        while (i < towers.length) {
            int j = 0;         while (j < towers[i].length) {
            if (towers[i][j] != null) {
                towers[i][j].updateCooldown(dt);
            }

            j = j + 1;
        }

            i = i + 1;
        }

        scene.b(true);
      }

        if (scene.b()) {
            if (scene.c() == towerMenuScene) {
                // Enables the upgrade button again while the tower menu is open, once the selected
                // tower has an upgrade cost above 0 that money now covers. State 2 is what the
                // button is left in when the player could not afford the upgrade.
                if ((upgradeButton.S() == 2) && (towers[selectedGridY][selectedGridX].upgradeCost > 0)) {
                    if (towers[selectedGridY][selectedGridX].upgradeCost <= money) {
                        upgradeButton.e(0);
                        upgradeText.i(1.0f);
                    }
                }

            }
        }
        }

        // Example with money 12: fire (5) and ice (10) are affordable and electric (15) is set to
        // state 2. An affordable button is reset to 0 only when it is in state 2, so any other
        // state it holds is left alone.
        if (money < fireTowerCost) {
            fireTowerButton.e(2);
        } else if (fireTowerButton.S() == 2) {
            fireTowerButton.e(0);
        }

        if (money < iceTowerCost) {
            iceTowerButton.e(2);
        } else if (iceTowerButton.S() == 2) {
            iceTowerButton.e(0);
        }

        if (money < shockTowerCost) {
            electricTowerButton.e(2);
        } else if (electricTowerButton.S() == 2) {
            electricTowerButton.e(0);
        }
    }

    /**
     * Creates every creep of the given wave, numbered from 1, at the spawn point. It only fills
     * the list: update attaches each creep to the scene when its spawn time comes.
     */
    public void spawnWave(int wave) {
        // Sheets are loaded first so that creepSkinPrimary and creepSkinSecondary name the two
        // skins this wave uses before any creep picks its sheet.
        this.loadCreepSprites(((LevelData)waves.get(wave - 1)).primarySkin, ((LevelData)waves.get(wave - 1)).secondarySkin);

        int i = 0;

        while (i < ((LevelData)waves.get(wave - 1)).spawns.length) {
            // Each entry's type text selects the class. A creep uses the primary sheet when
            // creepSkinPrimary equals its type and the secondary sheet otherwise. A type matching
            // none of these names adds nothing.
            if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Skeleton")) {
                if (creepSkinPrimary.equals("Skeleton")) {
                    // The position is the spawn point minus half of the sheet's b() and c()
                    // values, so the sheet is centred on the spawn point.
                    creeps.add(new Skeleton(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new Skeleton(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Skeleton Runner")) {
                if (creepSkinPrimary.equals("Skeleton Runner")) {
                    creeps.add(new SkeletonRunner(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new SkeletonRunner(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Red Spider")) {
                if (creepSkinPrimary.equals("Red Spider")) {
                    creeps.add(new RedSpider(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new RedSpider(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Ogre")) {
                if (creepSkinPrimary.equals("Ogre")) {
                    creeps.add(new Ogre(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new Ogre(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Lava Troll")) {
                if (creepSkinPrimary.equals("Lava Troll")) {
                    // Lava Troll is offset vertically by a fixed 63 rather than half its sheet's
                    // c() value.
                    creeps.add(new LavaTroll(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - 63.0f, this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new LavaTroll(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - 63.0f, this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Ghost")) {
                if (creepSkinPrimary.equals("Ghost")) {
                    creeps.add(new Ghost(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new Ghost(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Devil")) {
                if (creepSkinPrimary.equals("Devil")) {
                    // Devil uses a fixed vertical offset of 58, as Lava Troll uses 63.
                    creeps.add(new Devil(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - 58.0f, this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new Devil(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - 58.0f, this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Bat")) {
                if (creepSkinPrimary.equals("Bat")) {
                    creeps.add(new Bat(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new Bat(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Ice Dragon")) {
                if (creepSkinPrimary.equals("Ice Dragon")) {
                    creeps.add(new IceDragon(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new IceDragon(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            } else if (((LevelData)waves.get(wave - 1)).spawns[i].creepType.equals("Black Mage")) {
                if (creepSkinPrimary.equals("Black Mage")) {
                    creeps.add(new BlackMage(spawnX - (creepSheetPrimary.b() / 2.0f), spawnY - (creepSheetPrimary.c() / 2.0f), this.creepSheetPrimary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                } else {
                    creeps.add(new BlackMage(spawnX - (creepSheetSecondary.b() / 2.0f), spawnY - (creepSheetSecondary.c() / 2.0f), this.creepSheetSecondary, this.healthBarTexture, ActivityHolder.activity.n(), startDirection, ((LevelData)waves.get(wave - 1)).spawns[i].spawnTime, ((LevelData)waves.get(wave - 1)).spawns[i].bounty));
                }
            }

            i = i + 1;
        }
    }

    /**
     * Loads the sheets for a wave's two skins into the two fixed atlas slots, reusing any slot
     * that already holds a requested skin. "NULL" as an argument means no skin is needed.
     */
    public void loadCreepSprites(String primary, String secondary) {
        skinPrimaryLoaded = false;
        skinSecondaryLoaded = false;
        skinPrimaryDone = false;
        skinSecondaryDone = false;

        // Marks requested skins already in a slot as done and marks that slot as taken, so the
        // loading steps below leave it alone.
        if (!primary.equals("NULL")) {
            if (primary.equals(creepSkinPrimary)) {
                skinPrimaryLoaded = true;
                skinPrimaryDone = true;
            } else if (primary.equals(creepSkinSecondary)) {
                skinSecondaryLoaded = true;
                skinPrimaryDone = true;
            }
        } else {
            skinPrimaryDone = true;
        }

        if (!secondary.equals("NULL")) {
            if (secondary.equals(creepSkinPrimary)) {
                skinPrimaryLoaded = true;
                skinSecondaryDone = true;
            } else if (secondary.equals(creepSkinSecondary)) {
                skinSecondaryLoaded = true;
                skinSecondaryDone = true;
            }
        } else {
            skinSecondaryDone = true;
        }

        // Sheets are cut into a 5 × 8 grid by default, 5 × 9 for Lava Troll and 6 × 8 for Devil
        // and Black Mage.
        int cols = 5;
        int rows = 8;

        if (!skinPrimaryDone) {
            if (primary.equals("Lava Troll")) {
                cols = 5;
                rows = 9;
            } else if (primary.equals("Devil") || primary.equals("Black Mage")) {
                cols = 6;
            }

                // A skin goes into the primary slot unless that slot is taken. Example: the slots
                // hold Ogre and Bat and the request is ("Bat", "Ghost"). Bat matches the secondary
                // slot, which is marked taken. Ghost then loads into the primary slot and replaces
                // Ogre.
                if (!skinPrimaryLoaded) {
                    creepSkinPrimary = primary;
                    // The file name is the skin in lower case with spaces turned into underscores,
                    // so "Lava Troll" loads gfx/creeps/lava_troll_sprite_sheet.png. The primary
                    // slot sits at atlas offset (4,159) and the secondary at (770,392).
                    this.creepSheetPrimary = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/creeps/" + creepSkinPrimary.toLowerCase(Locale.ENGLISH).replace(' ', '_') + "_sprite_sheet.png", 4, 159, cols, rows);                    
                    skinPrimaryLoaded = true;
                } else {
                    creepSkinSecondary = primary;
                    this.creepSheetSecondary = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/creeps/" + creepSkinSecondary.toLowerCase(Locale.ENGLISH).replace(' ', '_') + "_sprite_sheet.png", 770, 392, cols, rows);
                    skinSecondaryLoaded = true;
                }
        }

        // The grid size is worked out again in full here, because the block above may have changed
        // cols and rows for the first skin.
        if (!skinSecondaryDone) {
            if (secondary.equals("Lava Troll")) {
                cols = 5;
                rows = 9;
            } else if (secondary.equals("Devil") || secondary.equals("Black Mage")) {
                cols = 6;
                rows = 8;
            } else {
                cols = 5;
                rows = 8;
            }

                if (!skinPrimaryLoaded) {
                    creepSkinPrimary = secondary;
                    this.creepSheetPrimary = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/creeps/" + creepSkinPrimary.toLowerCase(Locale.ENGLISH).replace(' ', '_') + "_sprite_sheet.png", 4, 159, cols, rows);                    
                } else {
                    creepSkinSecondary = secondary;
                    this.creepSheetSecondary = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/creeps/" + creepSkinSecondary.toLowerCase(Locale.ENGLISH).replace(' ', '_') + "_sprite_sheet.png", 770, 392, cols, rows);
                }
        }
    }

    /**
     * Returns false only when opening the asset throws an IOException, and true otherwise.
     * loadLevel uses it to make the two obstacle images optional for each terrain.
     */
    public boolean assetExists(String assetPath) {
        InputStream is = null;
        try {
            is = ActivityHolder.activity.getAssets().open(assetPath);
            e_2.a(is);
        } catch (IOException ioe) {
            return false;
        } finally {
            e_2.a(is);
        }
        return true;
    }

// Reset level scene

    public void reset() {
        // Puts the level back to its start without reloading assets. The next update call then
        // spawns wave 1 again, because currentWave is 1 and the creep list is empty.
        int i, j;

        elapsedTime = 0.0f;

        // Clear towers
        for (i = 0; i < towers.length; i++) {
            for (j = 0; j < towers[i].length; j++) {
                if (towers[i][j] != null) {
                    // Each tower and its projectile are taken off the scene, and the tile under
                    // the tower becomes buildable again.
                    scene.d(towers[i][j]);
                    scene.d(towers[i][j].projectile);

                    tiles[i][j].tileType = TileType.BUILDABLE;

                    scene.b(towers[i][j]);
                    towers[i][j] = null;
                }
            }
        }

        // Clear creeps
        for (i = 0; i < creeps.size(); i++) {
            scene.d((c_2) creeps.get(i));
        }

        // A new list replaces the old one after every creep has been detached from the scene.
        creeps = new ArrayList();

        currentWave = 1;

        if (waveBannerText.h()) {
            scene.d(waveBannerText);
        }

        // Clearing waveDelay keeps a countdown left from the aborted wave from showing a banner on
        // the fresh start.
        waveDelay = 0.0f;

        money = startingMoney;
        moneyText.a(Integer.toString(money));

        lives = startingLives;
        livesText.a(Integer.toString(lives));

        // Both speed scales go back to 1 and the pause and speed buttons to state 0. That undoes a
        // pause or double speed as well as the end-of-level freeze.
        TowerDefenseActivity.speedScale = 1.0f;
        TowerDefenseActivity.menuPauseScale = 1.0f;
        pauseButton.e(0);
        TowerDefenseActivity.doubleSpeedScale = 1.0f;        
        speedButton.e(0);
    }

// Load level data from assets

    public void loadLevel() {
        // Builds everything the level needs, in this order: the info file, terrain, UI and tower
        // textures, then the scene, the result, pause and tower-menu scenes, the map tiles, the
        // wave list and finally the HUD. The map tiles need the scene and the terrain textures to
        // exist first.
        String terrainType = "";
        int i, j;

        // Load level info
        try (InputStream levelInfoIS = ActivityHolder.activity.getAssets().open("level_" + levelNumber + "_info.dat")) {

            // The info file is read as a Java properties file with the keys terrainType,
            // startingLives, startingMoney, oneStarReqWave and twoStarReqWave.
            Properties props = new Properties();
            props.load(levelInfoIS);

            terrainType = props.getProperty("terrainType");

            lives = Integer.parseInt(props.getProperty("startingLives"));
            startingLives = Integer.parseInt(props.getProperty("startingLives"));
            money = Integer.parseInt(props.getProperty("startingMoney"));
            startingMoney = Integer.parseInt(props.getProperty("startingMoney"));

            oneStarWave = Integer.parseInt(props.getProperty("oneStarReqWave"));
            twoStarWave = Integer.parseInt(props.getProperty("twoStarReqWave"));
        } catch (Exception e) {
            // If reading fails, the numbers keep their previous values. terrainType stays empty,
            // so the terrain paths below lose their folder name.
            System.err.println("FAILED TO READ LEVEL INFO");
            e.printStackTrace();
        }

        // Load terrain textures
        topRightTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/top_right.png", 652, 180);
        // Every region is placed at a fixed offset in the 2048 × 2048 atlas. A new or resized
        // image needs a free rectangle that none of these regions or the creep-sheet slots use.
        topLeftTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/top_left.png", 652, 278);
        bottomRightTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/bottom_right.png", 770, 1432);
        bottomLeftTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/bottom_left.png", 770, 1530);
        middleVerticalTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/middle_vertical.png", 652, 474);
        middleVerticalUpTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/middle_vertical_up.png", 652, 376);
        middleHorizontalTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/middle_horizontal.png", 652, 670);
        middleHorizontalLeftTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/middle_horizontal_left.png", 652, 572);
        grassTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/grass.png", 652, 1062);
        grass2Texture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/grass_2.png", 652, 964);
        grassObstacleTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/grass_obstacle.png", 652, 866);
        grassObstacle2Texture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/grass_obstacle_2.png", 652, 768);

        // Only terrains that ship obstacle images get these textures. Map codes 20 and 21 draw
        // them, so such codes must only appear in maps on terrains that have the images.
        if (assetExists("gfx/terrain/" + terrainType + "/obstacle_1.png")) {
            obstacle1Texture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/obstacle_1.png", 733, 1649);
        }

        if (assetExists("gfx/terrain/" + terrainType + "/obstacle_2.png")) {
            obstacle2Texture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/terrain/" + terrainType + "/obstacle_2.png", 590, 1649);
        }

        // Load UI textures
        resultBgTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/int_win_loose.png", 1098, 4);
        // UI regions given two extra numbers are loaded as sheets with that many columns and rows,
        // for example 3 × 1 for the empty full button and 4 × 1 for pause.
        rightMenuBarTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/interface_right_menu_bar.png", 4, 1191);
        menuBgTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/in_game_menu_bg.png", 888, 1432);
        towerUpgradeBgTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/tower_upgrade_bg.png", 222, 1191);
        emptyFullButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/empty_full_btn.png", 4, 4, 3, 1);
        emptyButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/btn_empty.png", 4, 81, 2, 1);
        healTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/creeps/heal.png", 1420, 657, 6, 1);
        starTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/star.png", 1914, 464);
        starEmptyTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/star_empty.png", 1914, 378);
        lifeIconTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/life_icon.png", 1994, 60);
        moneyIconTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/money_icon.png", 1994, 4);
        pauseButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/pause.png", 750, 317, 4, 1);
        doubleSpeedButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/double_speed.png", 1636, 572, 3, 1);
        menuButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/btn_menu.png", 222, 1837, 2, 1);

        // Load tower textures
        fireTowerSheet = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/fire_tower_sprite_sheet.png", 1626, 378, 3, 1);
        // Each tower type has a tower sheet, a missile sheet and a build-button sheet. Only the
        // sheet grid sizes differ between them.
        fireMissileSheet = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/fire_missile_sheet.png", 636, 1914, 4, 2);
        fireTowerButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/fire_tower_btn.png", 900, 1860, 3, 1);
        iceTowerSheet = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/ice_tower_sprite_sheet.png", 610, 1792, 3, 1);
        iceMissileSheet = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/ice_missile_sheet.png", 372, 1915, 4, 2);
        iceTowerButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/ice_tower_btn.png", 4, 1919, 3, 1);
        electricTowerSheet = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/electric_tower_sprite_sheet.png", 792, 81, 3, 2);
        shockMissileSheet = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/shock_missile_sheet.png", 1636, 500, 4, 1);
        electricTowerButtonTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/electric_tower_btn.png", 1268, 1860, 3, 1);

        healthBarTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/creeps/health_bar.png", 652, 159);
        rangeCircleTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/towers/range_circle.png", 222, 1649, 2, 1);
        fireParticleTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, ActivityHolder.activity, "gfx/fire_particle.png", 1994, 116);

        // f() on the atlas is called once, after all of the level's fixed regions have been
        // placed.
        this.textureAtlas.f();

        // The scene must exist before the map tiles and HUD below are added to it.
        scene = new ScaledScene(this);

        // Build result scene
        resultScene = new org.andengine.c.d.a_2(ActivityHolder.activity.camera);
        // The result screen is built now but only attached to the scene by update when the level
        // ends.
        resultScene.c(false);

        // Result overlay
        resultBgSprite = new org.andengine.c.f.e(51.0f, 177.0f, resultBgTexture, ActivityHolder.activity.n());
        resultScene.a((c_2) resultBgSprite);

        levelResultText = new b_2(0.0f, 54.0f, TowerDefenseActivity.goudyFont, "Level Complete!", 15, ActivityHolder.activity.n());
        levelResultText.h(2.0f);
        resultBgSprite.a(levelResultText);

        // Placed 44 units below the title. Its third value, 3b() + 20, equals the space taken by
        // three stars spaced b() + 10 apart, as placed in update.
        resultStars = new org.andengine.c.c.a_2(0.0f, levelResultText.l() + levelResultText.F() + 44.0f, (starTexture.b() * 3.0f) + 20.0f, moneyIconTexture.c(), ActivityHolder.activity.n());
        resultStars.i(0.0f);

        // The two result buttons sit 49 units in from the bottom corners of the result background,
        // left and right.
        nextLevelButton = new LevelSelectButton(this, 49.0f, resultBgSprite.F() - 49.0f - emptyButtonTexture.c(), emptyButtonTexture, ActivityHolder.activity.n());
        resultBgSprite.a(nextLevelButton);
        resultScene.a((org.andengine.c.d.d) nextLevelButton);

        nextLevelText = new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Next Level", 15, ActivityHolder.activity.n());
        nextLevelText.h(0.9f);
        nextLevelText.a_((nextLevelButton.E() - nextLevelText.E()) / 2.0f, (nextLevelButton.F() - nextLevelText.F()) / 2.0f);
        nextLevelButton.a(nextLevelText);

        mainMenuButton = new MainMenuButton2(this, resultBgSprite.E() - 49.0f - emptyButtonTexture.b(), resultBgSprite.F() - 49.0f - emptyButtonTexture.c(), emptyButtonTexture, ActivityHolder.activity.n());
        resultBgSprite.a(mainMenuButton);
        resultScene.a((org.andengine.c.d.d) mainMenuButton);

        mainMenuText = new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Main Menu", 15, ActivityHolder.activity.n());
        mainMenuText.h(0.9f);
        mainMenuText.a_((mainMenuButton.E() - mainMenuText.E()) / 2.0f, (mainMenuButton.F() - mainMenuText.F()) / 2.0f);
        mainMenuButton.a(mainMenuText);

        // Pause scene
        pauseScene = new org.andengine.c.d.a_2(ActivityHolder.activity.camera);
        // The pause menu stacks four buttons at y 55, 140, 225 and 310, which is 85 apart: Resume,
        // Restart, Sound and Save & Quit.
        pauseScene.c(false);

        org.andengine.c.f.e pauseBgSprite = new org.andengine.c.f.e(260.0f, 142.5f, menuBgTexture, ActivityHolder.activity.n());
        pauseBgSprite.b(435.0f);
        pauseScene.a((c_2) pauseBgSprite);

        // The label is what the player sees. The Resume entry is built as RestartButton2, and
        // Restart as ContinueButton2.
        org.andengine.c.f.f resumeButton = new RestartButton2(this, 55.0f, 55.0f, emptyButtonTexture, ActivityHolder.activity.n());
        resumeButton.a(new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Resume", 15, ActivityHolder.activity.n()));
        resumeButton.d(0).h(0.9f);
        resumeButton.d(0).a_((resumeButton.E() - ((b_2) resumeButton.d(0)).E()) / 2.0f, (resumeButton.F() - ((b_2) resumeButton.d(0)).F()) / 2.0f);
        pauseBgSprite.a(resumeButton);
        pauseScene.a((org.andengine.c.d.d) resumeButton);

        org.andengine.c.f.f restartButton = new ContinueButton2(this, 55.0f, 140.0f, emptyButtonTexture, ActivityHolder.activity.n());
        restartButton.a(new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Restart", 15, ActivityHolder.activity.n()));
        restartButton.d(0).h(0.9f);
        restartButton.d(0).a_((restartButton.E() - ((b_2) restartButton.d(0)).E()) / 2.0f, (restartButton.F() - ((b_2) restartButton.d(0)).F()) / 2.0f);
        pauseBgSprite.a(restartButton);
        pauseScene.a((org.andengine.c.d.d) restartButton);

        org.andengine.c.f.f soundButton = new SoundToggleButton3(this, 55.0f, 225.0f, emptyButtonTexture, ActivityHolder.activity.n());
        soundButton.a(new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Sound: ON", 15, ActivityHolder.activity.n()));
        soundButton.d(0).h(0.9f);
        soundButton.d(0).a_((soundButton.E() - ((b_2) soundButton.d(0)).E()) / 2.0f, (soundButton.F() - ((b_2) soundButton.d(0)).F()) / 2.0f);
        // The sound label is set again after centring, so its text follows the current sound
        // setting. Its centring was worked out with "Sound: ON".
        if (TowerDefenseActivity.soundManager.isSoundOn()) {
            ((b_2) soundButton.d(0)).a("Sound: ON");
        } else {
            ((b_2) soundButton.d(0)).a("Sound: OFF");
        }
        pauseBgSprite.a(soundButton);
        pauseScene.a((org.andengine.c.d.d) soundButton);

        org.andengine.c.f.f saveQuitButton = new MenuReturnButton(this, 55.0f, 310.0f, emptyButtonTexture, ActivityHolder.activity.n());
        saveQuitButton.a(new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Save & Quit", 15, ActivityHolder.activity.n()));
        saveQuitButton.d(0).h(0.9f);
        saveQuitButton.d(0).a_((saveQuitButton.E() - ((b_2) saveQuitButton.d(0)).E()) / 2.0f, (saveQuitButton.F() - ((b_2) saveQuitButton.d(0)).F()) / 2.0f);
        pauseBgSprite.a(saveQuitButton);
        pauseScene.a((org.andengine.c.d.d) saveQuitButton);

        // Tower menu scene
        towerMenuScene = new CancelBuildScene(this, ActivityHolder.activity.camera);
        // The tower menu shows the selected tower's icon, name, stats and possible upgrade, with
        // the upgrade button at the top and the destroy button at the bottom.
        towerMenuScene.c(false);

        towerUpgradeBgSprite = new org.andengine.c.f.e(225.0f, 135.0f, towerUpgradeBgTexture, ActivityHolder.activity.n());
        towerMenuScene.a((c_2) towerUpgradeBgSprite);

        towerIconSprite = new org.andengine.c.f.e(42.0f, 150.0f, fireTowerSheet.a(0), ActivityHolder.activity.n());
        towerIconSprite.j(118.0f);
        towerIconSprite.b(150.0f);
        towerUpgradeBgSprite.a(towerIconSprite);

        towerNameText = new b_2(166.0f, 116.0f, TowerDefenseActivity.goudyFont, "Fire Tower", 15, ActivityHolder.activity.n());
        towerNameText.h(0.85f);
        towerUpgradeBgSprite.a(towerNameText);

        // Five stat rows: damage, fire rate, land, air and special. The value texts start with
        // placeholder values.
        towerStatLabels = new b_2(162.0f, 135.0f, TowerDefenseActivity.goudyFont, "Damage: \nFire Rate: \nLand: \nAir: \nSpecial:", ActivityHolder.activity.n());
        towerStatLabels.h(0.75f);
        towerUpgradeBgSprite.a(towerStatLabels);

        towerStats = new b_2(330.0f, 135.0f, TowerDefenseActivity.goudyFont, "20 \n20 \nYES \nYES \nFIRE", 30, ActivityHolder.activity.n());
        towerStats.h(0.75f);
        towerUpgradeBgSprite.a(towerStats);

        // The upgrade column starts 15 units to the right of the current stats, worked out from
        // towerStats' k() and G() values.
        towerUpgradeStats = new b_2(towerStats.k() + towerStats.G() + 15.0f, 135.0f, TowerDefenseActivity.goudyFont, "20 \n20 \nYES \nYES \nFIRE", 30, ActivityHolder.activity.n());
        towerUpgradeStats.h(0.75f);
        towerUpgradeStats.a(0.0f, 0.9f, 0.0f);
        towerUpgradeBgSprite.a(towerUpgradeStats);

        upgradeButton = new TileSprite(this, 89.0f, 39.5f, emptyFullButtonTexture, ActivityHolder.activity.n());
        upgradeText = new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Upgrade:", 15, ActivityHolder.activity.n());
        upgradeText.h(0.8f);
        // Standard alpha blending, using source alpha and one minus source alpha.
        upgradeText.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        upgradeText.a_((upgradeButton.E() - upgradeText.E()) / 2.0f, (upgradeButton.F() - upgradeText.F()) / 2.0f);
        upgradeButton.a(upgradeText);
        towerUpgradeBgSprite.a(upgradeButton);
        towerMenuScene.a((org.andengine.c.d.d) upgradeButton);

        destroyButton = new SellTowerButton(this, 89.0f, 340.5f, emptyFullButtonTexture, ActivityHolder.activity.n());
        destroyText = new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "Destroy:", 15, ActivityHolder.activity.n());
        destroyText.h(0.8f);
        destroyText.a_((destroyButton.E() - destroyText.E()) / 2.0f, (destroyButton.F() - destroyText.F()) / 2.0f);
        destroyButton.a(destroyText);
        towerUpgradeBgSprite.a(destroyButton);
        towerMenuScene.a((org.andengine.c.d.d) destroyButton);

        // Load map data
        try {
            // Map file layout: spawn x, spawn y, goal x, goal y and the start state name on one
            // line each, then one line per row. Each row line holds cells separated by "|", and
            // each cell is written as "code,dx,dy".
            BufferedReader mapReader = new BufferedReader(new InputStreamReader(ActivityHolder.activity.getAssets().open("level_" + levelNumber + "_map.dat")));

            spawnX = Float.parseFloat(mapReader.readLine());
            spawnY = Float.parseFloat(mapReader.readLine());

            goalX = Float.parseFloat(mapReader.readLine());
            goalY = Float.parseFloat(mapReader.readLine());

            startDirection = EnemyState.valueOf(mapReader.readLine());

            String line;

            // i is the row and j the column. More than 8 rows or 11 cells throws, which the catch
            // below reports, keeping the tiles already built.
            i = 0;
            while ((line = mapReader.readLine()) != null) {
                String[] tileData = line.split("\\|");

                j = 0;
                while (j < tileData.length) {
                    String[] info = tileData[j].trim().split(",");

                    // Codes 0 and 1 are the two buildable grass tiles. They have a zero-size turn
                    // rectangle, so creeps never turn on them.
                    if (info[0].equals("0")) {
                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.grassTexture, ActivityHolder.activity.n(), 0, 0, TileType.BUILDABLE, new Vector2(0.0f, 0.0f), 0.0f, 0.0f);
                        scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("1")) {
                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.grass2Texture, ActivityHolder.activity.n(), 0, 0, TileType.BUILDABLE, new Vector2(0.0f, 0.0f), 0.0f, 0.0f);
                        scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("2")) {
                        // Example for code 2 at row 1, column 3: with dx = -1 the turn rectangle
                        // starts at (270, 90) and is 90 by 45, the top half of the tile. Any other
                        // dx gives (315, 90) and 45 by 90, the right half.
                        Vector2 c = new Vector2(0.0f, i * tileHeight);
                        float s;
                        float r;

                        if (info[1].equals("-1")) {
                            c.setPosX(j * tileWidth);
                            s = tileWidth;
                            r = tileHeight / 2.0f;
                        } else {
                            c.setPosX((j * tileWidth) + (tileWidth / 2.0f));
                            s = tileWidth / 2.0f;
                            r = tileHeight;
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.topRightTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, s, r);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("3")) {
                        Vector2 c = new Vector2(j * tileWidth, i * tileHeight);
                        float s;
                        float r;

                        // Code 3 anchors its rectangle at the tile's top-left corner. With dx = 1
                        // it is the 90 by 45 top half, and otherwise the 45 by 90 left half.
                        if (info[1].equals("1")) {
                            s = tileWidth;
                            r = tileHeight / 2.0f;
                        } else {
                            s = tileWidth / 2.0f;
                            r = tileHeight;
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.topLeftTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, s, r);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("4")) {
                        Vector2 c = new Vector2(0.0f, 0.0f);
                        float s;
                        float r;

                        // Code 4 with dx = -1 uses the lower half, (x, y + 45) at 90 by 45.
                        // Otherwise it uses the right half, (x + 45, y) at 45 by 90.
                        if (info[1].equals("-1")) {
                            c.setPosition(j * tileWidth, (i * tileHeight) + (tileHeight / 2.0f));
                            s = tileWidth;
                            r = tileHeight / 2.0f;
                        } else {
                            c.setPosition((j * tileWidth) + (tileWidth / 2.0f), i * tileHeight);
                            s = tileWidth / 2.0f;
                            r = tileHeight;
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.bottomRightTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, s, r);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("5")) {
                        Vector2 c = new Vector2(j * tileWidth, 0.0f);
                        float s;
                        float r;

                        // Code 5 with dx = 1 uses the lower half of the tile, and otherwise the
                        // left half starting at the top.
                        if (info[1].equals("1")) {
                            c.setPosY((i * tileHeight) + (tileHeight / 2.0f));
                            s = tileWidth;
                            r = tileHeight / 2.0f;
                        } else {
                            c.setPosY(i * tileHeight);
                            s = tileWidth / 2.0f;
                            r = tileHeight;
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.bottomLeftTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, s, r);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("6")) {
                        Vector2 c = new Vector2(j * tileWidth, 0.0f);

                        // Codes 6, 8 and 9 all use a 90 by 45 rectangle. It is the top half when
                        // dy is 1 and the lower half otherwise.
                        if (info[2].equals("1")) {
                            c.setPosY(i * tileHeight);
                        } else {
                            c.setPosY((i * tileHeight) + (tileHeight / 2.0f));
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.middleVerticalTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth, tileHeight / 2.0f);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("7")) {
                        Vector2 c = new Vector2(0.0f, i * tileHeight);

                        // Code 7 uses a 45 by 90 rectangle. It is the right half when dx is 1 and
                        // the left half otherwise.
                        if (info[1].equals("1")) {
                            c.setPosX((j * tileWidth) + (tileWidth / 2.0f));
                        } else {
                            c.setPosX(j * tileWidth);
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.middleHorizontalTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth / 2.0f, tileHeight);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("8")) {
                        Vector2 c = new Vector2(j * tileWidth, 0.0f);

                        if (info[2].equals("1")) {
                            c.setPosY(i * tileHeight);
                        } else {
                            c.setPosY((i * tileHeight) + (tileHeight / 2.0f));
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.middleHorizontalLeftTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth, tileHeight / 2.0f);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("9")) {
                        Vector2 c = new Vector2(j * tileWidth, 0.0f);

                        if (info[2].equals("1")) {
                            c.setPosY(i * tileHeight);
                        } else {
                            c.setPosY((i * tileHeight) + (tileHeight / 2.0f));
                        }

                            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.middleVerticalUpTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth, tileHeight / 2.0f);
                            scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("10")) {
                        // Codes 10 to 13 use fixed rectangles whatever the directions: 10 the top
                        // half, 11 the left half, 12 the right half and 13 the lower half.
                        Vector2 c = new Vector2(j * tileWidth, i * tileHeight);

                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.bottomLeftTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth, tileHeight / 2.0f);
                        scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("11")) {
                        Vector2 c = new Vector2(j * tileWidth, i * tileHeight);

                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.bottomRightTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth / 2.0f, tileHeight);
                        scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("12")) {
                        Vector2 c = new Vector2((j * tileWidth) + (tileWidth / 2.0f), i * tileHeight);

                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.topLeftTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth / 2.0f, tileHeight);
                        scene.a((c_2) tiles[i][j]);
                    } else if (info[0].equals("13")) {
                        Vector2 c = new Vector2(j * tileWidth, (i * tileHeight) + (tileHeight / 2.0f));

                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.topRightTexture, ActivityHolder.activity.n(), Integer.parseInt(info[1]), Integer.parseInt(info[2]), TileType.PATH, c, tileWidth, tileHeight / 2.0f);
                        scene.a((c_2) tiles[i][j]);
                    }

                    // Codes 14 and 15 are grass with an obstacle. They are typed PATH rather than
                    // BUILDABLE and have no turn rectangle.
                    if (info[0].equals("14")) {
                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.grassObstacleTexture, ActivityHolder.activity.n(), 0, 0, TileType.PATH, new Vector2(0.0f, 0.0f), 0.0f, 0.0f);
                        scene.a((c_2) tiles[i][j]);
                    }

                    if (info[0].equals("15")) {
                        tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, this.grassObstacle2Texture, ActivityHolder.activity.n(), 0, 0, TileType.PATH, new Vector2(0.0f, 0.0f), 0.0f, 0.0f);
                        scene.a((c_2) tiles[i][j]);
                    }

                    // Codes 20 and 21 put an obstacle sprite on plain grass. It is centred across
                    // the tile and sits on the tile's lower edge: x = j × 90 + (90 - b()) / 2 and
                    // y = i × 90 + (90 - c()).
                    if (info[0].equals("20")) {
            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, grassTexture, ActivityHolder.activity.n(), 0, 0, TileType.PATH, new Vector2(0.0f, 0.0f), 0.0f, 0.0f);
            scene.a((c_2) tiles[i][j]);
        scene.a((c_2) new org.andengine.c.f.e((j * tileWidth) + ((tileWidth - obstacle1Texture.b()) / 2.0f), (i * tileHeight) + (tileHeight - obstacle1Texture.c()), obstacle1Texture, ActivityHolder.activity.n()));
    } else {
        if (info[0].equals("21")) {
            tiles[i][j] = new MapCell(j * tileWidth, i * tileHeight, grassTexture, ActivityHolder.activity.n(), 0, 0, TileType.PATH, new Vector2(0.0f, 0.0f), 0.0f, 0.0f);
            scene.a((c_2) tiles[i][j]);
        scene.a((c_2) new org.andengine.c.f.e((j * tileWidth) + ((tileWidth - obstacle2Texture.b()) / 2.0f), (i * tileHeight) + (tileHeight - obstacle2Texture.c()), obstacle2Texture, ActivityHolder.activity.n()));
        }
    }
                        // Runs for every cell after its code has been handled, so a cell whose
                        // code matches none of the branches has no tile here and throws, which
                        // ends the map read.
                        tiles[i][j].f(91.0f, 91.0f);
                        j = j + 1;
                    }

                    i = i + 1;
                }
            mapReader.close();
        } catch (Exception e) {
            System.out.println("Error loading level: " + e.getMessage());
        }

        // Load creep data
        try {
            // Creeps file layout: the first line is skipped. Each later line is
            // "primary|secondary|spawns", where spawns is a comma-separated list of
            // "Type_time_bounty" entries.
            BufferedReader creepReader = new BufferedReader(new InputStreamReader(ActivityHolder.activity.getAssets().open("level_" + levelNumber + "_creeps.dat")));

            String line;
            int linenum = 0;
            while ((line = creepReader.readLine()) != null) {
                if (linenum > 0) {
                    LevelData l = new LevelData(this);

                    String[] data = line.split("\\|");

                    l.primarySkin = data[0];

                    l.secondarySkin = data[1];

                    String[] spawns = data[2].split(",");

                    l.spawns = new CreepSpawnInfo[spawns.length];

                    for (i = 0; i < spawns.length; i++) {
                        // Example: "Skeleton Runner_1.5_3" yields type "Skeleton Runner", spawn
                        // time 1.5 s after the banner, and bounty 3. Underscores are the field
                        // separator, so type names use spaces.
                        String[] spawnData = spawns[i].split("_");

                        l.spawns[i] = new CreepSpawnInfo(this, spawnData[0], Float.parseFloat(spawnData[1]), Integer.parseInt(spawnData[2]));
                    }

                    waves.add(l);
                }

                linenum = linenum + 1;
            }

            creepReader.close();

            // Only reached when the whole file parsed. Waves added before a failure stay in the
            // list, but waveCount keeps its old value.
            waveCount = waves.size();
        } catch (Exception e) {
            System.out.println("Error loading waves: " + e.getMessage());
        }

        // Add HUD elements
        rightMenuSprite = new org.andengine.c.f.e(990.0f, 0.0f, rightMenuBarTexture, ActivityHolder.activity.n());
        rightMenuSprite.c(2001);
        scene.a((c_2) rightMenuSprite);

        lifeIconSprite = new org.andengine.c.f.e(1041.0f, 10.0f, lifeIconTexture, ActivityHolder.activity.n());
        lifeIconSprite.c(2002);
        scene.a((c_2) lifeIconSprite);

        livesText = new b_2(1096.0f, 14.0f, TowerDefenseActivity.goudyFont, Integer.toString(lives), 3, ActivityHolder.activity.n());
        livesText.c(2002);
        scene.a((c_2) livesText);

        moneyIconSprite = new org.andengine.c.f.e(1041.0f, 68.0f, moneyIconTexture, ActivityHolder.activity.n());
        moneyIconSprite.c(2002);
        scene.a((c_2) moneyIconSprite);

        moneyText = new b_2(1096.0f, 72.0f, TowerDefenseActivity.goudyFont, Integer.toString(money), 6, ActivityHolder.activity.n());
        moneyText.c(2002);
        scene.a((c_2) moneyText);

        pauseButton = new FastForwardButton(this, 1029.0f, 556.0f, pauseButtonTexture, ActivityHolder.activity.n());

        // A build made while the game is paused shows the pause button in state 2, the same value
        // reset clears.
        if (TowerDefenseActivity.speedScale == 0.0f) {
            pauseButton.e(2);
        }

        pauseButton.c(2002);
        scene.a((c_2) pauseButton);
        scene.a((org.andengine.c.d.d) pauseButton);

        speedButton = new SpeedScaleButton(this, 1119.0f, 556.0f, doubleSpeedButtonTexture, ActivityHolder.activity.n());
        speedButton.c(2002);
        scene.a((c_2) speedButton);
        scene.a((org.andengine.c.d.d) speedButton);

        menuButton = new RestartButton(this, 1015.0f, 646.0f, menuButtonTexture, ActivityHolder.activity.n());
        menuButton.c(2002);
        scene.a((c_2) menuButton);
        scene.a((org.andengine.c.d.d) menuButton);

        // The three build buttons are stacked at y 136, 276 and 416, which is 140 apart, for fire,
        // ice and electric in order of cost.
        fireTowerButton = new TowerPlacementButton(this, 1050.0f, 136.0f, fireTowerButtonTexture, ActivityHolder.activity.n());
        fireTowerButton.c(2002);
        scene.a((c_2) fireTowerButton);
        scene.a((org.andengine.c.d.d) fireTowerButton);

        iceTowerButton = new PlaceTowerOneButton(this, 1050.0f, 276.0f, iceTowerButtonTexture, ActivityHolder.activity.n());
        iceTowerButton.c(2002);
        scene.a((c_2) iceTowerButton);
        scene.a((org.andengine.c.d.d) iceTowerButton);

        electricTowerButton = new PlaceTowerTwoButton(this, 1050.0f, 416.0f, electricTowerButtonTexture, ActivityHolder.activity.n());
        electricTowerButton.c(2002);
        scene.a((c_2) electricTowerButton);
        scene.a((org.andengine.c.d.d) electricTowerButton);

        // Created empty and not attached. update fills in its text and adds it to the scene when
        // each wave's delay ends.
        waveBannerText = new b_2(0.0f, 0.0f, TowerDefenseActivity.goudyFont, "", 12, ActivityHolder.activity.n());
        waveBannerText.c(5000);
        waveBannerText.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Extra sounds are loaded only the first time a level is built, so later levels reuse
        // them.
        if (!TowerDefenseActivity.soundManager.areExtraSoundsLoaded()) {
            TowerDefenseActivity.soundManager.loadExtraSounds();
        }
    }

// Save game state

    public void saveGame() {
        // Writes the resumable state to the "save" preferences: level, wave, elapsed time, lives,
        // money and encoded strings for towers and creeps.
        SharedPreferences info = ActivityHolder.activity.getSharedPreferences("save", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = info.edit();

        int i, j;
        String data = "";

        editor.putInt("level", levelNumber);
        editor.putInt("currentWave", currentWave);
        editor.putFloat("currentTime", elapsedTime);
        editor.putInt("numLives", lives);
        editor.putInt("money", money);

        // Each tower becomes "className_row_col_k_l_level", entries joined by commas. For example,
        // a tower at row 2, column 4 starts with its class name followed by "_2_4_".
        for (i = 0; i < towers.length; i++) {
            for (j = 0; j < towers[i].length; j++) {
                if (towers[i][j] != null) {
                    data = data + towers[i][j].getClass().getName() + "_";
                    data = data + i + "_";
                    data = data + j + "_";

                    data = data + towers[i][j].k() + "_";
                    data = data + towers[i][j].l() + "_";

                    data = data + towers[i][j].level + ",";
                }
            }
        }

        // Removes the trailing comma. When there are no towers the string stays empty.
        if (data.length() > 0) {
            data = data.substring(0, data.length() - 1);
        }

        editor.putString("towers", data);

        data = "";

        // The two skin names come first so the resuming constructor can load sheets from the first
        // two fields. Each creep then adds nine "@"-separated fields, ending with burnTimer and
        // slowTimer.
        data = data + creepSkinPrimary + "|";
        data = data + creepSkinSecondary + "|";

        for (i = 0; i < creeps.size(); i++) {
            data = data + creeps.get(i).displayName + "@";
            data = data + creeps.get(i).k() + "@";
            data = data + creeps.get(i).l() + "@";

            data = data + creeps.get(i).state.name() + "@";

            data = data + creeps.get(i).spawnTime + "@";
            data = data + creeps.get(i).bounty + "@";
            data = data + creeps.get(i).health + "@";

            data = data + creeps.get(i).burnTimer + "@";
            data = data + creeps.get(i).slowTimer + ",";
        }

        // The trailing comma is removed only when creeps exist. An empty wave keeps the form
        // "primary|secondary|", which still yields both skins when split.
        if (creeps.size() > 0) {
            data = data.substring(0, data.length() - 1);
        }

        editor.putString("creeps", data);

        // commit writes synchronously before the main menu's continue button is set to state 0
        // below.
        editor.commit();

        TowerDefenseActivity.mainMenuScene.continueButton.e(0);
    }

    /**
     * Posts the ad task to the UI thread only when adCooldown has reached zero or below. It is
     * called from both end-of-level branches in update.
     */
    public void showAd() {
        if (TowerDefenseActivity.adCooldown <= 0f) {
            ActivityHolder.activity.runOnUiThread(new AdLoaderTask(this));
        }
    }

    /**
     * Both banner calls hand their work to the UI thread through runOnUiThread, so they can be
     * called from the game's update thread.
     */
    public void showBanner() {
        ActivityHolder.activity.runOnUiThread(new ShowAdViewTask(this));
    }

    public void hideBanner() {
        ActivityHolder.activity.runOnUiThread(new HideAdViewTask(this));
    }
}
