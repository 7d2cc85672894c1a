package com.cysavan.floatingbaloons;

// sprite that keeps a reference to its balloon system
class BalloonSprite extends com.apofiss.engine.d.f.b {

	/**
	 * Stores the owning system. Its c override sets the alpha and the colour like SceneSprite does.
	 */
	final BalloonSystem balloons;
	
	BalloonSprite(BalloonSystem balloons, float pX, float pY, com.apofiss.engine.f.c.a.b texture) {
		super(pX, pY, texture);
		this.balloons = balloons;
	}
	
	@Override
	public void c(float pAlpha) {
		super.c(pAlpha);
		super.a(pAlpha, pAlpha, pAlpha);
	}
	
}
