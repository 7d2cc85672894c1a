// Stand-in for the com.apofiss.engine engine, which is not rebuilt: a rectangle of a texture.
package com.apofiss.engine.f.c.a;

public class b {
	public final com.apofiss.engine.f.c.a_2 texture;
	public final int x, y, width, height;

	public b(com.apofiss.engine.f.c.a_2 pTexture, int pX, int pY, int pWidth, int pHeight) {
		texture = pTexture;
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public int b() {
		return width;
	}

	public int c() {
		return height;
	}
}
