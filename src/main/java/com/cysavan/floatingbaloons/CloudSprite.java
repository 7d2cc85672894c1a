/*
 * Sprite used for the big cloud that keeps its CloudSystem; after the inherited e step it calls
 * three static helpers of com.apofiss.engine.f.d.b with the GL state.
 */
package com.cysavan.floatingbaloons;

import javax.microedition.khronos.opengles.GL10;

// sprite that keeps a reference to its cloud system
class CloudSprite extends ScrollingSprite {
	final CloudSystem owner;
	
	CloudSprite(CloudSystem owner, float pX, float pY, float pWidth, float pHeight, com.apofiss.engine.f.c.a.b texture) {
		super(pX, pY, pWidth, pHeight, texture);
		this.owner = owner;
	}

	@Override
	protected void e(GL10 pGLState) {
		super.e(pGLState);
		com.apofiss.engine.f.d.b.j(pGLState);
		com.apofiss.engine.f.d.b.d(pGLState);
		com.apofiss.engine.f.d.b.n(pGLState);
	}
}
