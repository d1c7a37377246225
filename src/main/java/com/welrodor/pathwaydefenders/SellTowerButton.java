/*
 * Sells the tower at owner's selected grid cell when released inside its bounds. It removes the
 * range circle, the tower and its projectile from the scene, credits the tower's refundValue and
 * updates the money text. It then empties the grid slot, marks the tile BUILDABLE again and calls
 * e(0) on upgradeButton.
 */
package com.welrodor.pathwaydefenders;

class SellTowerButton extends org.andengine.c.f.f
{	
	private boolean pressed;
	final LevelScene owner;
	
	SellTowerButton(LevelScene pScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		pressed = false;
		this.owner = pScene;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		
		if (pSceneTouchEvent.e() == 0)
		{	
			e(1);
			pressed = true;
		}
		else if (pSceneTouchEvent.e() == 2)
		{
			if (pressed)
			{
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					e(1);
					return false;
				}
				else
				{				
					e(0);
				}
			}
		}
		
		else if (pSceneTouchEvent.e() == 1)
		{
			if (pressed)
			{				
				e(0);
				
				// selectedGridY picks the row and selectedGridX the column. The slot must hold a
				// tower, because its fields are read directly.
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
						&& pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
				{
					TowerDefenseActivity.soundManager.playSellSound();
					this.owner.scene.d(this.owner.rangeCircle);
					this.owner.scene.d(this.owner.towers[this.owner.selectedGridY][this.owner.selectedGridX]);
					this.owner.scene.d(this.owner.towers[this.owner.selectedGridY][this.owner.selectedGridX].projectile);
					this.owner.scene.b(this.owner.towers[this.owner.selectedGridY][this.owner.selectedGridX]);
					// The refund is read before the slot is nulled below; e.g. money 50 plus a
					// level-two ShockTower's refund of 26 gives 76.
					this.owner.money += this.owner.towers[this.owner.selectedGridY][this.owner.selectedGridX].refundValue;
					this.owner.moneyText.a(Integer.toString(this.owner.money));
					// Clearing the slot together with setting BUILDABLE lets TowerPlacementButton
					// build on this cell again.
					this.owner.towers[this.owner.selectedGridY][this.owner.selectedGridX] = null;
					this.owner.tiles[this.owner.selectedGridY][this.owner.selectedGridX].tileType = TileType.BUILDABLE;
					this.owner.upgradeButton.e(0);
					this.owner.scene.d();
				}

				
				// Reset on every release, whether or not a sale happened.
				pressed = false;
				
			}
		}
		
		return true;
	}
}
