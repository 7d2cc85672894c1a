package com.cysavan.floatingbaloons;

public class DraggableSprite extends com.apofiss.engine.d.f.b {

	private com.apofiss.engine.d.d.b layers;
	private boolean hit;
	private boolean dragging;
	private float homeX, homeY;
	private boolean pressedThisFrame;
	private boolean releasedThisFrame;	
	
	/**
	 * Adds itself to the last layer index, l() - 1, while being constructed.
	 */
	public DraggableSprite(float pX, float pY, com.apofiss.engine.f.c.a.b texture, com.apofiss.engine.d.d.b layers) {
		super(pX, pY, texture);
		layers.a(layers.l() - 1).b(this);
		homeX 	= pX;
		homeY 	= pY;
		
		this.layers = layers;
	}
	
	/**
	 * Returns false whenever a() is false. The touch point is scaled and then shifted by the scene
	 * offset. Strict comparisons mean a touch exactly on an edge misses.
	 */
	private boolean checkHit() {
		hit = false;
		
		if(!a()) return false;
					
		float tx = LiveWallpaper.touchX;
		float ty = LiveWallpaper.touchY;

		// scale the touch point and take the scene offset into account
		tx *= LiveWallpaper.touchScaleX;
		ty *= LiveWallpaper.touchScaleY;
		tx -= layers.b();
		ty -= layers.c();
		
		// compare against the sprite bounds scaled by the scene
		if(tx > b()*layers.d() && tx < (b() + o())*layers.d() && ty > c()*layers.e() && ty < (c() + p())*layers.e())
			hit = true;

		return hit;
		
	}
	
	public void setHome(float x, float y) {
		a_(x, y);
		homeX = x;
		homeY = y;
	}
	
	/**
	 * A "down" inside the bounds starts a drag and shifts the sprite 2 units from home on each
	 * axis.
	 */
	public boolean tryDrag() {		
		pressedThisFrame = false;
		if(LiveWallpaper.touchAction.equals("down") && checkHit()) {
			dragging = true;
			a_( homeX + 2, homeY + 2);
			pressedThisFrame = true;		
		}	
		return pressedThisFrame;
	}

	/**
	 * Calls tryDrag first, so one call per frame handles both press and release. It returns to
	 * home only if a drag was started.
	 */
	public boolean tryRelease() {
		tryDrag();
		releasedThisFrame = false;
		if(LiveWallpaper.touchAction.equals("up") && dragging) {
			dragging = false;
			a_(homeX, homeY);
			releasedThisFrame = true;		
		}	
		return releasedThisFrame;
	}
	
}
