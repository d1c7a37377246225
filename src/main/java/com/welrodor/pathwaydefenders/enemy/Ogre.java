/*
 * Defines a land enemy with 132 health and speed 58 whose constructor and onStateChanged map eight
 * walk or dying states to frame ranges and velocities. takeDamage applies the full damage for
 * every element, and fire and ice each shave one off the other's running timer instead of applying
 * their own effect. On zero health it picks a dying state from velocity and plays the ogre death
 * sound. onStateChanged mutates velocity with setPosition, so it relies on the vector created in
 * the constructor.
 */
package com.welrodor.pathwaydefenders.enemy;

import com.welrodor.pathwaydefenders.Element;
import com.welrodor.pathwaydefenders.TowerDefenseActivity;
import com.welrodor.pathwaydefenders.Vector2;

public class Ogre extends Enemy {

	public Ogre(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.c.c.b pHealthBarRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, EnemyState iState, float spawnTime, int bounty) {
		super(pX, pY, pTextureRegion, pHealthBarRegion, pVertexBufferObjectManager, iState, spawnTime, bounty);
		displayName = "Ogre";
		moveType = MovementType.LAND;
		speed = 58.0f;
		health = 132f;
		maxHealth = 132f;
		walkFrameDurations = new long[] { 200, 200, 200, 200, 200 };
		// These durations sum to 1500 ms (4 × 200 + 700), matching the 1.50 deathTimer used in
		// every dying case.
		dyingFrameDurations = new long[] { 200, 200, 200, 200, 700 };
		// Switches on the inherited state field. Walk cases set one axis to ±speed, with up as
		// negative y, and dying cases stop movement with a zero vector.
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
			a(dyingFrameDurations, 20, 24, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_LEFT:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 25, 29, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_UP:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 30, 34, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_DOWN:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 35, 39, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		}
	}
	
	@Override
	public void takeDamage(float damage, Element element) {
		// The guard makes hits on a dead ogre no-ops, so the dying state and sound trigger once.
		if (health > 0f) {
			health -= damage;
			// Fire on a slowed ogre only lowers slowTimer by 1 (3.0 becomes 2.0) instead of
			// igniting, and ice on a burning ogre only lowers burnTimer by 1.
			if (element == Element.FIRE) {
				if (slowTimer > 0f)
					slowTimer -= 1f;
				else {
					burnTimer = burnDuration;
					if (!burnEffect.b()) {
						burnEffect.t_();
						burnEffect.c(true);
					}
				}
			} else if (element == Element.ICE) {
				if (burnTimer > 0f)
					burnTimer -= 1f;
				else {
					a(0.4f, 0.6f, 1.0f, 1.0f);
					// A new slow overwrites any remaining slowTimer rather than extending it.
					slowTimer = slowDuration;
					slowFactor = 0.7f;
				}
			}
			// The direction is right for positive x, left for negative x, down for positive y, and
			// otherwise up, including zero velocity.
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
				TowerDefenseActivity.soundManager.playOgreDeath();
			}
			// Runs on every hit while alive; for example, 66 of 132 health passes half of
			// healthBarWidth.
			healthBar.j(healthBarWidth * (health / maxHealth));
		}
	}
	
	@Override
	public void onStateChanged(EnemyState state2) {
		// A repeat of the current state is ignored, so a(...) is not rerun and deathTimer is not
		// reset.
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
				a(dyingFrameDurations, 20, 24, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_LEFT:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 25, 29, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_UP:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 30, 34, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_DOWN:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 35, 39, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			}
			// state is assigned only after the switch, so the check above compares against the
			// previous state.
			state = state2;
		}
	}

}
