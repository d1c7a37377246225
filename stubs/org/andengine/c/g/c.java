// Stand-in for AndEngine's TextOptions: the alignment is accepted; nothing is drawn.
package org.andengine.c.g;

public class c {
	public c(org.andengine.e.b_2 horizontalAlign) {
	}
}
