/*
 * Keeps a texture region and running offsets u and v that scroll adds to: scroll(0.1, 0) twice
 * leaves u at 0.2.
 */
package com.cysavan.floatingbaloons;

// sprite of a given size whose texture coordinates can be shifted
public class ScrollingSprite extends com.apofiss.engine.d.f.a {
	
	final com.apofiss.engine.f.c.a.b texture;
	float u, v;
	
	public ScrollingSprite(float pX, float pY, float pWidth, float pHeight, com.apofiss.engine.f.c.a.b texture) {
		super(pX, pY, pWidth, pHeight);
		this.texture = texture;
	}
	
	public void scroll(float du, float dv) {
		u += du;
		v += dv;
	}
}
