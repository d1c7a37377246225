package com.welrodor.pathwaydefenders;

public class Missile extends org.andengine.c.f.a_2 {
	boolean dead = false;
	boolean exploding = false;
	float explodeTimer = 0;
	float speed;
	boolean headingSet = false;
	//The heading angle in degrees
	float heading;
	//Animated properties
	long[] flyFrameDurations = {200, 200, 200, 200};
	long[] explodeFrameDurations = {200, 200, 200, 200};
	ProjectileState state = ProjectileState.FLYING;
	//The damage dealt on a hit
	int damage;
	//The position of the arrow
	Vector2 position;
	//The centre of the arrow in world coord
	Vector2 centre;
	//The velocity of the projectile
	Vector2 velocity;
	//Status
	boolean arrived;
	//The target position of the projectile
	Vector2 target;

	public Missile (float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo, int damage, Vector2 position) {
		super(x, y, texture, vbo);

		//Add the tiled texture sequence
		a(flyFrameDurations, 0, 3, true);

		//Grab the position
		this.damage = damage;
		this.position = position;
		centre = new Vector2(position.getPosX() + E() / 2, position.getPosY() + F() / 2);
		velocity = new Vector2(0, 0);
		arrived = false;
		target = new Vector2(0, 0);
		c(99999);
		a(false);
	}

	/**
	 * EXPLODE zeroes speed so the projectile stops where it is, and arms a 0.75 s timer that
	 * onUpdate counts down before calling a(false).
	 */
	public void setState (ProjectileState state) {
		switch (state) {
			case FLYING:
				a(flyFrameDurations, 0, 3, true);
				break;

			case EXPLODE:
				speed = 0;
				explodeTimer = 0.75f;
				a(explodeFrameDurations, 4, 7, true);
				exploding = true;
				break;

			default:
				break;
		}

		this.state = state;
	}

	public void onUpdate(float dt) {
		//Check if the projectile is exploding
		if (state == ProjectileState.EXPLODE) {
			if (explodeTimer > 0.0f)
				//Process the explosion animation
				explodeTimer -= dt;

			else
				//Destroy the projectile
				a(false);
		}

		//Calculate the arrow's velocity vector
		velocity.setPosition(target.getPosX() - position.getPosX(), target.getPosY() - position.getPosY());
		// Normalising then scaling gives a step of speed*dt toward the target however far away it
		// is, e.g. speed 300 at dt 0.016 moves 4.8 units.
		velocity.normalize();
		velocity.scale(speed);

		//Move the projectile along its velocity vector
		position.translate(velocity.getPosX() * dt, velocity.getPosY() * dt);

		//Update the centre position
		centre.setPosition(position.getPosX() + E() / 2, position.getPosY() + F() / 2);

		//Update the position of the arrow
		a_(position.getPosX(), position.getPosY());

		//Set the heading
		if (!headingSet) {
			// Dividing atan2's radians by pi/180 gives degrees, e.g. a target along +x is 0 and
			// along +y is 90; taken once, from the first frame's position.
			heading = (float) (Math.atan2(target.getPosY() - position.getPosY(), target.getPosX() - position.getPosX()) / 0.017453292519943295);
			headingSet = true;
		}

		b(0, F() / 2);

		//Rotate the arrow
		g(heading);
	}
}
