// Stand-in for AndEngine's HorizontalAlign.
package org.andengine.e;

public enum b_2 {
	CENTER
}
