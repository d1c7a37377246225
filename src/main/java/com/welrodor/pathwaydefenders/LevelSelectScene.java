package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;

public class LevelSelectScene {
	org.andengine.input.a.b.d scrollDetector;
	
	//-----------PAGE/LEVEL COUNT
	int levelCount = 6;//total amount of levels
	int levelsPerPage = 6;//level tiles per page
	
	//-----------ROWS/COLUMNS
	int rowsPerPage = 2;
	/**
	 * Integer division: with 6 levels per page over 2 rows this is 3. A page size not divisible by
	 * the row count drops the remainder.
	 */
	int columnsPerRow = levelsPerPage / rowsPerPage;
	
	/**
	 * The float casts keep the fraction so ceil can round up: 7 levels at 6 per page gives 2
	 * pages, not 1.
	 */
	int pageCount = (int) java.lang.Math.ceil((float)levelCount / (float)levelsPerPage);
	int currentPage = 0;
	
	//-----------LEVEL BUTTON CELL SIZE
	float usableHeight = TowerDefenseActivity.screenHeight - 100;
	/**
	 * Field initializers run top to bottom, so the counts above must stay declared first. With 3
	 * columns, each cell is a third of the screen width.
	 */
	float cellWidth = TowerDefenseActivity.screenWidth / (levelsPerPage / rowsPerPage),
			cellHeight = usableHeight / rowsPerPage;
	
	float cellPaddingX = (cellWidth - TowerDefenseActivity.levelSelectButtonRegion.b()) / 2;
	float cellPaddingY = (cellHeight - TowerDefenseActivity.levelSelectButtonRegion.c()) / 2;
	
	int selectedIndex = -1;
	int pressedIndex = -1;
	
	boolean scrolling = false;
	boolean scrollLocked = false;
	
	float scrollRemaining = 0f;//in pixels
	float scrollSpeed = 4000;//in pixels per second
	boolean scrollLeft = true;//left otherwise right
	
	LevelScrollListener scene = new LevelScrollListener(this);
	
	org.andengine.c.f.e background = new LevelSelectTouchArea(this, 0, 0, TowerDefenseActivity.backgroundRegion,
			ActivityHolder.activity.n());
	
	LevelTile[] levelButtons;
	org.andengine.c.f.f backButton;
	org.andengine.c.c.a_2 pageIndicator;
	
	public LevelSelectScene() {
		//add the background
		scene.a((c_2) background);
		scene.a((org.andengine.c.d.d) background);
		
		levelButtons = new LevelTile[levelCount];
		
		int row = 0;
		int page = 0;//first page (0) second (1), etc...
		
		for (int i = 0; i < levelCount; i++) {
			if (i % levelsPerPage == 0 && i > 0) {
				page++;
				//start on row 0 again
				row = 0;
			}
			
			// A new row starts at each multiple of columnsPerRow within a page. With 3 columns,
			// index 4 falls in row 1, column 1.
			if (i % levelsPerPage % columnsPerRow == 0 && i % levelsPerPage > 0)
				row++;
			
			// Each page is offset by one more screen width.
			levelButtons[i] = new LevelTile(this, TowerDefenseActivity.screenWidth * page +
					(i % levelsPerPage % columnsPerRow) * cellWidth + (cellPaddingX), (row) * cellHeight + cellPaddingY,
					TowerDefenseActivity.levelSelectButtonRegion, ActivityHolder.activity.n(), i + 1);
			
			//add the button to the scene
			scene.a((c_2) levelButtons[i]);
			scene.a((org.andengine.c.d.d) levelButtons[i]);
		}
		
		backButton = new org.andengine.c.f.f(5, TowerDefenseActivity.screenHeight - 5 -
				TowerDefenseActivity.levelSelectBackButtonRegion.c(),
				TowerDefenseActivity.levelSelectBackButtonRegion, ActivityHolder.activity.n());
		background.a(backButton);
		
		//page indicator
		pageIndicator = new org.andengine.c.c.a_2(0, 0, TowerDefenseActivity.levelPageIndicatorRegion.b() * pageCount,
				TowerDefenseActivity.levelPageIndicatorRegion.c(), ActivityHolder.activity.n());
		pageIndicator.i(0);
		
		for (int i = 0; i < pageCount; i++) {
			pageIndicator.a(new org.andengine.c.f.f(TowerDefenseActivity.levelPageIndicatorRegion.b() * i, 0, 
					TowerDefenseActivity.levelPageIndicatorRegion, ActivityHolder.activity.n()));
		}
		
		((org.andengine.c.f.f)pageIndicator.d(currentPage)).e(1);//highlight the current page indicator
		
		pageIndicator.a_((TowerDefenseActivity.screenWidth - pageIndicator.E()) / 2, TowerDefenseActivity.screenHeight - pageIndicator.F());
		background.a(pageIndicator);
		
		//load stars
		android.content.SharedPreferences sp = ActivityHolder.activity.getSharedPreferences("level_save", ActivityHolder.activity.MODE_PRIVATE);
		
		//stars
		if (sp.contains("stars") && sp.getString("stars", "").length() > 0) {
			// The save holds underscore-joined counts for a leading run of levels, such as "3_2".
			// Entry i belongs to level i + 1, and there can be at most levelCount entries.
			String[] stars = sp.getString("stars", "").split("_");
			
			for (int i = 0; i < stars.length; i++) {
				levelButtons[i].setStars(Integer.parseInt(stars[i]));
			}
			
			// The level right after the last saved one gets 0 stars. With no save, level 1 does.
			if (stars.length < levelCount) {
				levelButtons[stars.length].setStars(0);
			}
		}
		else {
			levelButtons[0].setStars(0);
		}
	}
	
