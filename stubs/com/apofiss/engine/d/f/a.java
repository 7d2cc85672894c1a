// Stand-in for the com.apofiss.engine engine, which is not rebuilt: a shape of a given size.
// e(GL10) is the drawing hook; the stand-in draws nothing and never calls it.
package com.apofiss.engine.d.f;

import javax.microedition.khronos.opengles.GL10;

public class a extends com.apofiss.engine.d.a {
	public float width, height;

	public a(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		width = pWidth;
		height = pHeight;
	}

	public float o() {
		return width;
	}

	public float p() {
		return height;
	}

	public void e(float pWidth) {
		width = pWidth;
	}

	public void f(float pHeight) {
		height = pHeight;
	}

	protected void e(GL10 pGLState) {
	}
}
