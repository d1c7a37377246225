// Stand-in for AndEngine's FillResolutionPolicy: the render view takes all the room its parent gives.
package org.andengine.b.c.a;

public class b {
}
