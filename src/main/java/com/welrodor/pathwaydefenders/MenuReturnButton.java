/*
 * Button that saves the level and returns to the main menu when a press that began on it is
 * released inside its bounds, resetting the three static speed scales to 1.0f, playing click and
 * music and showing the banner.
 */
package com.welrodor.pathwaydefenders;

class MenuReturnButton extends org.andengine.c.f.f {

    /**
     * Guards the release: true only after a down on this button, and reset after each armed
     * release.
     */
    private boolean pressed = false;
    final LevelScene scene;

    MenuReturnButton(LevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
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
                // Inside means strictly between 0 and E() on x and between 0 and F() on y; while
                // held inside the event returns false, otherwise e(0) is called.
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
                        // saveGame is called before every other step of the release, ahead of d()
                        // and the scene switch.
                        scene.saveGame();
                        scene.scene.d();
                        TowerDefenseActivity.speedScale = 1.0f;
                        TowerDefenseActivity.menuPauseScale = 1.0f;
                        TowerDefenseActivity.doubleSpeedScale = 1.0f;
                        scene.scene.d(false);
                        scene.scene.e(false);
                        ActivityHolder.switchScene(SceneType.MAIN_MENU,TowerDefenseActivity.mainMenuScene.getScene());
                        TowerDefenseActivity.mainMenuScene.getScene().d(true);
                        TowerDefenseActivity.mainMenuScene.getScene().e(true);
                        TowerDefenseActivity.soundManager.playClick();
                        TowerDefenseActivity.soundManager.playMusic();
                        scene.showBanner();
                }
                pressed = false;
            }
        }
        return true;
    }
}
