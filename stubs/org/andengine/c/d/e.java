// Stand-in for AndEngine's Scene: touch areas (last registered tried first, with binding), a child scene, and the overridable update a(float).
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a {
	private final List<d> areas = new ArrayList<>();
	private d bound;
	private boolean bindOnDown, bindOnMove;
	private e child;
	private boolean childModalUpdate, childModalTouch;

	public e() {
	}

	public void a(d area) {
		areas.add(area);
	}

	public boolean b(d area) {
		return areas.remove(area);
	}

	/**
	 * modalDraw is ignored and, unlike AndEngine, the child is not given this scene as its parent.
	 */
	public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		this.child = child;
		childModalUpdate = modalUpdate;
		childModalTouch = modalTouch;
	}

	public boolean b() {
		return child != null;
	}

	public e c() {
		return child;
	}

	public void d() {
		child = null;
	}

	/**
	 * Ignored here; AndEngine switches the scene background on or off.
	 */
	public void c(boolean backgroundEnabled) {
	}

	public void d(boolean bindOnDown) {
		this.bindOnDown = bindOnDown;
		if (!bindOnDown) bound = null;
	}

	public void e(boolean bindOnMove) {
		this.bindOnMove = bindOnMove;
	}

	public boolean a(org.andengine.input.a.a_2 event) {
		int action = event.e();
		if (action != 0 && bindOnDown && bound != null) {
			d area = bound;
			if (action == 1) bound = null;
			if (touch(area, event)) return true;
		}
		e scene = child;
		if (scene != null) {
			if (scene.a(event)) return true;
			if (childModalTouch) return false;
		}
		d[] list = areas.toArray(new d[0]);
		for (int k = list.length - 1; k >= 0; k--) {
			if (list[k].a(event.b(), event.c()) && touch(list[k], event)) {
				if (bindOnDown && action == 0 || bindOnMove && action == 2) bound = list[k];
				return true;
			}
		}
		return false;
	}

	private static boolean touch(d area, org.andengine.input.a.a_2 event) {
		float[] p = area.c(event.b(), event.c());
		return area.a(event, p[0], p[1]);
	}

	@Override
	protected void a(float secondsElapsed) {
		e scene = child;
		if (scene == null || !childModalUpdate) super.a(secondsElapsed);
		if (scene != null) scene.b_(secondsElapsed);
	}
}
