/*
 * Touch handler for a LevelScene's scene that always hands the event to the superclass first and
 * always reports it as consumed.
 */
package com.welrodor.pathwaydefenders;

class CancelBuildScene extends org.andengine.c.d.a_2 {

    final LevelScene scene;

    CancelBuildScene(LevelScene scene, org.andengine.b.a.a_2 vbo){
        super(vbo);
            this.scene = scene;
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent) {
        super.a(pSceneTouchEvent);
        // a press outside the panel area closes it
        if(pSceneTouchEvent.e() == 0) {
                // The bounds are strict: x must lie strictly between 225 and 765 and y strictly
                // between 135 and 585, so a down at x 800, y 300 fails the x test and runs the
                // three calls below.
                if(!(pSceneTouchEvent.b() > 225 && pSceneTouchEvent.b() < 765
                    && pSceneTouchEvent.c() > 135 && pSceneTouchEvent.c() < 585)){
                        scene.scene.d(scene.rangeCircle );
                            scene.scene.d();
                        scene.upgradeButton.e(0);
                }
        }
        return true;
    }
}
