/*
 * Drag-to-build button for fire towers that does nothing while S() returns 2. Code 0 creates a
 * preview and range circle at the touch. Code 2 moves the preview and snaps both to the grid cell
 * under it. Code 1 removes both and, if that cell is BUILDABLE, builds a FireTower, marks the tile
 * BUILT_ON and deducts fireTowerCost. The drag state is shared on owner: towerPreview,
 * rangeCircle, dragGridX and dragGridY.
 */
package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;

class TowerPlacementButton extends org.andengine.c.f.f
{	
	private boolean pressed;
	final LevelScene owner;
	
	TowerPlacementButton(LevelScene pScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		pressed = false;
		this.owner = pScene;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (S() != 2)
		{
			if (pSceneTouchEvent.e() == 0)
			{	
				this.owner.fireTowerButton.e(1);
				// A new preview and circle are created on each press and removed from the scene
				// again on release.
				this.owner.towerPreview = new org.andengine.c.f.e(pSceneTouchEvent.b(), pSceneTouchEvent.c(), this.owner.fireTowerSheet.a(0), ActivityHolder.activity.n());
				// The preview is offset from the touch point by its own E() and F(), the same
				// offset code 2 uses.
				this.owner.towerPreview.e(this.owner.towerPreview.k()-this.owner.towerPreview.E());
				this.owner.towerPreview.f(this.owner.towerPreview.l()-this.owner.towerPreview.F());
				this.owner.rangeCircle = new org.andengine.c.f.f(0, 0, this.owner.rangeCircleTexture, ActivityHolder.activity.n());
				this.owner.rangeCircle.j(360);
				this.owner.rangeCircle.b(360);
				// The preview gets 3000 and the circle 2000 in c. A built tower instead gets its
				// l() plus 1000.
				this.owner.towerPreview.c(3000);
				this.owner.rangeCircle.c(2000);
				this.owner.rangeCircle.a(false);
				this.owner.scene.a((c_2) this.owner.towerPreview);
				this.owner.scene.a((c_2) this.owner.rangeCircle);
				this.owner.scene.b(true);
				pressed = true;
			}
			else if (pSceneTouchEvent.e() == 2)
			{
				if (pressed)
				{
					if (this.owner.towerPreview != null)
					{
						this.owner.towerPreview.e(pSceneTouchEvent.b()-this.owner.towerPreview.E());
						this.owner.towerPreview.f(pSceneTouchEvent.c()-this.owner.towerPreview.F());
					
						// The column comes from the preview's k() and the row from l() + F(),
						// divided by tile size; e.g. k() 130 and tileWidth 64 give column 2. An
						// index past the last column or row becomes -1.
						this.owner.dragGridX = (int) (this.owner.towerPreview.k() / this.owner.tileWidth);
						if (this.owner.dragGridX >= this.owner.tiles[0].length) this.owner.dragGridX = -1;
						this.owner.dragGridY = (int) ((this.owner.towerPreview.l()+this.owner.towerPreview.F()) / this.owner.tileHeight);
						if (this.owner.dragGridY >= this.owner.tiles.length) this.owner.dragGridY = -1;					
		
						if (this.owner.dragGridX != -1 && this.owner.dragGridY != -1)
						{
							this.owner.rangeCircle.a(true);
							// This centres the circle on the cell; e.g. tile k() 128, circle E()
							// 360 and tile E() 64 give 128 - 148 = -20.
							this.owner.rangeCircle.e(this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].k() - (this.owner.rangeCircle.E()-this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].E())/2);
							this.owner.rangeCircle.f(this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].l() - (this.owner.rangeCircle.F()-this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].F())/2);
							this.owner.towerPreview.e(this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].k());
							// The 24 offset matches the position given to the built tower below.
							this.owner.towerPreview.f(this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].l()-24);
							// The circle gets e(0) on a BUILDABLE tile and e(1) on anything else.
							if (this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].tileType == TileType.BUILDABLE)
								this.owner.rangeCircle.e(0);
							else this.owner.rangeCircle.e(1);
						}
						else
						{
							// Off the grid the circle is hidden, and the -1 index stops building
							// on release.
							this.owner.rangeCircle.a(false);
						}					
					}
					
				}
			}
			else if (pSceneTouchEvent.e() == 1 && pressed)
			{
				// Button feedback is reset and pressed cleared before any building, so a failed
				// build still ends the drag.
				this.owner.fireTowerButton.e(0);
				pressed = false;
				if (this.owner.towerPreview != null)
				{
					this.owner.scene.d(this.owner.towerPreview);
					this.owner.scene.d(this.owner.rangeCircle);
					
					// This uses the cell from the last code-2 event, because the release does not
					// recompute it.
					if (this.owner.dragGridX > -1 && this.owner.dragGridY > -1)
					{
						if (this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].tileType == TileType.BUILDABLE)
						{
							// Placed at the tile's k() and at l() - 24, as in the preview.
							this.owner.towers[this.owner.dragGridY][this.owner.dragGridX] = new FireTower(this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].k(), this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].l()-24, this.owner.fireTowerSheet, ActivityHolder.activity.n(), this.owner.dragGridX, this.owner.dragGridY);						
							this.owner.tiles[this.owner.dragGridY][this.owner.dragGridX].tileType = TileType.BUILT_ON;
							this.owner.scene.a((c_2) this.owner.towers[this.owner.dragGridY][this.owner.dragGridX]);
							this.owner.scene.a((org.andengine.c.d.d) this.owner.towers[this.owner.dragGridY][this.owner.dragGridX]);
							// c receives the tower's l() plus 1000, e.g. l() 200 gives 1200.
							this.owner.towers[this.owner.dragGridY][this.owner.dragGridX].c((int)this.owner.towers[this.owner.dragGridY][this.owner.dragGridX].l()+1000);
							// The cost is deducted after building; e.g. with money 100 and a cost
							// of 30, 70 remains.
							this.owner.money -= this.owner.fireTowerCost;
							this.owner.moneyText.a(Integer.toString(this.owner.money));
							this.owner.scene.b(true);
							TowerDefenseActivity.soundManager.playBuildSound();
						}
						else
						{
							// Only a drop on a grid cell that is not BUILDABLE plays the denial
							// sound; a drop off the grid plays nothing.
							TowerDefenseActivity.soundManager.playClickDenial();
						}
					}
				}
			}
		}
		
		return true;
	}
}
