// Stand-in for AndEngine's GLState: only declared for the draw hook, which the stand-in never calls.
package org.andengine.opengl.util;

public class e {
	public void o() {
	}

	public void a() {
	}

	public void b() {
	}

	public void p() {
	}
}
