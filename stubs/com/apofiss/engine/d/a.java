// Stand-in for the com.apofiss.engine engine, which is not rebuilt: an entity (a layer, or the
// base of scene and sprites). It keeps what it is given so that the results can be read; nothing
// is drawn.
package com.apofiss.engine.d;

import java.util.ArrayList;

public class a {
	public float x, y;
	public float scale = 1f;
	public float alpha = 1f;
	public float red = 1f, green = 1f, blue = 1f;
	public boolean visible = true;
	public final ArrayList<a> children = new ArrayList<a>();

	public a(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void a_(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public float d() {
		return scale;
	}

	public float e() {
		return scale;
	}

	public void b(float pScale) {
		scale = pScale;
	}

	public boolean a() {
		return visible;
	}

	public void a(boolean pVisible) {
		visible = pVisible;
	}

	public void c(float pAlpha) {
		alpha = pAlpha;
	}

	public void a(float pRed, float pGreen, float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public void b(a pChild) {
		children.add(pChild);
	}
}
