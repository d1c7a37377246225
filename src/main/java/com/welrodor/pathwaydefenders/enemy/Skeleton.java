/*
 * Builds a land enemy that is slower than the spider-type sibling, with stats, frame timings, and
 * facing-driven animation and velocity set on top of Enemy. The constructor forwards spawn data to
 * super, then chooses a five-frame block and a velocity from the starting state. onStateChanged
 * applies the same table on each real change, mutating the existing velocity. Walking loops at
 * speed, while dying stops motion, plays once and arms deathTimer.
 */
package com.welrodor.pathwaydefenders.enemy;

import com.welrodor.pathwaydefenders.Vector2;

public class Skeleton extends Enemy {

    public Skeleton(final float pX, final float pY,
                    final org.andengine.opengl.c.c.c pTiledTextureRegion,
                    final org.andengine.opengl.c.c.b pHealthBarRegion,
                    final org.andengine.opengl.d.e pVertexBufferObjectManager, final EnemyState state,
                    final float spawnTime, final int bounty) {

        super(pX, pY, pTiledTextureRegion, pHealthBarRegion, pVertexBufferObjectManager, state, spawnTime, bounty);

        // These values are set after super returns, so they override any base defaults. Health and
        // maxHealth both start at 60, with speed at 50.
        displayName = "Skeleton";
        moveType = MovementType.LAND;
        speed = 50.0f;
        health = 60.0f;
        maxHealth = 60;

        // A walk loop totals 5 × 200 = 1000, and the dying sequence totals 4 × 200 + 700 = 1500,
        // with the final frame lasting longest.
        walkFrameDurations = new long[]{200, 200, 200, 200, 200};
        dyingFrameDurations = new long[]{200, 200, 200, 200, 700};

        // The switch uses the state field. State k owns tiles 5k to 5k+4, so DYING_LEFT, the sixth
        // state listed, uses 25–29.
        switch (this.state) {
            case WALK_RIGHT:
                setAnimation(walkFrameDurations, 0, 4, true);
                velocity = new Vector2(speed, 0);
                break;

            case WALK_LEFT:
                setAnimation(walkFrameDurations, 5, 9, true);
                velocity = new Vector2(-speed, 0);
                break;

            case WALK_UP:
                setAnimation(walkFrameDurations, 10, 14, true);
                // Moving up gives (0, −50) and moving down gives (0, 50). Left and right put ±50
                // on x.
                velocity = new Vector2(0, -speed);
                break;

            case WALK_DOWN:
                setAnimation(walkFrameDurations, 15, 19, true);
                velocity = new Vector2(0, speed);
                break;

            case DYING_RIGHT:
                // Dying sets deathTimer to 1.5, stops movement, and plays its block once because
                // the loop flag is false.
                deathTimer = 1.5f;
                setAnimation(dyingFrameDurations, 20, 24, false);
                velocity = new Vector2(0, 0);
                break;

            case DYING_LEFT:
                deathTimer = 1.5f;
                setAnimation(dyingFrameDurations, 25, 29, false);
                velocity = new Vector2(0, 0);
                break;

            case DYING_UP:
                deathTimer = 1.5f;
                setAnimation(dyingFrameDurations, 30, 34, false);
                velocity = new Vector2(0, 0);
                break;

            case DYING_DOWN:
                deathTimer = 1.5f;
                setAnimation(dyingFrameDurations, 35, 39, false);
                velocity = new Vector2(0, 0);
                break;


            // For states not listed, this constructor sets no animation and no velocity.
            default:
                break;
        }
    }



    @Override
    public void onStateChanged(EnemyState newState) {
        // A call with the current state is ignored, so the animation is not set again mid-cycle.
        if (state != newState) {
            switch (newState) {
                case WALK_RIGHT:
                    setAnimation(walkFrameDurations, 0, 4, true);
                    // The vector is updated in place with setPosition, so it must have been
                    // created in the constructor.
                    velocity.setPosition(speed, 0);
                    break;
                case WALK_LEFT:
                    setAnimation(walkFrameDurations, 5, 9, true);
                    velocity.setPosition(-speed, 0);
                    break;
                case WALK_UP:
                    setAnimation(walkFrameDurations, 10, 14, true);
                    velocity.setPosition(0, -speed);
                    break;
                case WALK_DOWN:
                    setAnimation(walkFrameDurations, 15, 19, true);
                    velocity.setPosition(0, speed);
                    break;
                case DYING_RIGHT:
                    deathTimer = 1.5f;
                    setAnimation(dyingFrameDurations, 20, 24, false);
                    velocity.setPosition(0,0);
                    break;

                case DYING_LEFT:
                    deathTimer = 1.5f;
                    setAnimation(dyingFrameDurations, 25, 29, false);
                    velocity.setPosition(0,0);
                    break;

                case DYING_UP:
                    deathTimer = 1.5f;
                    setAnimation(dyingFrameDurations, 30, 34, false);
                    velocity.setPosition(0,0);
                    break;

                case DYING_DOWN:
                    deathTimer = 1.5f;
                    setAnimation(dyingFrameDurations, 35, 39, false);
                    velocity.setPosition(0,0);
                    break;

                default:
                    break;
            }
            // The new state is recorded after the switch, including values the switch did not
            // handle.
            state = newState;
        }
    }
}
