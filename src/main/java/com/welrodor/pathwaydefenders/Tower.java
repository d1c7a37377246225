/*
 * Base class for towers. It holds the stats, level, grid cell and single missile that subclasses
 * fill in, and leaves updateCooldown, upgrade, upgradeToLevel and placeAt empty for them to
 * override. Its touch handler turns a completed tap inside the tower into a selection. The tap
 * stores the grid cell on the level and adds a range circle sized from radius. It then fills the
 * shared tower menu with the current stats, a next-level preview built from the gain fields, and
 * the upgrade and destroy labels, then passes towerMenuScene to scene.a.
 */
package com.welrodor.pathwaydefenders;

import java.text.DecimalFormat;

import org.andengine.c.c_2;

public class Tower extends org.andengine.c.f.f {
	
	public String label;
	Vector2 position, anchor, center;
	Element element, upgradeElement;
	boolean hitsLand, hitsAir, touchDown, upgradeHitsLand, upgradeHitsAir;
	/**
	 * level starts at 1, and an upgradeCost of -1 means maxed out. damageGain holds the difference
	 * to the next level and is only used for the menu preview.
	 */
	int upgradeCost, refundValue, damage, radius, level = 1, gridX, gridY;
	int damageGain;
	/**
	 * fireRate is the wait in seconds after a shot, so a lower value fires more often;
	 * cooldownLeft holds what remains of that wait.
	 */
	float fireRate, projectileSpeed, fireRateGain, cooldownLeft;
	DecimalFormat formatter = new DecimalFormat("#.##");	//2 decimal places

	Missile projectile;
	
	public Tower(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);		
		// These are defaults only. FireTower and IceTower overwrite damage, fireRate,
		// projectileSpeed and radius, and subclasses set position and anchor.
		fireRate = 1.5f;
		damage = 8;
		projectileSpeed = 300;
		upgradeElement = Element.NONE;
		upgradeHitsLand = false;
		upgradeHitsAir = false;
		radius = 270;
		touchDown = false;

