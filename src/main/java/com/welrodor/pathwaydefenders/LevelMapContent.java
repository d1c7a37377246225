/*
 * Holds the scrollable content of a LevelMapScroller and turns drags into momentum scrolling. The
 * detector built in the constructor reports start, drag and end. Drags fold a per-second velocity
 * into the owner's momentum, and the end sets the owner's state to MOMENTUM. Each frame the
 * owner's updateMomentum calls applyMomentum to move content and scroll bar, decay momentum by
 * friction and clamp at both ends. Momentum, its two history values and the scroll state live on
 * the owner, so both classes read and write them.
 */
package com.welrodor.pathwaydefenders;

import android.opengl.GLES20;

import org.andengine.c.c_2;

class LevelMapContent extends org.andengine.c.c.a_2 implements org.andengine.input.a.b.c {

	/**
	 * Ratio minOffset / F(), used to turn a content step into the matching opposite scroll bar
	 * step; 600 / 1000 gives 0.6.
	 */
	float scale = 1;
	float offset = 0;
	/**
	 * The owner sets this to its own height parameter. maxOffset = minOffset - F() is the lowest
	 * allowed l(), so 600 against 1000 gives -400.
	 */
	float minOffset;
	float maxOffset;
	float friction;
	float velocity;
	long lastEventTime;
	private long touchDownTime;
	final LevelMapScroller owner;

	public LevelMapContent(LevelMapScroller owner, float pX, float pY,
			float pWidth, float pHeight, float friction,
			org.andengine.opengl.d.e pVertexBufferObject) {

		super(pX, pY, pWidth, pHeight, pVertexBufferObject);

		a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		i(0);

		this.owner = owner;
		this.friction = friction;

		// This object becomes the listener of a new detector stored on the owner, and the owner's
		// touch handler feeds that detector.
		owner.scrollDetector = new org.andengine.input.a.b.d(this);

	}

	public void resetScroll() {
		owner.lastMomentum = owner.scrollDelta = owner.momentum = 0;
		owner.scrollState = ScrollState.SITTING;

		owner.scrollBar.a(false);
	}

	@Override
	public void a(c_2 pEntity) {

		// Grow to reach the bottom edge of the new child
		float childPosY = pEntity.l();
		// super.b is called with the child's l() plus its H(), so the size follows the child added
		// last. The three derived values are then recomputed from the new F().
		super.b(((org.andengine.c.e.c) pEntity).H() + childPosY);

		maxOffset = minOffset - F();
		owner.scrollBar
				.b(minOffset / (F() / minOffset));
		scale = minOffset / F();
		
		super.a(pEntity);

	}

	@Override
	public void a(org.andengine.input.a.b.b pBaseScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {

		touchDownTime = System.currentTimeMillis();
		owner.scrollState = ScrollState.SCROLLING;
		owner.scrollBar.a(true);

	}

	@Override
	public void b(float y) {
		super.b(y);
		maxOffset = minOffset - F();
		owner.scrollBar
				.b(minOffset / (F() / minOffset));
		scale = minOffset / F();
	}

	/**
	 * Adds a child through the base method, skipping the resizing done by the a override.
	 */
	public void addSprite(c_2 pEntity) {

		super.a(pEntity);

	}

	@Override
	public void b(org.andengine.input.a.b.b pBaseScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {

		// Milliseconds since the previous callback. Distance divided by this, times 1000, gives a
		// per-second velocity: 12 over 20 ms is 600.
		lastEventTime = System.currentTimeMillis() - touchDownTime;

		// A positive velocity while l() is 0, or a negative one while at maxOffset, would push
		// past an end, so the drag is dropped and the bar gets a(false).
		if (((pDistanceY / lastEventTime) * 1000) > 0 && l() == 0) {
			owner.scrollBar.a(false);
		} else if (((pDistanceY / lastEventTime) * 1000) < 0
				&& l() == maxOffset) {
			owner.scrollBar.a(false);
		} else {

			velocity = ((pDistanceY / lastEventTime) * 1000);

			// Momentum is the mean of the new velocity and the two earlier values, then the
			// history shifts: 0, 300 and 600 give 300.
			owner.momentum = (owner.lastMomentum
					+ owner.scrollDelta + velocity) / 3;

			owner.lastMomentum = owner.scrollDelta;
			owner.scrollDelta = owner.momentum;

			owner.scrollState = ScrollState.SCROLLING;
			owner.scrollBar.a(true);

		}

		// Restarting the clock makes the next drag measure only its own interval.
		touchDownTime = System.currentTimeMillis();

	}

	protected void applyMomentum(float pDeltaSeconds) {

		// Check for over-scrolling
		if (l() > 0) {

			f(0);
			owner.scrollBar.f(0);

			resetScroll();

		} else if (l() < maxOffset) {

			f(maxOffset);
			owner.scrollBar.f(minOffset
					- owner.scrollBar.F());

			resetScroll();

		} else {

			// Friction times frame seconds is what this frame removes from momentum: 600 * 0.016 =
			// 9.6.
			offset = owner.friction
					* pDeltaSeconds;

			// Skip the slowdown when the step is infinite
			if (!(Float.isInfinite(offset))) {

				/*
				 * Subtract the deceleration from the momentum in either
				 * direction and stop scrolling once it passes zero
				 */
				if (owner.momentum > 0) {

					owner.momentum -= offset;

					// Crossing zero ends the coasting instead of reversing direction.
					if (owner.momentum < 0) {
						resetScroll();
					}

				} else if (owner.momentum < 0) {

					owner.momentum += offset;

					if (owner.momentum > 0) {
						resetScroll();
					}

				}

			}

			// Move the content and the scroll bar unless the momentum is infinite
			if (!(Float.isInfinite(owner.momentum))) {

				// The content moves by momentum times seconds, and the bar moves the other way
				// scaled by scale. Momentum 300, 0.016 s and scale 0.6 move the content 4.8 and
				// the bar -2.88.
				f(l() + owner.momentum
						* pDeltaSeconds);

				owner.scrollBar
						.f(
								owner.scrollBar.l() - owner.momentum
										* pDeltaSeconds * scale);

			}
		}
	}

	@Override
	public void c(org.andengine.input.a.b.b pBaseScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {

		// Release hands motion to applyMomentum; the owner zeroes it if a new touch arrives while
		// in this state.
		owner.scrollState = ScrollState.MOMENTUM;

	}

}
