/*
 * Touch layer of the level select scene that sends every event to the scene's scroll detector. It
 * treats a touch as a button press only when scrollDistance is zero. A press records the back
 * button or a level button of the current page through S(), selectedIndex or pressedIndex. The
 * release acts on that record: back to the main menu, load the selected level, or a denial click.
 * Any event during a drag cancels the pending press.
 */
package com.welrodor.pathwaydefenders;

class LevelSelectTouchArea extends org.andengine.c.f.e {

	final LevelSelectScene scene;

	LevelSelectTouchArea(LevelSelectScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObject) {

		super(pX, pY, pTextureRegion, pVertexBufferObject);

		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pAreaTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Pass touch events to the scroll detector
		scene.scrollDetector.b(pAreaTouchEvent);

		// Only handle button presses while the page is not being dragged
		if (scene.scene.scrollDistance == 0.0f) {

			if (pAreaTouchEvent.e() == 0) { // touch down

				// Press the back button
				if (scene.backButton.a(
						scene.currentPage * TowerDefenseActivity.screenWidth
								+ pTouchAreaLocalX, pTouchAreaLocalY)) {
					scene.backButton.e(1);

				} else {

					// Press the level buttons
					int startIndex = scene.currentPage * scene.levelsPerPage;

					int endIndex;

					// On the last page the range stops at levelCount, otherwise one full page on.
					// With 9 per page and 20 levels, page 2 of 3 covers indices 18 and 19.
					if (scene.currentPage + 1 == scene.pageCount) {
						endIndex = startIndex
								+ (scene.levelCount - startIndex);

					} else {
						endIndex = scene.currentPage
								* scene.levelsPerPage +
								scene.levelsPerPage;
					}

					for (int i = scene.currentPage * scene.levelsPerPage; i < endIndex; i++) {

						if (scene.levelButtons[i]
								.a(scene.currentPage
										* TowerDefenseActivity.screenWidth
										+ pTouchAreaLocalX, pTouchAreaLocalY)
								&& scene.levelButtons[i].S() != 2) {

							scene.levelButtons[i].e(1);

							// Kept until release or a drag, so touch up knows which level to open.
							scene.selectedIndex = i;

							break;
						} else if (scene.levelButtons[i]

						.a(scene.currentPage * TowerDefenseActivity.screenWidth
								+ pTouchAreaLocalX, pTouchAreaLocalY)
								&& scene.levelButtons[i].S() == 2) {
							// A hit on a button whose S() is 2 is only remembered, so the release
							// plays the denial click.
							scene.pressedIndex = i;
						}

					}

				}

			} else if (pAreaTouchEvent.e() == 1) { // touch up

				// Check for a button press
				if (scene.backButton.S() == 1) {
					scene.backButton.e(0);
					scene.scene.d(false);
					scene.scene.e(false);
					ActivityHolder.switchScene(SceneType.MAIN_MENU,
							TowerDefenseActivity.mainMenuScene.getScene());
					TowerDefenseActivity.mainMenuScene.getScene().d(true);
					TowerDefenseActivity.mainMenuScene.getScene().e(true);
					// The camera goes to half the screen width and height; PlayButton offsets it
					// by currentPage when coming back here.
					ActivityHolder.activity.camera.a(
							TowerDefenseActivity.screenWidth / 2f,
							TowerDefenseActivity.screenHeight / 2f);
					TowerDefenseActivity.soundManager.playClick();

				} else if (scene.selectedIndex > -1) {
					scene.levelButtons[scene.selectedIndex].e(0);
					scene.scene.d(false);
					scene.scene.e(false);
					ActivityHolder.switchScene(SceneType.LOADING,
							TowerDefenseActivity.loadingScreen.getScene());

					// LevelScene takes a 1-based number, so index 0 opens level 1.
					TowerDefenseActivity.gameLevel = new LevelScene(
							scene.selectedIndex + 1);

					scene.selectedIndex = -1;
					TowerDefenseActivity.soundManager.playClick();
				} else if (scene.pressedIndex > -1) {
					scene.pressedIndex = -1;
					TowerDefenseActivity.soundManager.playClickDenial();
				}

			}

		} else {

			if (scene.backButton.S() == 1) {
				scene.backButton.e(0);

			} else if (scene.selectedIndex > -1) {
				scene.levelButtons[scene.selectedIndex].e(0);

				scene.selectedIndex = -1;

			} else if (scene.pressedIndex > -1) {
				scene.pressedIndex = -1;

			}
		}

		return true;
	}

}
