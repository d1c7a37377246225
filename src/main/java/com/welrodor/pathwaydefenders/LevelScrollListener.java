/*
 * Turns horizontal drags into paged level selection. Callback b passes -pDistanceX to camera.b,
 * shifts the background by the same amount and sums the drag in scrollDistance. Callback c then
 * either changes page, handing the rest of the travel to the owner through scrollRemaining,
 * scrollLeft and scrolling, or moves back. All three callbacks do nothing while owner.scrolling is
 * set.
 */
package com.welrodor.pathwaydefenders;

public class LevelScrollListener extends org.andengine.c.d.e implements org.andengine.input.a.b.c {

	final LevelSelectScene owner;

	float scrollDistance = 0f;
	int pageIndex = -1;

	LevelScrollListener(LevelSelectScene owner) {

		super();

		this.owner = owner;
		// The detector created here reports back to this listener, so building one wires the
		// owner's drags to these callbacks.
		owner.scrollDetector = new org.andengine.input.a.b.d(this);

	}

	@Override
	public void a(org.andengine.input.a.b.b pBaseScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {

		if (!owner.scrolling) {
			owner.scrollRemaining = 0f;
			owner.scrollLocked = true;
		}

	}

	@Override
	public void b(org.andengine.input.a.b.b pBaseScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {

		if (!owner.scrolling) {
			ActivityHolder.activity.camera.b(-pDistanceX, 0);
			scrollDistance += pDistanceX;
			owner.background.e(owner.background.k() - pDistanceX);
		}
	}

	@Override
	public void c(org.andengine.input.a.b.b pBaseScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {

		if (!owner.scrolling) {

			// A drag over 160 either way changes page if one exists in that direction. With
			// screenWidth 800, a drag of 200 from page 2 goes to page 1 with scrollRemaining 600.
			if (scrollDistance > 160f
					&& owner.currentPage > 0) {

				((org.andengine.c.f.f)owner.pageIndicator.d(owner.currentPage)).e(0);
				owner.currentPage -= 1;
				((org.andengine.c.f.f)owner.pageIndicator.d(owner.currentPage)).e(1);

				owner.scrollRemaining = TowerDefenseActivity.screenWidth
						- scrollDistance;

				owner.scrollLeft = true;
				owner.scrolling = true;

			} else if (scrollDistance < -160f
					&& owner.currentPage < owner.pageCount - 1) {

				((org.andengine.c.f.f)owner.pageIndicator.d(owner.currentPage)).e(0);
				owner.currentPage += 1;
				((org.andengine.c.f.f)owner.pageIndicator.d(owner.currentPage)).e(1);

				owner.scrollRemaining = TowerDefenseActivity.screenWidth
						- -scrollDistance;
				owner.scrollLeft = false;
				owner.scrolling = true;

			} else {
				// When the drag is too short or no page lies that way, moving by scrollDistance
				// cancels the summed -pDistanceX moves from b.
				ActivityHolder.activity.camera.b(scrollDistance, 0);
				owner.background.e(owner.background.k() + scrollDistance);
			}
			owner.scrollLocked = false;
			scrollDistance = 0f;
		}
	}

}
