/*
 * Base for every creep. It owns health, the attached health bar and burn effect, the centre point,
 * and the fire and ice timers; subclasses supply stats, frame tables and onStateChanged.
 * takeDamage applies an element's effect and turns a lethal hit into a dying state chosen from the
 * direction of velocity. update runs with the elapsed seconds each frame: it moves the creep by
 * velocity times slowFactor, burns it through takeDamage, counts both timers down and, once health
 * is zero, counts down deathTimer.
 */
package com.welrodor.pathwaydefenders.enemy;

import com.welrodor.pathwaydefenders.Element;
import com.welrodor.pathwaydefenders.LevelScene;
import com.welrodor.pathwaydefenders.TowerDefenseActivity;
import com.welrodor.pathwaydefenders.Vector2;

public abstract class Enemy extends org.andengine.c.f.a_2 {

	/**
	 * Burn damage per second; an unbroken burn over the default 3 s burnDuration deals 5 * 3 = 15.
	 */
	private static final float BURN_RATE = 5f;

	public String displayName;
	public MovementType moveType;
	public EnemyState state;
	public Vector2 center;
	public float health;
	public float deathTimer = 0f;
	// deploy time
	public float spawnTime;
	// kill bounty
	public int bounty;
	// burning time left
	public float burnTimer = 0f;
	// slowed time left
	public float slowTimer = 0f;
	/**
	 * Multiplies velocity in update: 1 normally and 0.7 while slowed.
	 */
	public float slowFactor = 1f;
	public org.andengine.c.b.a burnEffect;

	protected float speed;
	protected float maxHealth;
	protected long[] walkFrameDurations;
	protected long[] dyingFrameDurations;
	protected Vector2 velocity = new Vector2(0f, 0f);
	protected float burnDuration = 3f;
	protected float slowDuration = 3f;
	protected org.andengine.c.f.e healthBar;
	protected float healthBarWidth;

	public Enemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.c.c.b pHealthBarRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, EnemyState iState, float spawnTime, int bounty) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		state = iState;
		this.spawnTime = spawnTime;
		this.bounty = bounty;
		healthBar = new org.andengine.c.f.e(0f, 0f, pHealthBarRegion, pVertexBufferObjectManager);
		// The full width of the bar, kept so takeDamage can scale the bar to the fraction of
		// health left.
		healthBarWidth = healthBar.E();
		healthBar.a_((E() - healthBarWidth) / 2f, 0f);
		a(healthBar);
		center = new Vector2(pX + E() / 2f, pY + F() / 2f);
		// gameLevel may still be unset (or the previous level) while SaveLoadThread restores creeps
		LevelScene game = TowerDefenseActivity.gameLevel;
		burnEffect = new org.andengine.c.b.a(E() / 2f, F() / 2f, game == null ? null : game.fireParticleTexture, pVertexBufferObjectManager);
		a(burnEffect);
	}

	protected void setAnimation(long[] durations, int first, int last, boolean loop) {
		a(durations, first, last, loop);
	}

	public abstract void onStateChanged(EnemyState newState);

	public void takeDamage(float damage, Element element) {
		if (health > 0f) {
			health -= damage;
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
					slowTimer = slowDuration;
					slowFactor = 0.7f;
				}
			}
			// Element effects are applied before this check, so a killing fire hit still starts
			// the burn effect.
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
				TowerDefenseActivity.soundManager.playMonsterGrunt();
			}
			healthBar.j(healthBarWidth * (health / maxHealth));
		}
	}

	public void update(float dt, int index) {
		if (health > 0f)
			a_(k() + velocity.getPosX() * slowFactor * dt, l() + velocity.getPosY() * slowFactor * dt);
		center.setPosition(k() + E() / 2f, l() + F() / 2f);
		// a hit of the opposite element may have pushed a timer below zero
		if (burnTimer > 0f) {
			burnTimer -= dt;
			// Burn goes through takeDamage with Element.NONE, so it neither refreshes itself nor
			// touches the slow, and a burn kill takes the usual death path; with dt 0.1 it deals
			// 0.5.
			takeDamage(BURN_RATE * dt, Element.NONE);
		}
		// Clamps the timer to zero and makes the c(false) call once, matching the c(true) made
		// when fire first ignited the creep.
		if (burnTimer <= 0f && burnEffect.b()) {
			burnTimer = 0f;
			burnEffect.c(false);
		}
		if (slowTimer > 0f)
			slowTimer -= dt;
		if (slowTimer <= 0f && slowFactor != 1f) {
			slowTimer = 0f;
			slowFactor = 1f;
			a(1f, 1f, 1f, 1f);
		}
		// deathTimer counts down only after death, starting from the 1.5 s set by the subclass's
		// dying state.
		if (health <= 0f)
			deathTimer -= dt;
		c(1000 + (int) l());
	}
}
