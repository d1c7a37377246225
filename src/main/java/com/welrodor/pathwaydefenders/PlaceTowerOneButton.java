package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;

class PlaceTowerOneButton extends org.andengine.c.f.f {

    private boolean pressed = false;
    final LevelScene scene;

    PlaceTowerOneButton(LevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
            final org.andengine.opengl.d.e vertexBufferObjectManager){
            super(pX, pY, pTextureRegion, vertexBufferObjectManager);
                this.scene = scene;
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(S() != 2){
            // 0 = down, 2 = move, 1 = up
            if(pSceneTouchEvent.e() == 0) {
                scene.iceTowerButton.e(1);
                scene.pathSpriteTile = new org.andengine.c.f.e(pSceneTouchEvent.b(),pSceneTouchEvent.c(),
                        scene.iceTowerSheet.a(0),ActivityHolder.activity.n());
                scene.pathSpriteTile.e(scene.pathSpriteTile.k() - scene.pathSpriteTile.E() );
                scene.pathSpriteTile.f(scene.pathSpriteTile.l() - scene.pathSpriteTile.F() );
                scene.pathSpriteTileAlt = new org.andengine.c.f.f(0,0,scene.rangeCircleTexture,ActivityHolder.activity.n());
                scene.pathSpriteTileAlt.j(360);
                scene.pathSpriteTileAlt.b(360);
                scene.pathSpriteTile.c(3000);
                scene.pathSpriteTileAlt.c(2000);
                scene.pathSpriteTileAlt.a(false);
                scene.scene.a((c_2)scene.pathSpriteTile );
                scene.scene.a((c_2)scene.pathSpriteTileAlt);
                scene.scene.b(true);
                pressed = true;
            } else if(pSceneTouchEvent.e() == 2 ) {
                if(pressed && scene.pathSpriteTile != null){
                    scene.pathSpriteTile.e(pSceneTouchEvent.b() - scene.pathSpriteTile.E());
                    scene.pathSpriteTile.f(pSceneTouchEvent.c() - scene.pathSpriteTile.F());
                    scene.tileRowA = (int)(scene.pathSpriteTile.k()/scene.tileWidth);
                    if(scene.tileRowA >= scene.tiles[0].length){
                        scene.tileRowA = -1;
                    }
                    scene.tileColA = (int)((scene.pathSpriteTile.l() + scene.pathSpriteTile.F() )/scene.tileHeight);
                    if(scene.tileColA >= scene.tiles.length){
                        scene.tileColA = -1;
                    }
                    if(scene.tileRowA != -1 && scene.tileColA != -1){
                        scene.pathSpriteTileAlt.a(true);
                            scene.pathSpriteTileAlt.e(scene.tiles[scene.tileColA][scene.tileRowA].k() -
                                    (scene.pathSpriteTileAlt.E() -  scene.tiles[scene.tileColA][scene.tileRowA].E()) / 2);
                            scene.pathSpriteTileAlt.f(scene.tiles[scene.tileColA][scene.tileRowA].l() -
                                    (scene.pathSpriteTileAlt.F() - scene.tiles[scene.tileColA][scene.tileRowA].F()) / 2);
                            scene.pathSpriteTile.e(scene.tiles[scene.tileColA][scene.tileRowA].k());
                            scene.pathSpriteTile.f(scene.tiles[scene.tileColA][scene.tileRowA].l() - 24);
                        if(scene.tiles[scene.tileColA][scene.tileRowA].tileType ==
                                TileType.BUILDABLE){
                            scene.pathSpriteTileAlt.e(0);
                        } else {
                            scene.pathSpriteTileAlt.e(1);
                        }
                    } else {
                        scene.pathSpriteTileAlt.a(false);
                    }
                }
            } else if(pSceneTouchEvent.e() == 1) {
                if(pressed){
                    scene.iceTowerButton.e(0);
                    pressed = false;
                    if(scene.pathSpriteTile != null){
                        scene.scene.d(scene.pathSpriteTile );
                        scene.scene.d(scene.pathSpriteTileAlt );
                        if(scene.tileRowA > -1 && scene.tileColA > -1){
                            if(scene.tiles[scene.tileColA][scene.tileRowA].tileType ==
                                    TileType.BUILDABLE ){
                                scene.towers[scene.tileColA][scene.tileRowA] =
                                        new IceTower(scene.tiles[scene.tileColA][scene.tileRowA].k(),
                                                scene.tiles[scene.tileColA][scene.tileRowA].l() - 24,
                                                scene.iceTowerSheet, ActivityHolder.activity.n(),scene.tileRowA, scene.tileColA);
                                scene.tiles[scene.tileColA][scene.tileRowA].tileType = TileType.BUILT_ON;
                                scene.scene.a((c_2)scene.towers[scene.tileColA][scene.tileRowA]);
                                    scene.scene.a((org.andengine.c.d.d)scene.towers[scene.tileColA][scene.tileRowA]);
                                    scene.towers[scene.tileColA][scene.tileRowA].c((int)scene.towers[scene.tileColA][scene.tileRowA].l() + 1000 );
                                    scene.money -= scene.iceTowerCost;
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
