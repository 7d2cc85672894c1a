/*
 * Per-balloon data that BalloonSystem fills at spawn and updates each frame.
 */
package com.cysavan.floatingbaloons;

public class BalloonState {
	
	final BalloonSystem balloons;
	
	float posX, posY;
	float speed;
	float width, height;
	float scale;
	
	com.apofiss.engine.d.f.b sprite;
	
	public BalloonState(BalloonSystem balloons) {
		this.balloons = balloons;
	}
	
}
