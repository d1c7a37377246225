// Stand-in for AndEngine's AudioOptions: the game plays its own sounds, so the flag is only accepted.
package org.andengine.b.c;

public class c {
	public void a(boolean needed) {
	}
}
