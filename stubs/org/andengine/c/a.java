// Stand-in for AndEngine's Entity: top-left position relative to the parent, children in z order, per-entity alpha; colour and rotation are ignored, nothing is drawn.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class a implements c_2 {
	private final List<a> children = new ArrayList<>();
	private a parent;
	private float x, y;
	private boolean visible = true;
	private int zIndex;
	private float scale = 1;
	private float alpha = 1;

	public a() {
	}

	public a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void a(c_2 child) {
		a entity = (a) child;
		if (entity.parent != null) throw new IllegalStateException("entity already has a parent");
		children.add(entity);
		entity.parent = this;
	}

	public boolean d(c_2 child) {
		if (child == null || !children.remove(child)) return false;
		((a) child).parent = null;
		return true;
	}

	public c_2 d(int index) {
		return children.get(index);
	}

	public int v() {
		return children.size();
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean g() {
		return visible;
	}

	public boolean h() {
		return parent != null;
	}

	public float k() {
		return x;
	}

	@Override
	public float l() {
		return y;
	}

	public void e(float x) {
		this.x = x;
	}

	public void f(float y) {
		this.y = y;
	}

	@Override
	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(int zIndex) {
		this.zIndex = zIndex;
	}

	public void b(boolean immediate) {
		children.sort(Comparator.comparingInt(child -> child.zIndex));
	}

	public void g(float degrees) {
	}

	public void b(float centerX, float centerY) {
	}

	@Override
	public void h(float scale) {
		this.scale = scale;
	}

	public float n() {
		return scale;
	}

	public float o() {
		return scale;
	}

	@Override
	public void i(float alpha) {
		this.alpha = alpha;
	}

	public float t() {
		return alpha;
	}

	public void a(float red, float green, float blue) {
	}

	public void a(float red, float green, float blue, float alpha) {
		this.alpha = alpha;
	}

	// Local to scene coordinates (positions only: the game scales and turns no touch area or its parents).
	public float[] d(float localX, float localY) {
		return parent == null ? new float[] {x + localX, y + localY} : parent.d(x + localX, y + localY);
	}

	// Scene to local coordinates.
	public float[] c(float sceneX, float sceneY) {
		float[] p = parent == null ? new float[] {sceneX, sceneY} : parent.c(sceneX, sceneY);
		p[0] -= x;
		p[1] -= y;
		return p;
	}

	// Draw hook: declared for LevelMapScroller; there is no renderer to call it.
	protected void a_(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
	}

	// The engine's per-frame entry.
	public void b_(float secondsElapsed) {
		a(secondsElapsed);
	}

	protected void a(float secondsElapsed) {
		for (a child : children.toArray(new a[0])) child.b_(secondsElapsed);
	}
}