		level = 1;
		center = new Vector2(pX + E() / 2f, pY + F() / 2f);
	}
	
	/**
	 * Empty in the base class, so a Tower used directly never fires or upgrades.
	 */
	public void updateCooldown(float pSecondsElapsed) {
		
	}
	
	public void upgrade() {
		
	}
	
	public void upgradeToLevel(int level) {

	}
	
	public void placeAt(Vector2 pTarget) {
		
	}
	
    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    	// touchDown is set on event code 0 and consumed on code 1, so only a 0 followed by a 1 on
    	// this tower opens the menu; code 2 is ignored.
    	if(pSceneTouchEvent.e() == 0){
    		touchDown = true;
    	} 
    	else if(pSceneTouchEvent.e() == 2) {
    		
    	} 
    	else if(pSceneTouchEvent.e() == 1) {    		
    		if(touchDown){
    			
    			// The bounds are strict: a release exactly on the edge, or outside (0, E()) by (0,
    			// F()), clears touchDown without selecting.
    			if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E()
    					&& pTouchAreaLocalY > 0
    					&& pTouchAreaLocalY < F()) {
    				TowerDefenseActivity.gameLevel.selectedGridX = gridX;
    				TowerDefenseActivity.gameLevel.selectedGridY = gridY;
    				
        			// Display range
    				TowerDefenseActivity.gameLevel.rangeCircle = new org.andengine.c.f.f(0, 0, TowerDefenseActivity.gameLevel.rangeCircleTexture,
    						ActivityHolder.activity.n());
    				// Both j and b receive the diameter 2 * radius. The position offsets subtract
    				// (2 * radius - E()) / 2, so radius 200 with an E() of 64 gives k() - 168.
    				TowerDefenseActivity.gameLevel.rangeCircle.j(radius * 2);
    				TowerDefenseActivity.gameLevel.rangeCircle.b(radius * 2);
    				TowerDefenseActivity.gameLevel.rangeCircle
    						.e(k() - (radius * 2 - E())/ 2);
    				TowerDefenseActivity.gameLevel.rangeCircle
    						.f(l() - (radius * 2 - F())/ 2);
    				TowerDefenseActivity.gameLevel.rangeCircle.c(2);

    				
    				TowerDefenseActivity.gameLevel.scene.a((c_2) TowerDefenseActivity.gameLevel.rangeCircle);
    				TowerDefenseActivity.gameLevel.scene.b(true);

    				// Load Tower image
    				TowerDefenseActivity.gameLevel.towerUpgradeBgSprite.d(TowerDefenseActivity.gameLevel.towerIconSprite);
    				TowerDefenseActivity.gameLevel.towerIconSprite = new org.andengine.c.f.e(
    						42, 150, L(),
    						ActivityHolder.activity.n());
    				TowerDefenseActivity.gameLevel.towerIconSprite.j(118);
    				TowerDefenseActivity.gameLevel.towerIconSprite.b(150);
	    			TowerDefenseActivity.gameLevel.towerUpgradeBgSprite.a(TowerDefenseActivity.gameLevel.towerIconSprite);
	    			
	    			TowerDefenseActivity.gameLevel.towerNameText.a(label);
	    			
	   				// Load current stats
    				String statString = damage + "\n" + fireRate + "\n";
    				
    				// The lines come in a fixed order: damage, fire rate, land as YES or NO, air
    				// as YES or NO, then the element name.
    				if(hitsLand){
    					statString += "YES" + "\n";
    				} else {
    					statString += "NO" + "\n";
    				}
    				
    				if(hitsAir){
    					statString += "YES" + "\n";
    				} else {
    					statString += "NO" + "\n";
    				}
    				
    				statString += element.toString();

    				
    				TowerDefenseActivity.gameLevel.towerStats.a(statString); 
    				
    				// Load upgrade stats
    				if(upgradeCost == -1){
            			//maxed out
    					TowerDefenseActivity.gameLevel.upgradeText.a("Maxed Out");

    					TowerDefenseActivity.gameLevel.upgradeText.e((TowerDefenseActivity.gameLevel.upgradeButton.E() - TowerDefenseActivity.gameLevel.upgradeText.E()) / 2);

            			TowerDefenseActivity.gameLevel.upgradeText.i(1f);
            			TowerDefenseActivity.gameLevel.upgradeButton.e(2);

    					// When upgradeCost is the -1 marker that subclasses set at level 3, the
    					// preview column is emptied and not rebuilt.
    					TowerDefenseActivity.gameLevel.towerUpgradeStats.a("");
    					

    					// The maxed layout moves these items from 42, 166 and 162 to 54, 194 and
    					// 190, and moves towerStats to 390, because no preview column is shown.
    					TowerDefenseActivity.gameLevel.towerIconSprite.e(54);
    					TowerDefenseActivity.gameLevel.towerNameText.e(194);
        				TowerDefenseActivity.gameLevel.towerStatLabels.e(190);
        				TowerDefenseActivity.gameLevel.towerStats.e(390);
    				} else {
    					//not maxed out
    					TowerDefenseActivity.gameLevel.towerIconSprite.e(42);
    					TowerDefenseActivity.gameLevel.towerNameText.e(166);
        				TowerDefenseActivity.gameLevel.towerStatLabels.e(162);

        				//Upgrade Stats
        				statString = formatSignedInt(damageGain) + "\n" + formatSignedFloat(fireRateGain) + "\n";

        				if(upgradeHitsLand){
        					statString += "YES" + "\n";
        				} else {
        					statString += "NO" + "\n";
        				}

        				if(upgradeHitsAir){
        					statString += "YES" + "\n";
        				} else {
        					statString += "NO" + "\n";
        				}

        				statString += upgradeElement.toString() ;

        				
        				TowerDefenseActivity.gameLevel.towerUpgradeStats.a(statString);

        				// Splits the leftover space into three gaps. For example, 600 - 162 - 150
        				// - 30 - 60 - 60 = 138, and 138 / 3 = 46, so towerStats.e receives 162 +
        				// 150 + 46 + 4 = 362. The next call reads towerStats.k() back, so the
        				// order of these calls matters.
        				float modWidth =  (TowerDefenseActivity.gameLevel.towerUpgradeBgSprite.E() - TowerDefenseActivity.gameLevel.towerStatLabels.k() - TowerDefenseActivity.gameLevel.towerStatLabels.G() - 30 - TowerDefenseActivity.gameLevel.towerStats.G() - TowerDefenseActivity.gameLevel.towerUpgradeStats.G()) / 3;
        				TowerDefenseActivity.gameLevel.towerStats.e(TowerDefenseActivity.gameLevel.towerStatLabels.k() + TowerDefenseActivity.gameLevel.towerStatLabels.G() + modWidth + 4);
        				TowerDefenseActivity.gameLevel.towerUpgradeStats.e(TowerDefenseActivity.gameLevel.towerStats.k() + TowerDefenseActivity.gameLevel.towerStats.G() + modWidth - 4);

        				
        				// Equal money still counts as affordable, because only a cost strictly
        				// above the balance takes this branch. Both branches set the same label
        				// and differ only in the i value (0.5 against 1) and the extra
        				// upgradeButton.e(2).
        				if(upgradeCost > TowerDefenseActivity.gameLevel.money){
        					//Gray out Upgrade Button
        					TowerDefenseActivity.gameLevel.upgradeText.a("Upgrade: -" + upgradeCost);
        					TowerDefenseActivity.gameLevel.upgradeText.e((TowerDefenseActivity.gameLevel.upgradeButton.E() - TowerDefenseActivity.gameLevel.upgradeText.E()) / 2);
        					TowerDefenseActivity.gameLevel.upgradeText.i(0.5f);
                			TowerDefenseActivity.gameLevel.upgradeButton.e(2);
        				} else {
        					TowerDefenseActivity.gameLevel.upgradeText.a("Upgrade: -" + upgradeCost);

        					TowerDefenseActivity.gameLevel.upgradeText.e((TowerDefenseActivity.gameLevel.upgradeButton.E() - TowerDefenseActivity.gameLevel.upgradeText.E()) / 2);

                			TowerDefenseActivity.gameLevel.upgradeText.i(1f);
        				}
    				}
    				
        			//Destruction refund
    	   			TowerDefenseActivity.gameLevel.destroyText.a("Destroy: +" + refundValue);
            		// The refund label is set at every level, including when the tower is maxed.
            		TowerDefenseActivity.gameLevel.destroyText.e((TowerDefenseActivity.gameLevel.destroyButton.E() - TowerDefenseActivity.gameLevel.destroyText.E()) / 2);

    				// Show tower menu
	            	TowerDefenseActivity.gameLevel.scene.a(TowerDefenseActivity.gameLevel.towerMenuScene, false, false, true);
	            	TowerDefenseActivity.gameLevel.towerMenuScene.d(true);
	            	TowerDefenseActivity.gameLevel.towerMenuScene.e(true);
    			}  
    			touchDown = false;
    		}
        }
    	// Returns true for every event code, even for taps that miss or do not select.
    	return true;
    }
    
    /**
     * Produces "+2", "-3" or "0", writing the sign out so gains and losses read the same way.
     */
    public String formatSignedInt(int pNumber) {
    	if(pNumber > 0) {
    		return "+" + pNumber;
    	} else if(pNumber < 0) {
    		return "-" + (-pNumber);
    	} else {
    		return "0";
    	}
    }
    
    /**
     * Formats the absolute value with at most two decimals and prefixes the sign. For example,
     * 1.4f - 1.5f, about -0.1, becomes a minus sign followed by the value rounded to 0.1, and
     * exactly 0 gives "0".
     */
    public String formatSignedFloat(float pNumber) {
    	if(pNumber > 0) {
    		return "+" + formatter.format(pNumber);
    	} else if(pNumber < 0) {
    		return "-" + formatter.format(-pNumber);
    	} else {
    		return "0";
    	}
    }
	
	

}
