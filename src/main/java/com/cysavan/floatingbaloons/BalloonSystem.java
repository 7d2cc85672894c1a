/*
 * Creates 30 balloon sprites on layer 1, then each frame moves only the first
 * Settings.balloonCount of them, with posX growing and posY shrinking, all scaled by one shared
 * drift factor. A balloon that leaves the area is put back at the left. The states array is static
 * and is filled only by spawn, so spawn must run before updateVisibility or move.
 */
package com.cysavan.floatingbaloons;

import android.util.Log;

import java.util.Random;

public class BalloonSystem {
	
	public static BalloonState[] states = new BalloonState[30];
	
	private float scale;
	private float scaleInterval;
	private int counter;

	Random random = new Random();
	private float elapsed;
	private float cycleLength = 3.0f;
	
	private float gravity  = 0.001f;
	private float drift	 = 0.5f;
	
	private float randomRange(float min, float max) {
		return (max - min)*random.nextFloat() + min;
	}
	
	private BalloonState wrapBalloon(BalloonState item) {
		// if out of screen, respawn to the left
		if(item.posX > 1280f || item.posY < -item.height) {
			// The respawn height is a random value from 200 to 650.
			item.posX = -LiveWallpaper.engineScene.a(1).b() - item.width;
			item.posY = randomRange(200f, 650f);
		}
		return item;
	}
		
	/**
	 * For the first cycleLength seconds gravity keeps its last value (0.001 at first, -0.2 later).
	 * For the next 3 seconds it is 0.5, so drift climbs. The timer then resets with a new 20 to 30
	 * second cycle, and drift stays clamped to the range 0.5 to 2.
	 */
	private void advanceDrift() {
		elapsed += LiveWallpaper.deltaTime;
		if(elapsed > cycleLength && elapsed < cycleLength + 3)
			gravity = 0.5f;
		if(elapsed > cycleLength + 3) {
			elapsed = 0;
			cycleLength = randomRange(20f, 30f);
			gravity = -0.2f;
		}
		drift = Math.max(Math.min(drift + gravity*LiveWallpaper.deltaTime, 2f), 0.5f);
	}
	
	/**
	 * Every slot is rescaled from Settings.balloonSize, but only the first balloonCount are
	 * switched on. balloonCount must not exceed 30, the array length.
	 */
	public void updateVisibility() {
		for(int i = 0; i < states.length; i++) {
			states[i].sprite.a(false);
			states[i].sprite.b( states[i].scale*Settings.balloonSize*0.5f );
		}
				
		for(int i = 0; i < Settings.balloonCount; i++) {
			states[i].sprite.a(true);
		}
	}
	
	public void spawn(com.apofiss.engine.d.d.b layers) {
		scale = 0.40f;
		scaleInterval = 0.03333333f;
		Log.i("##################", "mScaleInterval " + scaleInterval);
		
		for(int i = 0; i < states.length; i++) {
			states[i] = new BalloonState(this);
			// randomise positions and other traits
			states[i].posX = randomRange(0, LiveWallpaper.screenWidth/layers.d());
			states[i].posY = randomRange(100, LiveWallpaper.screenHeight/layers.e());				
			
			states[i].scale = scale;
			
			// Scale grows by one interval every second balloon: balloons 0 and 1 get 0.40,
			// balloons 2 and 3 get about 0.433, and the last pair gets 0.40+14*0.0333, about
			// 0.867.
			counter++;
			if(counter > 1) {
				counter = 0;
				scale += scaleInterval;
			}
			states[i].speed = randomRange(1.5f, 5f);			
			
			// The texture index is drawn at random from 4 to 8.
			states[i].sprite = new BalloonSprite(this, states[i].posX, states[i].posY, LiveWallpaper.textureRegions.get(random.nextInt(5)+4) );
			states[i].sprite.b(states[i].scale);
			states[i].width  = states[i].sprite.o();
			states[i].height = states[i].sprite.p();
			
			layers.a(1).b(states[i].sprite);
		}
	}
	
	public void move() {
		advanceDrift();
		for(int i = 0; i < Settings.balloonCount; i++) {
			// set new position
			states[i].posX += LiveWallpaper.deltaTime*(states[i].scale)*states[i].speed*Settings.balloonSpeed*drift;			
			states[i].posY -= LiveWallpaper.deltaTime*(states[i].scale)*Settings.balloonSpeed*drift;
			states[i].sprite.a_(states[i].posX, states[i].posY);
			
			// if out of screen, respawn to the left
			states[i] = wrapBalloon(states[i]);
		}	
	}
}
