/*
 * Missile with zero speed that is not moved by its own update. Each update it counts explodeTimer
 * down and calls a(false) once the timer runs out. It also passes the current target distance to j
 * and turns once toward the target.
 */
package com.welrodor.pathwaydefenders;

public class Projectile extends Missile
{
	
	public Projectile(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, int pDamage, Vector2 pTarget)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pDamage, pTarget);
		this.speed = 0;
		this.state = ProjectileState.FLYING;
		a(flyFrameDurations, 0, 3, true);
	}
	
	@Override
	public void setState(ProjectileState pState)
	{
		// Ignores pState; every call repeats the constructor's a(flyFrameDurations, 0, 3, true).
		a(flyFrameDurations, 0, 3, true);
	}
	
	@Override
	public void onUpdate(float pSeconds)
	{
		if (this.explodeTimer > 0)
		{
			this.explodeTimer -= pSeconds;
		}
		else
		{
			// This keeps running on every later update until the owner resets explodeTimer.
			a(false);
		}
		
		// Set the distance from the target.
		j(Vector2.distance(this.position, this.target));
		
		// The angle is computed once per shot; ShockTower.placeAt clears headingSet. Example: a
		// target 100 right and 100 along y gives atan2(100, 100) = π/4, which is 45 degrees.
		if (!headingSet)
		{
			// Get the angle between self and target.
			double r = Math.atan2(this.target.getPosY()-this.position.getPosY(), this.target.getPosX()-this.position.getPosX());
			r = r / (Math.PI / 180);
			heading = (float) r;
			headingSet = true;
		}
		b(0,  F()/2);
		g(heading);
	}
}
