/*
 * Builds the wallpaper scene and passes per-frame work to its particle, cloud and balloon systems.
 * load puts the sky extras and the big cloud on layer 0, the ground, balloons and particles on
 * layer 1, and the hand and anchor on layer 3. The hand and anchor follow the hero ball, so
 * LiveWallpaper.heroController.ball must exist before updatePositions, update or tick.
 */
package com.cysavan.floatingbaloons;

import android.content.Context;

import com.apofiss.engine.f.c.a_2;

public class Scene {

	public ParticleSystem sparkles	= new ParticleSystem();
	public CloudSystem clouds		= new CloudSystem();	
	public BalloonSystem balloons	= new BalloonSystem();
	
	public com.apofiss.engine.d.f.b[] extras = new com.apofiss.engine.d.f.b[1];
	
	public float speed			= 0.1f;	
	private float damping		= 0.99f;
	
	private int spawnCount	= 1;
	private int lastIndex	= -1;
	
	private com.apofiss.engine.d.f.b ground;
	private com.apofiss.engine.d.f.b hand, anchor;
		
	/**
	 * Sky extras are SceneSprites enlarged by a factor of 4 through scaleSprite.
	 */
	private com.apofiss.engine.d.f.b newSprite(com.apofiss.engine.f.c.a.b texture) {
		com.apofiss.engine.d.f.b sprite = new SceneSprite(this, 0, 0, texture);
		scaleSprite(sprite, 4f);
		return sprite;
	}
	
	private void scaleSprite(com.apofiss.engine.d.f.a sprite, float scale) {
		sprite.e(sprite.o()*scale);
		sprite.f(sprite.p()*scale);
	}
	
	public void updatePositions() {
		// hand
		hand.a_(LiveWallpaper.heroController.ball.b() + 80f, 10f + LiveWallpaper.heroController.ball.c() );
		// anchor
		anchor.a_(LiveWallpaper.heroController.ball.b(), 60 + LiveWallpaper.heroController.ball.c());
	}
	
	public void load(com.apofiss.engine.d.d.b layers, a_2 textures, Context context) {
		// SKY OBJECTS
		extras[0] = newSprite(LiveWallpaper.textureRegions.get(9));
		for(int i = 0; i < extras.length; i++)
			layers.a(0).b(extras[i]);
		
		// clouds
		clouds.load(layers, textures, context);
		
		//ground
		ground = new com.apofiss.engine.d.f.b(0, 628, LiveWallpaper.backgroundRegions.get(0));
		layers.a(1).b(ground);
		ground.e(1280f);
		ground.f(173f); 
		
		// balloons
		balloons.spawn(layers);
				
		// particles
		sparkles.load(layers);
		
		hand = new com.apofiss.engine.d.f.b(80, 80, LiveWallpaper.textureRegions.get(2));
		hand.a(true);
		scaleSprite(hand, 1.26f);
		layers.a(3).b(hand);
		
		anchor = new com.apofiss.engine.d.f.b(5, 110, LiveWallpaper.textureRegions.get(1));
		anchor.a(true);
		layers.a(3).b(anchor);
		
	}
		
	/**
	 * The placement matches updatePositions: the hand sits at ball offset (80, 10) and the anchor
	 * at (0, 60). Balloon visibility and particle scatter are then refreshed.
	 */
	public void update() {
	
		// update hand
		hand.a_(LiveWallpaper.heroController.ball.b() + 80f, 10f + LiveWallpaper.heroController.ball.c() );	
		// anchor
		anchor.a_(LiveWallpaper.heroController.ball.b(), 60f + LiveWallpaper.heroController.ball.c());
		
		balloons.updateVisibility();
		sparkles.update();
	}
	
	/**
	 * Runs once per frame from WallpaperUpdater.
	 */
	public void tick() {
		
		// Particles, clouds and balloons run in that order, and all of them use the deltaTime that
		// WallpaperUpdater set earlier in the same frame.
		sparkles.move();
				
		clouds.update();
		
		balloons.move();
	
		if(Settings.mode == 104)
			anchor.a(false);
		
		// touchAction still holds this frame's event here, because WallpaperUpdater resets it to
		// "none" only after tick.
		if(LiveWallpaper.touchAction.equals("down") || LiveWallpaper.touchAction.equals("move") )
			hand.a(false);
		
	}
}
