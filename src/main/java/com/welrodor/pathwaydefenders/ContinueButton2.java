/*
 * Button on a LevelScene that, when a press that began on it is released inside its local bounds,
 * plays a click, calls d() on the level's scene, resets the level and hides the banner.
 */
package com.welrodor.pathwaydefenders;

class ContinueButton2 extends org.andengine.c.f.f {

    /**
     * Armed only by a down on this button, so a release from a touch that began elsewhere is
     * ignored; cleared after every armed release.
     */
    private boolean pressed = false;
    final LevelScene scene;

    ContinueButton2(LevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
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
                // The point counts as inside only when strictly between 0 and E() on x and
                // strictly between 0 and F() on y.
                if(pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
                        && pTouchAreaLocalY > 0
                        && pTouchAreaLocalY < F()){
                    e(1);
                        // The only path that returns false: an armed move that stays inside.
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
                    TowerDefenseActivity.soundManager.playClick();
                    scene.scene.d();
                    scene.reset();
                    scene.hideBanner();
                }
                pressed = false;
            }
        }
        return true;
    }
}
