package com.cysavan.floatingbaloons;

import com.apofiss.engine.c.b.a_2;

class WallpaperUpdater implements a_2 {

	final LiveWallpaper wallpaper;
	
	WallpaperUpdater(LiveWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}
	
	@Override
	public void a(final float pSecondsElapsed) {
		
		// time since the last update, clamped when it gets too large
		wallpaper.lastUpdateTime = System.currentTimeMillis() - wallpaper.lastUpdateTime;
		if(wallpaper.lastUpdateTime > 0)
			LiveWallpaper.deltaTime = 0.001f*wallpaper.lastUpdateTime;
		if(LiveWallpaper.deltaTime > 0.7)
			LiveWallpaper.deltaTime = 0.04f;
		
		LiveWallpaper.heroController.update();
		// open the settings when the shortcut was released
		if(HeroController.popped)
			wallpaper.openActivity(Settings.class);

		LiveWallpaper.scene.tick();
		wallpaper.backgroundScroller.update(LiveWallpaper.xOffset);
		
		// The reset happens after every consumer has read touchAction, so each touch acts in a
		// single frame.
		LiveWallpaper.touchAction = "none";
		wallpaper.lastUpdateTime  = System.currentTimeMillis();
	}
}
