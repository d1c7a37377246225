/*
 * Drag-to-build control for a ShockTower, working through the LevelScene fields towerPreview,
 * rangeCircle, dragGridX and dragGridY. A down places a preview built from electricTowerSheet and
 * a range circle; moves snap them to the tile under the preview's lower edge; a release passes
 * both to scene.d and, only on a BUILDABLE tile, puts a ShockTower into towers, marks the tile
 * BUILT_ON, deducts shockTowerCost and refreshes moneyText.
 */
package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;

class PlaceTowerTwoButton extends org.andengine.c.f.f {

    /**
     * True from a down until the following release; moves and releases are ignored while it is
     * false.
     */
    private boolean pressed = false;
    final LevelScene scene;

    PlaceTowerTwoButton(LevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
            final org.andengine.opengl.d.e vertexBufferObjectManager){
            super(pX, pY, pTextureRegion, vertexBufferObjectManager);
                this.scene = scene;
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Any touch while S() returns 2 is dropped but still returns true.
        if(S() != 2){
            // 0 = down, 2 = move, 1 = up
            if(pSceneTouchEvent.e() == 0) {
                scene.electricTowerButton.e(1);
                scene.towerPreview = new org.andengine.c.f.e(pSceneTouchEvent.b(),pSceneTouchEvent.c(),
                        scene.electricTowerSheet.a(0),ActivityHolder.activity.n());
                // Moves the preview left by E() and up by F() from where the finger went down.
                scene.towerPreview.e(scene.towerPreview.k() - scene.towerPreview.E() );
                scene.towerPreview.f(scene.towerPreview.l() - scene.towerPreview.F() );
                scene.rangeCircle = new org.andengine.c.f.f(0,0,scene.rangeCircleTexture,ActivityHolder.activity.n());
                // The circle gets 480 for both j and b, larger than the 360 on the ice tower
                // button.
                scene.rangeCircle.j(480);
                scene.rangeCircle.b(480);
                scene.towerPreview.c(3000);
                scene.rangeCircle.c(2000);
                scene.rangeCircle.a(false);
                scene.scene.a((c_2)scene.towerPreview );
                scene.scene.a((c_2)scene.rangeCircle);
                scene.scene.b(true);
                pressed = true;
            } else if(pSceneTouchEvent.e() == 2 ) {
                if(pressed && scene.towerPreview != null){
                    scene.towerPreview.e(pSceneTouchEvent.b() - scene.towerPreview.E());
                    scene.towerPreview.f(pSceneTouchEvent.c() - scene.towerPreview.F());
                    // Column is the truncated quotient of x and tileWidth: x 170 with tileWidth 80
                    // gives 2; x between -80 and 0 truncates to 0 rather than -1.
                    scene.dragGridX = (int)(scene.towerPreview.k()/scene.tileWidth);
                    // -1 stands for off the grid and stops the tile lookups below.
                    if(scene.dragGridX >= scene.tiles[0].length){
                        scene.dragGridX = -1;
                    }
                    // The row comes from the preview's bottom, l() + F(): y 250 with F() 60 and
                    // tileHeight 80 gives 310 / 80 = row 3.
                    scene.dragGridY = (int)((scene.towerPreview.l() + scene.towerPreview.F() )/scene.tileHeight);
                    if(scene.dragGridY >= scene.tiles.length){
                        scene.dragGridY = -1;
                    }
                    if(scene.dragGridX != -1 && scene.dragGridY != -1){
                        scene.rangeCircle.a(true);
                            // Places the circle so its centre meets the tile's: tile x 240, tile
                            // E() 80, circle E() 480 gives 240 - (480 - 80) / 2 = 40.
                            scene.rangeCircle.e(scene.tiles[scene.dragGridY][scene.dragGridX].k() -
                                    (scene.rangeCircle.E() -  scene.tiles[scene.dragGridY][scene.dragGridX].E()) / 2);
                            scene.rangeCircle.f(scene.tiles[scene.dragGridY][scene.dragGridX].l() -
                                    (scene.rangeCircle.F() - scene.tiles[scene.dragGridY][scene.dragGridX].F()) / 2);
                            scene.towerPreview.e(scene.tiles[scene.dragGridY][scene.dragGridX].k());
                            // Same 24 offset as the tower built on release, so the preview sits
                            // where the tower will.
                            scene.towerPreview.f(scene.tiles[scene.dragGridY][scene.dragGridX].l() - 24);
                        if(scene.tiles[scene.dragGridY][scene.dragGridX].tileType ==
                                TileType.BUILDABLE){
                            // e(0) when the tile is BUILDABLE, e(1) for every other type.
                            scene.rangeCircle.e(0);
                        } else {
                            scene.rangeCircle.e(1);
                        }
                    } else {
                        scene.rangeCircle.a(false);
                    }
                }
            } else if(pSceneTouchEvent.e() == 1) {
                if(pressed){
                    scene.electricTowerButton.e(0);
                    pressed = false;
                    if(scene.towerPreview != null){
                        scene.scene.d(scene.towerPreview );
                        scene.scene.d(scene.rangeCircle );
                        // A release off the grid ends silently; the denial sound plays only on a
                        // tile that is not BUILDABLE.
                        if(scene.dragGridX > -1 && scene.dragGridY > -1){
                            if(scene.tiles[scene.dragGridY][scene.dragGridX].tileType ==
                                    TileType.BUILDABLE ){
                                scene.towers[scene.dragGridY][scene.dragGridX] =
                                        new ShockTower(scene.tiles[scene.dragGridY][scene.dragGridX].k(),
                                                scene.tiles[scene.dragGridY][scene.dragGridX].l() - 24,
                                                scene.electricTowerSheet, ActivityHolder.activity.n(),scene.dragGridX, scene.dragGridY);

                                // BUILT_ON makes any later drop on this tile play the denial
                                // instead of building.
                                scene.tiles[scene.dragGridY][scene.dragGridX].tileType = TileType.BUILT_ON;
                                scene.scene.a((c_2)scene.towers[scene.dragGridY][scene.dragGridX]);
                                    scene.scene.a((org.andengine.c.d.d)scene.towers[scene.dragGridY][scene.dragGridX]);
                                    // c gets the tower's y plus 1000, so a tower at y 256 gets
                                    // 1256 and lower-placed towers get larger values.
                                    scene.towers[scene.dragGridY][scene.dragGridX].c((int)scene.towers[scene.dragGridY][scene.dragGridX].l() + 1000 );
                                    scene.money -= scene.shockTowerCost;
                                scene.moneyText.a(Integer.toString(scene.money));

                                scene.scene.b(true);
                                TowerDefenseActivity.soundManager.playBuildSound();
                            } else {
                                TowerDefenseActivity.soundManager.playClickDenial();
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
