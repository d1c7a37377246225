/*
 * Defines an ice tower that hits both land and air from level 1. It is built like FireTower: one
 * reused Missile is added to the scene at construction, placeAt fires it, and updateCooldown steps
 * it while cooldownLeft runs down. upgrade charges upgradeCost and moves level 1 to 2 and level 2
 * to 3, and upgradeToLevel sets the same stats free of charge. The element stays ICE at every
 * level, so only damage, fire rate, radius, costs and refund change.
 */
package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;

public class IceTower extends Tower {

	public IceTower(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, int gridX, int gridY) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		label = "Ice Tower";
		position = new Vector2(pX, pY);
		anchor = new Vector2(pX + E() / 2.0f, pY);
		

		
		damage = 10;
		fireRate = 1.6f;
		projectileSpeed = 400;
		radius = 180;
		element = Element.ICE;
		hitsLand = true;
		hitsAir = true;
		upgradeCost = 10;
		refundValue = 7;
		
		// This previews level 2. 12 - 10 is +2 damage, and 1.4 - 1.6 is about -0.2, meaning 0.2 s
		// less wait between shots.
		damageGain = 12 - damage;
		fireRateGain = 1.4f - fireRate;
		upgradeElement = Element.ICE;
		upgradeHitsLand = true;
		upgradeHitsAir = true;
		
		// The missile keeps its own copy of damage, which is why each upgrade writes
		// projectile.damage again.
		projectile = new Missile(pX, pY, TowerDefenseActivity.gameLevel.iceMissileSheet, pVertexBufferObjectManager, damage, new Vector2(anchor.getPosX(), anchor.getPosY()));
		TowerDefenseActivity.gameLevel.getScene().a((c_2) projectile);
		
		this.gridX = gridX;
		this.gridY = gridY;

		
	}

	@Override
	public void upgrade() {
		if(level == 1){
			// The player pays the current upgradeCost (10 at level 1, 20 at level 2) before the
			// field is replaced.
			TowerDefenseActivity.gameLevel.money -= upgradeCost;
			TowerDefenseActivity.gameLevel.moneyText.a(Integer.toString(TowerDefenseActivity.gameLevel.money));
			
			//Upgrade to level 2
			damage = 12;
			projectile.damage = damage;
			fireRate = 1.4f;
			projectileSpeed = 400;
			radius = 200;
			upgradeCost = 20;
			refundValue = 15;
			level = 2;
			e(1);
			
			damageGain = 15 - damage;
			fireRateGain = 1.2f - fireRate;
			upgradeElement = Element.ICE;
			upgradeHitsLand = true;
			upgradeHitsAir = true;

		} else {
			TowerDefenseActivity.gameLevel.money -= upgradeCost;
			TowerDefenseActivity.gameLevel.moneyText.a(Integer.toString(TowerDefenseActivity.gameLevel.money));
			
			//Upgrade to level 3
			damage = 15;
			projectile.damage = damage;
			fireRate = 1.2f;
			projectileSpeed = 400;
			radius = 220;
			// -1 is the maxed marker that makes the tower menu show "Maxed Out" and skip the
			// upgrade preview.
			upgradeCost = -1;
			refundValue = 30;
			level = 3;
			e(2);
		}
		
	}
	
	/**
	 * Free of charge and leaves the money text alone; levels other than 2 and 3 are ignored.
	 */
	@Override
	public void upgradeToLevel(int level) {
		if(level == 2){
			//Upgrade to level 2
			damage = 12;
			projectile.damage = damage;
			fireRate = 1.4f;
			projectileSpeed = 400;
			radius = 200;
			upgradeCost = 20;
			refundValue = 15;
			this.level = 2;
			e(1);
			
			damageGain = 15 - damage;
			fireRateGain = 1.2f - fireRate;
			upgradeElement = Element.ICE;
			upgradeHitsLand = true;
			upgradeHitsAir = true;
		} else if (level == 3) {		
			//Upgrade to level 3
			damage = 15;
			projectile.damage = damage;
			fireRate = 1.2f;
			projectileSpeed = 400;
			radius = 220;
			upgradeCost = -1;
			refundValue = 30;
			this.level = 3;
			e(2);
		}
		
	}
	
	@Override
	public void placeAt(Vector2 pTarget){
	 		
		projectile.target = pTarget;
		projectile.setState(ProjectileState.FLYING);
		projectile.position.setPosition(anchor.getPosX(), anchor.getPosY());
		projectile.a_(anchor.getPosX(), anchor.getPosY());
		projectile.centre.setPosition(anchor.getPosX() + projectile.E() / 2.0f, anchor.getPosY() + projectile.F() / 2.0f);
		projectile.speed = projectileSpeed;
		// The velocity points from the anchor to the target at projectileSpeed; for example, an
		// offset of (0, 200) becomes (0, 400).
		projectile.velocity.setPosition(pTarget.getPosX() - anchor.getPosX(), pTarget.getPosY() - anchor.getPosY());
		projectile.velocity.normalize();
		projectile.velocity.scale(projectileSpeed);
		
		// Resetting these flags revives the missile, whatever state the last shot left it in.
		projectile.explodeTimer = 0;
		projectile.dead = false;
		projectile.exploding = false;
		projectile.headingSet = false;
		
		projectile.a(true);
		
		cooldownLeft = fireRate;
		
		TowerDefenseActivity.soundManager.playIceShoot();
		
	}
	
	@Override
	public void updateCooldown(float pSecondsElapsed){
		// Only placeAt restores cooldownLeft; here it just keeps falling, going past zero if no
		// shot is fired.
		cooldownLeft -= pSecondsElapsed;
		
		if(projectile.g() == true){
			projectile.onUpdate(pSecondsElapsed);
		}	
	}
	

}
