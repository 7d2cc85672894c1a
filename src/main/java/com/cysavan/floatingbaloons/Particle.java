/*
 * State for one particle: position, size, fade, vertical direction, and the phase and amplitude of
 * its sideways sway.
 */
package com.cysavan.floatingbaloons;

class Particle {
	final ParticleSystem particles;
	
	float posX, posY;
	float size;
	float scale;
	float baseSpeed;
	float amplitude;
	double phase;
	float fade;
	int axis;
	int	direction;
	boolean fadingIn;
	com.apofiss.engine.d.f.b sprite;
	
	Particle(ParticleSystem particleSys) {
		this.particles = particleSys;
	}
}
