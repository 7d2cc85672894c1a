package com.cysavan.floatingbaloons;

import javax.microedition.khronos.opengles.GL10;

// sprite that keeps a reference to its scene
class SceneSprite extends com.apofiss.engine.d.f.b {

	/**
	 * Stores the owning scene, which is given once in the constructor.
	 */
	final Scene scene;
	
	SceneSprite(Scene scene, float pX, float pY, com.apofiss.engine.f.c.a.b texture) {
		super(pX, pY, texture);
		this.scene = scene;
	}
	
	/**
	 * Sets the alpha, and passes it to super.a as all three colour components.
	 */
	@Override
	public void c(float pAlpha) {
		super.c(pAlpha);
		super.a(pAlpha, pAlpha, pAlpha);
	}
	
	/**
	 * After the base e(pGLState), makes the same three static calls that CloudSprite makes.
	 */
	@Override
	protected void e(GL10 pGLState) {
		super.e(pGLState);
		com.apofiss.engine.f.d.b.j(pGLState);
		com.apofiss.engine.f.d.b.d(pGLState);
		com.apofiss.engine.f.d.b.n(pGLState);
	}

}