	public org.andengine.c.d.e getScene() {
		return scene;
	}
	
	/**
	 * @param secondsElapsed
	 * Updates the position of the scrolling window
	 */
	public void update(float secondsElapsed) {
		if (scrollRemaining > 0 && !scrollLocked) {
			//if the remaining scroll amount is less than
			//this frame's scroll step, finish the scroll
			if (scrollSpeed * secondsElapsed > scrollRemaining) {
				if (scrollLeft) {
					ActivityHolder.activity.camera.b(-scrollRemaining, 0);
					background.e(background.k() - scrollRemaining);
				}
				else {
					ActivityHolder.activity.camera.b(scrollRemaining, 0);
					background.e(background.k() + scrollRemaining);
				}
				
				scrollRemaining = 0f;
				scrolling = false;
			}
			else {//scroll remaining is more than what we're scrolling this frame
				scrollRemaining -= scrollSpeed * secondsElapsed;
				
				if (scrollLeft) {
					ActivityHolder.activity.camera.b(-scrollSpeed * secondsElapsed, 0);
					background.e(background.k() - scrollSpeed * secondsElapsed);
				}
				else {
					ActivityHolder.activity.camera.b(scrollSpeed * secondsElapsed, 0);
					background.e(background.k() + scrollSpeed * secondsElapsed);
				}
				
				// Reached only when this frame's step equals the remaining distance exactly.
				if (scrollRemaining == 0) {
					scrolling = false;
				}
			}
		}
	}
	
	/**
	 * saves the amount of stars earned so far
	 */
	public void saveStars() {
		android.content.SharedPreferences.Editor spe = ActivityHolder.activity.getSharedPreferences("level_save", ActivityHolder.activity.MODE_PRIVATE).edit();
		
		String s = "";
		
		// Only levels up to the first one with no stars are stored: stars 3, 2, 0, 1 save as
		// "3_2".
		for (int i = 0; i < levelCount; i++) {
			if (levelButtons[i].stars > 0) {
				s += levelButtons[i].stars + "_";
			}
			else {//break out of the loop early as we dont have stars for the next 1
				break;
			}
		}
		
		if (s.length() > 0) {
			//remove the last _ symbol
			spe.putString("stars", s.substring(0, s.length() - 1));
		}
		else {
			spe.putString("stars", s);
		}
		spe.commit();
		
		return;
	}
}
