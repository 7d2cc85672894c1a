// Stand-in for the com.apofiss.engine engine, which is not rebuilt: GL state calls, which do
// nothing here since nothing is drawn.
package com.apofiss.engine.f.d;

import javax.microedition.khronos.opengles.GL10;

public class b {
	public static void j(GL10 pGLState) {
	}

	public static void d(GL10 pGLState) {
	}

	public static void n(GL10 pGLState) {
	}
}
