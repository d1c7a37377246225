// Stand-in for AndEngine's VertexBufferObjectManager: no GL, so nothing to manage.
package org.andengine.opengl.d;

public class e {
}
