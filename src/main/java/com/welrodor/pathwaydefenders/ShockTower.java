/*
 * Tower that fires one reused Projectile from its anchor; the constructor creates it and adds it
 * to gameLevel's scene once. Each shot goes through placeAt, which re-aims the projectile, gives
 * it fireRate seconds and sets SHOOTING. updateCooldown gets elapsed seconds; it counts down
 * cooldownLeft to return to NORMAL, advances the projectile and plays the shock sound at most
 * every half second while shooting. upgrade charges upgradeCost, then applyLevelTwo or
 * applyLevelThree sets stats, the projectile's damage and e to level minus one.
 */
package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;

public class ShockTower extends Tower
{
	ShockTowerState state;
	/**
	 * Kept apart from cooldownLeft; it only limits how often the shock sound plays.
	 */
	private float shootCooldown = 0;
	// Anchor height used once the tower reaches level three.
	float anchorY;
	
	public ShockTower(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, int gridX, int gridY)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.label = "Shock Tower";
		this.state = ShockTowerState.NORMAL;
		this.position = new Vector2(pX, pY);
		this.anchor = new Vector2(pX+E()/2, pY);
		// Computed now but applied only in applyLevelThree; e.g. pY 100 and F() 64 give 100 - 5.76
		// = 94.24.
		this.anchorY = anchor.getPosY() - 0.09f * F();
		
		this.damage = 1;
		this.fireRate = 0.09f;
		this.projectileSpeed = 300.0f;
		this.radius = 240;
		this.element = Element.NONE;
		this.hitsLand = true;
		this.hitsAir = true;
		this.upgradeCost = 20;
		this.refundValue = 11;
		
		// The gain fields hold the step to the next level: damage 2 - 1 = 1 and fire rate 0.09 -
		// 0.09 = 0.
		this.damageGain = 2-damage;
		this.fireRateGain = 0.09f-fireRate;
		this.upgradeElement = Element.NONE;
		upgradeHitsLand = true;
		this.upgradeHitsAir = true;
		// The target starts at the anchor; placeAt replaces it before any shot.
		this.projectile = new Projectile(this.anchor.getPosX(), this.anchor.getPosY(), TowerDefenseActivity.gameLevel.shockMissileSheet, pVertexBufferObjectManager, damage, new Vector2(this.anchor.getPosX(), this.anchor.getPosY()));
		TowerDefenseActivity.gameLevel.getScene().a((c_2) this.projectile);
		this.gridX = gridX;
		this.gridY = gridY;
	}
	
	@Override
	public void upgrade()
	{
		// Any level other than 1 goes to level three. Both branches deduct upgradeCost first, e.g.
		// money 100 at level one leaves 80.
		if (this.level == 1)
		{
			TowerDefenseActivity.gameLevel.money -= this.upgradeCost;
			TowerDefenseActivity.gameLevel.moneyText.a(Integer.toString(TowerDefenseActivity.gameLevel.money));
			applyLevelTwo();
		}
		else
		{
			TowerDefenseActivity.gameLevel.money -= this.upgradeCost;
			TowerDefenseActivity.gameLevel.moneyText.a(Integer.toString(TowerDefenseActivity.gameLevel.money));
			applyLevelThree();
		}
	}
	
	@Override
	public void upgradeToLevel(int pLevel)
	{
		 // Unlike upgrade, this takes no money; values other than 2 and 3 do nothing.
		 if (pLevel == 2) applyLevelTwo();
		 else if (pLevel == 3) applyLevelThree();
	}
	
	public void setState(ShockTowerState pState)
	{
		switch (pState)
		{
			case NORMAL:
				// NORMAL passes level-1 (0 to 2) and SHOOTING adds 3 (3 to 5), e.g. level 2 while
				// shooting passes 4.
				e(level-1);
				break;
			case SHOOTING:
				e(level-1+3);
				break;
			default:
				break;
		}
		state = pState;
	}
	
	@Override
	public void placeAt(Vector2 pVec)
	{
		// The same projectile is moved back to the anchor, aimed at pVec, given fireRate seconds
		// and re-enabled. Clearing headingSet makes its next update recompute the angle.
		projectile.target = pVec;
		projectile.position.setPosition(this.anchor.getPosX(), this.anchor.getPosY());
		projectile.a_(this.anchor.getPosX(), this.anchor.getPosY());		
		projectile.explodeTimer = fireRate;
		projectile.dead = false;
		projectile.headingSet = false;
		projectile.a(true);
		setState(ShockTowerState.SHOOTING);
		// Matches the projectile timer, so SHOOTING ends in the same update the projectile's timer
		// runs out.
		cooldownLeft = fireRate;
	}
	
	public void applyLevelTwo()
	{
		this.fireRate = 0.09f;
		this.damage = 2;
		// The projectile holds its own copy of damage, so it must change along with the tower's.
		this.projectile.damage = this.damage;
		this.radius = 255;
		this.upgradeCost = 40;
		this.refundValue = 26;
		this.level = 2;
		this.e(1);
		this.damageGain = 4-damage;
		// Steps to level three: damage 4 - 2 = 2 and fire rate 0.08 - 0.09 = -0.01.
		this.fireRateGain = 0.08f-fireRate;
		this.upgradeElement = Element.NONE;
		upgradeHitsLand = true;
		this.upgradeHitsAir = true;
	}
	
	@Override
	public void updateCooldown(float pSeconds)
	{
		// cooldownLeft keeps going below zero, so NORMAL is set again on every update until the
		// next placeAt.
		cooldownLeft -= pSeconds;
		if (cooldownLeft <= 0)
		{
			setState(ShockTowerState.NORMAL);
		}
		
		// The projectile's onUpdate runs only while projectile.g() returns true.
		if (projectile.g()) projectile.onUpdate(pSeconds);
		
		shootCooldown -= pSeconds;
		// With 0.016-second updates the sound repeats about every 32 updates while in SHOOTING.
		if (shootCooldown <= 0 && state == ShockTowerState.SHOOTING)
		{
			TowerDefenseActivity.soundManager.playShockSound();
			shootCooldown = 0.5f;
		}
	}
	
	public void applyLevelThree()
	{
		// Later shots start from the new anchor height, because placeAt reads anchor.
		this.anchor.setPosY(this.anchorY);
		this.damage = 4;
		this.fireRate = 0.08f;
		this.projectile.damage = this.damage;
		this.radius = 270;
		this.upgradeCost = -1;
		this.refundValue = 56;
		this.level = 3;
		this.e(2);
	}
}
