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
				this.owner.pathSpriteTile = new org.andengine.c.f.e(pSceneTouchEvent.b(), pSceneTouchEvent.c(), this.owner.fireTowerSheet.a(0), ActivityHolder.activity.n());
				this.owner.pathSpriteTile.e(this.owner.pathSpriteTile.k()-this.owner.pathSpriteTile.E());
				this.owner.pathSpriteTile.f(this.owner.pathSpriteTile.l()-this.owner.pathSpriteTile.F());
				this.owner.pathSpriteTileAlt = new org.andengine.c.f.f(0, 0, this.owner.rangeCircleTexture, ActivityHolder.activity.n());
				this.owner.pathSpriteTileAlt.j(360);
				this.owner.pathSpriteTileAlt.b(360);
				this.owner.pathSpriteTile.c(3000);
				this.owner.pathSpriteTileAlt.c(2000);
				this.owner.pathSpriteTileAlt.a(false);
				this.owner.scene.a((c_2) this.owner.pathSpriteTile);
				this.owner.scene.a((c_2) this.owner.pathSpriteTileAlt);
				this.owner.scene.b(true);
				pressed = true;
			}
			else if (pSceneTouchEvent.e() == 2)
			{
				if (pressed)
				{
					if (this.owner.pathSpriteTile != null)
					{
						this.owner.pathSpriteTile.e(pSceneTouchEvent.b()-this.owner.pathSpriteTile.E());
						this.owner.pathSpriteTile.f(pSceneTouchEvent.c()-this.owner.pathSpriteTile.F());
					
						this.owner.tileRowA = (int) (this.owner.pathSpriteTile.k() / this.owner.tileWidth);
						if (this.owner.tileRowA >= this.owner.tiles[0].length) this.owner.tileRowA = -1;
						this.owner.tileColA = (int) ((this.owner.pathSpriteTile.l()+this.owner.pathSpriteTile.F()) / this.owner.tileHeight);
						if (this.owner.tileColA >= this.owner.tiles.length) this.owner.tileColA = -1;					
		
						if (this.owner.tileRowA != -1 && this.owner.tileColA != -1)
						{
							this.owner.pathSpriteTileAlt.a(true);
							this.owner.pathSpriteTileAlt.e(this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].k() - (this.owner.pathSpriteTileAlt.E()-this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].E())/2);
							this.owner.pathSpriteTileAlt.f(this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].l() - (this.owner.pathSpriteTileAlt.F()-this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].F())/2);
							this.owner.pathSpriteTile.e(this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].k());
							this.owner.pathSpriteTile.f(this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].l()-24);
							if (this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].tileType == TileType.BUILDABLE)
								this.owner.pathSpriteTileAlt.e(0);
							else this.owner.pathSpriteTileAlt.e(1);
						}
						else
						{
							this.owner.pathSpriteTileAlt.a(false);
						}					
					}
					
				}
			}
			else if (pSceneTouchEvent.e() == 1 && pressed)
			{
				this.owner.fireTowerButton.e(0);
				pressed = false;
				if (this.owner.pathSpriteTile != null)
				{
					this.owner.scene.d(this.owner.pathSpriteTile);
					this.owner.scene.d(this.owner.pathSpriteTileAlt);
					
					if (this.owner.tileRowA > -1 && this.owner.tileColA > -1)
					{
						if (this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].tileType == TileType.BUILDABLE)
						{
							this.owner.towers[this.owner.tileColA][this.owner.tileRowA] = new FireTower(this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].k(), this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].l()-24, this.owner.fireTowerSheet, ActivityHolder.activity.n(), this.owner.tileRowA, this.owner.tileColA);						
							this.owner.tiles[this.owner.tileColA][this.owner.tileRowA].tileType = TileType.BUILT_ON;
							this.owner.scene.a((c_2) this.owner.towers[this.owner.tileColA][this.owner.tileRowA]);
							this.owner.scene.a((org.andengine.c.d.d) this.owner.towers[this.owner.tileColA][this.owner.tileRowA]);
							this.owner.towers[this.owner.tileColA][this.owner.tileRowA].c((int)this.owner.towers[this.owner.tileColA][this.owner.tileRowA].l()+1000);
							this.owner.money -= this.owner.fireTowerCost;
							this.owner.moneyText.a(Integer.toString(this.owner.money));
							this.owner.scene.b(true);
							TowerDefenseActivity.soundManager.playBuildSound();
						}
						else
						{
							TowerDefenseActivity.soundManager.playClickDenial();
						}
					}
				}
			}
		}
		
		return true;
	}
}
