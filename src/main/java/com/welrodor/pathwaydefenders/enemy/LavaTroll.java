/*
 * Defines a land enemy with 225 health and speed 55 that calls j and b with 126, and whose
 * constructor and onStateChanged map eight walk or dying states to frame ranges and velocities.
 * takeDamage scales damage by element (0.75 for fire, 1.25 for ice) with no burn or slow side
 * effects. On zero health it picks a dying state from velocity and plays the lava troll death
 * sound. onStateChanged reuses velocity through setPosition, so it needs the vector the
 * constructor creates.
 */
package com.welrodor.pathwaydefenders.enemy;

import com.welrodor.pathwaydefenders.Element;
import com.welrodor.pathwaydefenders.TowerDefenseActivity;
import com.welrodor.pathwaydefenders.Vector2;

public class LavaTroll extends Enemy {

	public LavaTroll(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.c.c.b pHealthBarRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, EnemyState iState, float spawnTime, int bounty) {
		super(pX, pY, pTextureRegion, pHealthBarRegion, pVertexBufferObjectManager, iState, spawnTime, bounty);
		j(126f);
		b(126f);
		displayName = "Lava Troll";
		moveType = MovementType.LAND;
		speed = 55.0f;
		health = 225f;
		maxHealth = 225f;
		// Runs after j and b, so E() is read once they have taken effect. The first argument is
		// half the gap between E() and healthBarWidth.
		healthBar.a_((E() - healthBarWidth) / 2f, 0f);
		walkFrameDurations = new long[] { 195, 195, 195, 195, 195 };
		// There are six dying durations, one more than the walk set. Each dying range below spans
		// six indices (20–25, 26–31, 32–37, 38–43), while each walk range spans five.
		dyingFrameDurations = new long[] { 190, 190, 190, 190, 190, 700 };
		switch (state) {
		case WALK_RIGHT:
			a(walkFrameDurations, 0, 4, true);
			velocity = new Vector2(speed, 0.0f);
			break;
		case WALK_LEFT:
			a(walkFrameDurations, 5, 9, true);
			velocity = new Vector2(-speed, 0.0f);
			break;
		case WALK_UP:
			a(walkFrameDurations, 10, 14, true);
			velocity = new Vector2(0.0f, -speed);
			break;
		case WALK_DOWN:
			a(walkFrameDurations, 15, 19, true);
			velocity = new Vector2(0.0f, speed);
			break;
		case DYING_RIGHT:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 20, 25, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_LEFT:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 26, 31, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_UP:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 32, 37, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_DOWN:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 38, 43, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		}
	}
	
	@Override
	public void takeDamage(float damage, Element element) {
		// The guard keeps dead trolls from being hit again. The scaled products are computed in
		// double and cast back to float; for 20 damage, fire removes 15, ice removes 25 and other
		// elements remove 20.
		if (health > 0f) {
			// resistant to fire, weak to ice
			if (element == Element.FIRE)
				health = (float) (health - damage * 0.75);
			else if (element == Element.ICE)
				health = (float) (health - damage * 1.25);
			else
				health -= damage;
			// Clamping keeps the bar ratio at zero or above. The direction is right for positive
			// x, left for negative x, down for positive y, and otherwise up, including when the
			// troll is stopped.
			if (health <= 0f) {
				health = 0f;
				if (velocity.getPosX() > 0) {
					onStateChanged(EnemyState.DYING_RIGHT);
				} else if (velocity.getPosX() < 0) {
					onStateChanged(EnemyState.DYING_LEFT);
				} else if (velocity.getPosY() > 0) {
					onStateChanged(EnemyState.DYING_DOWN);
				} else {
					onStateChanged(EnemyState.DYING_UP);
				}
				TowerDefenseActivity.soundManager.playLavaTrollDeath();
			}
			// Runs on every hit while alive; for example, 112.5 of 225 health passes half of
			// healthBarWidth.
			healthBar.j(healthBarWidth * (health / maxHealth));
		}
	}
	
	@Override
	public void onStateChanged(EnemyState state2) {
		// Ignoring the current state keeps a repeat call from rerunning a(...) or resetting
		// deathTimer. state changes only after the switch.
		if (state != state2) {
			switch (state2) {
			case WALK_RIGHT:
				a(walkFrameDurations, 0, 4, true);
				velocity.setPosition(speed, 0.0f);
				break;
			case WALK_LEFT:
				a(walkFrameDurations, 5, 9, true);
				velocity.setPosition(-speed, 0.0f);
				break;
			case WALK_UP:
				a(walkFrameDurations, 10, 14, true);
				velocity.setPosition(0.0f, -speed);
				break;
			case WALK_DOWN:
				a(walkFrameDurations, 15, 19, true);
				velocity.setPosition(0.0f, speed);
				break;
			case DYING_RIGHT:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 20, 25, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_LEFT:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 26, 31, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_UP:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 32, 37, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_DOWN:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 38, 43, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			}
			state = state2;
		}
	}
}
