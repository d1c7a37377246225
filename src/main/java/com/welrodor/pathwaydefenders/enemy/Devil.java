/*
 * A 260-health land enemy with speed 62. Its takeDamage has no fire branch, so a fire hit does
 * only its damage, and every ice hit slows it to 0.7 speed for slowDuration. The constructor calls
 * j and b with 116 first and then places the health bar again, and a kill plays the devil
 * laughter. Frame ranges are six per state, from 0 to 47, and the table appears in both the
 * constructor and onStateChanged.
 */
package com.welrodor.pathwaydefenders.enemy;

import com.welrodor.pathwaydefenders.Element;
import com.welrodor.pathwaydefenders.TowerDefenseActivity;
import com.welrodor.pathwaydefenders.Vector2;

public class Devil extends Enemy {

	public Devil(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.c.c.b pHealthBarRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, EnemyState iState, float spawnTime, int bounty) {
		super(pX, pY, pTextureRegion, pHealthBarRegion, pVertexBufferObjectManager, iState, spawnTime, bounty);
		j(116f);
		b(116f);
		displayName = "Devil";
		moveType = MovementType.LAND;
		speed = 62.0f;
		health = 260f;
		maxHealth = 260f;
		// Repeats the base constructor's placement of healthBar, so the placement uses E() as it
		// stands after the j and b calls above.
		healthBar.a_((E() - healthBarWidth) / 2f, 0f);
		walkFrameDurations = new long[] { 180, 180, 180, 180, 180, 180 };
		// The dying frames add up to 180 * 5 + 600 = 1500 ms, exactly the 1.5 s deathTimer.
		dyingFrameDurations = new long[] { 180, 180, 180, 180, 180, 600 };
		switch (state) {
		case WALK_RIGHT:
			a(walkFrameDurations, 0, 5, true);
			velocity = new Vector2(speed, 0.0f);
			break;
		case WALK_LEFT:
			a(walkFrameDurations, 6, 11, true);
			velocity = new Vector2(-speed, 0.0f);
			break;
		case WALK_UP:
			a(walkFrameDurations, 12, 17, true);
			velocity = new Vector2(0.0f, -speed);
			break;
		case WALK_DOWN:
			a(walkFrameDurations, 18, 23, true);
			velocity = new Vector2(0.0f, speed);
			break;
		case DYING_RIGHT:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 24, 29, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_LEFT:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 30, 35, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_UP:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 36, 41, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		case DYING_DOWN:
			deathTimer = 1.50f;
			a(dyingFrameDurations, 42, 47, false);
			velocity = new Vector2(0.0f, 0.0f);
			break;
		}
	}

	@Override
	public void takeDamage(float damage, Element element) {
		if (health > 0f) {
			health -= damage;
			// immune to fire: never catches fire
			if (element == Element.ICE) {
				// There is no burnTimer check here, so each ice hit restarts the full slow;
				// Enemy.update clears this a(...) call when slowTimer runs out.
				a(0.4f, 0.6f, 1.0f, 1.0f);
				slowTimer = slowDuration;
				slowFactor = 0.7f;
			}
			if (health <= 0f) {
				health = 0f;
				// Same direction rule as Enemy: the sign of x decides first, then positive y, and
				// anything else gives DYING_UP.
				if (velocity.getPosX() > 0) {
					onStateChanged(EnemyState.DYING_RIGHT);
				} else if (velocity.getPosX() < 0) {
					onStateChanged(EnemyState.DYING_LEFT);
				} else if (velocity.getPosY() > 0) {
					onStateChanged(EnemyState.DYING_DOWN);
				} else {
					onStateChanged(EnemyState.DYING_UP);
				}
				TowerDefenseActivity.soundManager.playDevilLaughter();
			}
			healthBar.j(healthBarWidth * (health / maxHealth));
		}
	}

	@Override
	public void onStateChanged(EnemyState state2) {
		if (state != state2) {
			switch (state2) {
			case WALK_RIGHT:
				a(walkFrameDurations, 0, 5, true);
				velocity.setPosition(speed, 0.0f);
				break;
			case WALK_LEFT:
				a(walkFrameDurations, 6, 11, true);
				velocity.setPosition(-speed, 0.0f);
				break;
			case WALK_UP:
				a(walkFrameDurations, 12, 17, true);
				velocity.setPosition(0.0f, -speed);
				break;
			case WALK_DOWN:
				a(walkFrameDurations, 18, 23, true);
				velocity.setPosition(0.0f, speed);
				break;
			case DYING_RIGHT:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 24, 29, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_LEFT:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 30, 35, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_UP:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 36, 41, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			case DYING_DOWN:
				deathTimer = 1.50f;
				a(dyingFrameDurations, 42, 47, false);
				velocity.setPosition(0.0f, 0.0f);
				break;
			}
			state = state2;
		}
	}
}
