/*
 * Result-screen button whose release action is chosen by the current text of the level's
 * nextLevelText: replay this level, load the next one, or switch to the credits scene. It fires
 * only when a press that began on it is released inside its local bounds.
 */
package com.welrodor.pathwaydefenders;

class LevelSelectButton extends org.andengine.c.f.f {

    /**
     * Armed by a down on this button and cleared after each armed release, so only a gesture that
     * started here can fire.
     */
    private boolean pressed = false;
    final LevelScene scene;

    LevelSelectButton(LevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
            final org.andengine.opengl.d.e vertexBufferObjectManager){
            super(pX, pY, pTextureRegion, vertexBufferObjectManager);
                this.scene = scene;
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // 0 = down, 2 = move, 1 = up
        if(pSceneTouchEvent.e() == 0) {
            e(1);
            pressed = true;
        } else if(pSceneTouchEvent.e() == 2 ) {
            if(pressed){
                if(pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
                        && pTouchAreaLocalY > 0
                        && pTouchAreaLocalY < F()){
                    e(1);
                    return false;
                } else {
                    e(0);
                }
            }
        } else if(pSceneTouchEvent.e() == 1) {
            if(pressed){
                e(0);
                if(pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
                        && pTouchAreaLocalY > 0
                        && pTouchAreaLocalY < F()){
                    // Matches are exact strings; any text other than the two checked here falls
                    // through to the credits branch.
                    if(scene.nextLevelText.M().equals("Replay Level")){
                        scene.scene.d();
                        scene.resultBgSprite.d(scene.resultStars);
                        // The replacement entity is placed at levelResultText.l() + F() + 44 with
                        // a width of three times starTexture.b() plus 20; for example l() 100 and
                        // F() 40 give y 184, and b() 50 gives width 170.
                        scene.resultStars = new org.andengine.c.c.a_2(0,scene.levelResultText.l() + scene.levelResultText.F()
                                + 44,scene.starTexture.b() * 3 + 20,scene.moneyIconTexture.c(),ActivityHolder.activity.n());
                        scene.resultStars.i(0);
                        scene.reset();
                    } else if(scene.nextLevelText.M().equals("Next Level")){
                        // On the last level, for example level 10 with levelCount 10, the check
                        // fails and only the click sound below plays.
                        if(scene.levelNumber < TowerDefenseActivity.levelSelectScene.levelCount){
                            scene.scene.d(false);
                            scene.scene.e(false);
                            ActivityHolder.switchScene(SceneType.LOADING,TowerDefenseActivity.loadingScreen.getScene());
                            TowerDefenseActivity.speedScale = 1.0f;
                            TowerDefenseActivity.menuPauseScale = 1.0f;
                            TowerDefenseActivity.doubleSpeedScale = 1.0f;
                            // The new LevelScene is constructed only after the loading scene is
                            // switched in and the three static scales are set back to 1.0f.
                            TowerDefenseActivity.gameLevel = new LevelScene(scene.levelNumber + 1);
                        }
                    } else {
                        TowerDefenseActivity.speedScale = 1.0f;
                        TowerDefenseActivity.menuPauseScale = 1.0f;
                        TowerDefenseActivity.doubleSpeedScale = 1.0f;
                        scene.scene.d(false);
                        scene.scene.e(false);
                        ActivityHolder.switchScene(SceneType.CREDITS,TowerDefenseActivity.creditsScene.getScene());
                        TowerDefenseActivity.creditsScene.getScene().d(true);
                        TowerDefenseActivity.creditsScene.getScene().e(true);
                        scene.showBanner();
                    }
                    // Plays after whichever branch ran.
                    TowerDefenseActivity.soundManager.playClick();
                }
                pressed = false;
            }
        }
        return true;
    }
}
