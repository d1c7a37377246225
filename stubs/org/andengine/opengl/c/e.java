// Stand-in for AndEngine's TextureManager: no GL, so nothing to upload.
package org.andengine.opengl.c;

public class e {
}
