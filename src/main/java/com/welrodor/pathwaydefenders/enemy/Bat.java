/*
 * A flying enemy with 70 health and speed 75 that takes its frame range and velocity from its
 * EnemyState. The constructor applies the starting state and onStateChanged applies later ones,
 * using the same table, so the two switches must be changed together. Damage, burning, slowing and
 * the death countdown come from Enemy unchanged.
 */
package com.welrodor.pathwaydefenders.enemy;

import com.welrodor.pathwaydefenders.Vector2;

public class Bat extends Enemy {

	public Bat(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.c.c.b pHealthBarRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, EnemyState iState, float spawnTime, int bounty) {
		super(pX, pY, pTextureRegion, pHealthBarRegion, pVertexBufferObjectManager, iState, spawnTime, bounty);
		displayName = "Bat";
		moveType = MovementType.AIR;
		speed = 75.0f;
		health = 70f;
		maxHealth = 70f;
		// One duration per frame, five for each five-frame range below; the dying frames add up to
		// 180 * 4 + 700 = 1420 ms, inside the 1.5 s deathTimer.
		walkFrameDurations = new long[] { 150, 150, 150, 150, 150 };
		dyingFrameDurations = new long[] { 180, 180, 180, 180, 700 };
		// The Enemy constructor has already set state from iState. Ranges step by five per state,
		// so DYING_DOWN takes frames 35 to 39, and every dying state stops the bat with a zero
		// velocity.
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
	public void update(float pSecondsElapsed, int index) {
		super.update(pSecondsElapsed, index);
		// Replaces the value Enemy.update passed to c, 1000 + l(), with l() + 1500, so at the same
		// l() a bat's value is 500 higher than that of an enemy using Enemy.update as is.
		c((int) l() + 1500);
	}

	@Override
	public void onStateChanged(EnemyState state2) {
		// Asking for the current state does nothing, so a running animation is not restarted;
		// velocity is changed in place with setPosition rather than replaced.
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
			state = state2;
		}
	}
}
