/*
 * Runs the settings-shortcut ball. It pulses in size except in mode 104, and it sets the static
 * popped flag when the ball reports a release, which WallpaperUpdater reads in the same frame.
 * load must create the ball before any other method runs.
 */
package com.cysavan.floatingbaloons;

public class HeroController {

	static boolean popped;
	public DraggableSprite ball;
	private float pulse = 1f;
	private int pulseDirection = 1;
	
	/**
	 * pulse changes by one unit per second and turns around only after passing 1.1 or dropping
	 * below 0.9, so it can overshoot by one frame's delta.
	 */
	private void pulseBall() {
		if(pulse > 1.1f)
			pulseDirection = -1;
		if(pulse < 0.9f)
			pulseDirection = 1;
		pulse += LiveWallpaper.deltaTime*pulseDirection;
		ball.b(pulse);
	}
	
	public void updatePosition() {
		float homeX = (5f - LiveWallpaper.engineScene.b()) / LiveWallpaper.engineScene.d();
		float homeY = (Settings.buttonY / LiveWallpaper.engineScene.e()) - LiveWallpaper.engineScene.c();
		ball.setHome(homeX, homeY);
	}

	public void load(com.apofiss.engine.d.d.b layers) {
		ball = new DraggableSprite(5, 70, LiveWallpaper.textureRegions.get(0), layers);
	}
	
	public void reset() {
		ball.a(Settings.shortcutEnabled);
		ball.setHome( (5f - LiveWallpaper.engineScene.b()) / LiveWallpaper.engineScene.d(), (Settings.buttonY/LiveWallpaper.engineScene.e()) - LiveWallpaper.engineScene.c());
	}
	
	public void update() {
		popped = false;
		// pulse the ball
		if(Settings.mode != 104)
			pulseBall();
		
		if(ball.tryRelease()) {
			popped = true;
		} 		
	}
}
