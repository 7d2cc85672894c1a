/*
 * Manages 35 particle sprites on layer 1. load gives each one random traits. Each frame, while
 * particles are enabled, move shifts each particle up or down by its direction, sways it on a sine
 * or cosine of a growing phase, respawns it past the edge, steps its fade and places its sprite.
 * update applies the enabled flag and scatters every position at random.
 */
package com.cysavan.floatingbaloons;

import java.util.Random;

import javax.microedition.khronos.opengles.GL11;

public class ParticleSystem {
	
	/**
	 * There are 35 fixed slots. load() must run before update() or move(), which read every slot.
	 */
	public static Particle[] particles = new Particle[35];
	private Random random = new Random();
	private com.apofiss.engine.f.c.a.b texture;
	
	private float randomRange(float min, float max) {
		return (max - min)*random.nextFloat() + min;
	}
	
	/**
	 * fade goes back and forth between 0 and 1 at one unit per second. On crossing a bound it is
	 * clamped and the direction flips, so one full cycle takes about 2 seconds.
	 */
	private void updateFade(Particle item) {
		if(item.fadingIn)
			item.fade += LiveWallpaper.deltaTime;
		if(!item.fadingIn)
			item.fade -= LiveWallpaper.deltaTime;
	
		if(item.fade > 1) {
			item.fadingIn = false;
			item.fade = 1;
		}
		if(item.fade < 0) {
			item.fadingIn = true;
			item.fade = 0;
		}
		
		item.sprite.c(item.fade);
	}
	
	private void respawnParticle(Particle item, float spawnLeft, float spawnRight) {
		// Direction 0 respawns at y -10 after passing the scaled screen height. Direction 1
		// respawns at screenHeight+10 after rising above -10. Each gets a random x and fade.
		if(item.direction == 0 && item.posY > LiveWallpaper.screenHeight/LiveWallpaper.engineScene.e()) {
			item.posX = randomRange(0, LiveWallpaper.screenWidth/LiveWallpaper.engineScene.d());
			item.posY = -10;
			item.fade = random.nextFloat();
		}
		
		if(item.direction == 1 && item.posY < -10) {
			item.posX = randomRange(0, LiveWallpaper.screenWidth/LiveWallpaper.engineScene.d());
			item.posY = LiveWallpaper.screenHeight + 10;
			item.fade = random.nextFloat();
		}
	}
	
	/**
	 * Vertical speed is size+30 per second, so size 1.5 gives 31.5. The phase advances at 1% of
	 * that, and the x sway is amplitude times sin or cos of the phase times a quarter of that
	 * speed.
	 */
	private void moveParticle(Particle item) {
		if(item.direction == 0)
			item.posY += LiveWallpaper.deltaTime*(item.size + 30f);
		if(item.direction == 1)
			item.posY -= LiveWallpaper.deltaTime*(item.size + 30f);
		item.phase += LiveWallpaper.deltaTime*(item.size + 30f)*0.01;
		if(item.axis == 0)
			item.posX += Math.sin(item.phase)*item.amplitude*LiveWallpaper.deltaTime*(item.size + 30f)*0.25;
		if(item.axis == 1)
			item.posX += Math.cos(item.phase)*item.amplitude*LiveWallpaper.deltaTime*(item.size + 30f)*0.25;
	}

	public void update() {
		for(int i = 0; i < particles.length; i++)
			particles[i].sprite.a(Settings.particlesEnabled);
		// This also moves every particle to a random x from 0 to 1000 over the scene factor and a
		// random y from 100 to the scaled height.
		for(int j = 0; j < particles.length; j++) {
			particles[j].posX = randomRange(0, 1000/LiveWallpaper.engineScene.d());
			particles[j].posY = randomRange(100, LiveWallpaper.screenHeight/LiveWallpaper.engineScene.e());
		}

	}
	
	public void load(com.apofiss.engine.d.d.b layers) {
		// load particle texture from the resource manager
		this.texture = LiveWallpaper.textureRegions.get(3);
		
		// spawn particles with randomized traits
		for(int k = 0; k < particles.length; k++) {
			particles[k] = new Particle(this);
			particles[k].posX = random.nextInt(LiveWallpaper.screenWidth);
			particles[k].posY = random.nextInt(LiveWallpaper.screenHeight);
			// scale falls in [0.1, 1.1), so size, three times it, falls in [0.3, 3.3).
			particles[k].scale = random.nextFloat() + 0.1f;
			particles[k].baseSpeed = texture.b()*particles[k].scale; 
			particles[k].size = particles[k].scale*3.0f;
			
			// Two separate draws decide this, and the second can override the first. fadingIn ends
			// true only when both draws give 0, one case in four.
			if(random.nextInt(2) == 0)
				particles[k].fadingIn = true;
			if(random.nextInt(2) == 1)
				particles[k].fadingIn = false;

			particles[k].fade = random.nextFloat();
			particles[k].direction = random.nextInt(2);
			// amplitude is 0 to 9.5 in steps of 0.5, and the phase starts between 1.56 and 2.55.
			particles[k].amplitude = (float)(random.nextInt(20)*0.5);
			particles[k].phase = random.nextInt(100)*0.01 + 1.56;
			particles[k].axis = random.nextInt(2);
			
			particles[k].sprite = new com.apofiss.engine.d.f.b(particles[k].posX, particles[k].posY, texture);
			// GL_SRC_ALPHA and GL_ONE are passed to each particle sprite.
			particles[k].sprite.a(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			particles[k].sprite.b(particles[k].scale);
			
			layers.a(1).b(particles[k].sprite);
		}
	}

	// move particles
	public void move() {
		// While particles are disabled, nothing here moves, fades or respawns.
		if(Settings.particlesEnabled) {	
			for(int i = 0; i < particles.length; i++) {
				moveParticle(particles[i]);
				respawnParticle(particles[i], particles[i].baseSpeed, particles[i].baseSpeed);
				updateFade(particles[i]);
				particles[i].sprite.a_(particles[i].posX, particles[i].posY);
			}
		}
		
	}
	
	
}
