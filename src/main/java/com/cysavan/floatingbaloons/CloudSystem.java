/*
 * Builds one big cloud on layer 0, whose texture scroll keeps advancing, and count small clouds
 * that move left and restart at x 1280 with a new speed. load must run before update, which reads
 * bigCloud and every small sprite.
 */
package com.cysavan.floatingbaloons;

import android.content.Context;

import com.apofiss.engine.f.c.a_2;

import java.util.Random;

public class CloudSystem {
	/**
	 * cloudSpeed[0] is written directly in load. This matches the arrays only while
	 * count is 1.
	 */
	private final int count = 1;
	private final int worldWidth = 1280;
	
	private Random random			= new Random();
	
	public com.apofiss.engine.d.f.b[] cloudSprites		= new com.apofiss.engine.d.f.b[count];
	private ScrollingSprite bigCloud;
	private com.apofiss.engine.f.c.a.b texture;
		
	private float[] cloudX			= new float[count];
	private float[] cloudY			= new float[count];
	private float[] cloudSpeed		= new float[count];
	
	private float randomRange(float range1, float range2) {
		return (range2 - range1)*random.nextFloat()+range1;
	}
	private void scaleSprite(com.apofiss.engine.d.f.a pSprite, float pScale) {
		pSprite.e(pSprite.o()*pScale);
		pSprite.f(pSprite.p()*pScale);
	}
	
	public void update() {
		// The texture scroll advances by 11*0.0005, which is 0.0055 per second of frame time.
		bigCloud.scroll(LiveWallpaper.deltaTime*11*0.0005f, 0f);
		
		for(int i = 0; i < count; i++) {
			cloudX[i] -= LiveWallpaper.deltaTime*11*cloudSpeed[i];
			cloudSprites[i].a_(cloudX[i], cloudY[i]);
			
			// if out of screen, wrap around
			if(cloudX[i] + cloudSprites[i].o() < 0) {
				cloudSpeed[i] = randomRange(1f, 1.3f);
				cloudX[i] = worldWidth;
			}
		}	
	}
	
	public void load(com.apofiss.engine.d.d.b layers, a_2 textures, Context context) {
		texture = com.apofiss.engine.f.c.a.c.a(textures, context, "big_clouds.png", 0, 0);
		bigCloud = new CloudSprite(this, 0, 250, 1024, 512, texture);
		scaleSprite(bigCloud, 1.25f);
		bigCloud.scroll(13f, 0f);
		layers.a(0).b(bigCloud);
		
		for(int i = 0; i < count; i++) {
			cloudSprites[i] = new com.apofiss.engine.d.f.b(179, 379, LiveWallpaper.textureRegions.get(10));
		} 
		
		for(int i = 0; i < count; i++) {
			// Start coordinates are read back from the sprite before its size is doubled.
			cloudX[i] = cloudSprites[i].b();
			cloudY[i] = cloudSprites[i].c();
			cloudSprites[i].e(cloudSprites[i].o()*2.0f);
			cloudSprites[i].f(cloudSprites[i].p()*2.0f);
		}
		cloudSpeed[0] = randomRange(1f, 1.3f);
	}
	
}
