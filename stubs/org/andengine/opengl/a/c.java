// Stand-in for AndEngine's FontManager: no GL, so nothing to manage.
package org.andengine.opengl.a;

public class c {
}
