/*
 * Eases the static offset toward a target taken from the page offset, then moves layer 0 by half
 * of it and layer 1 by all of it.
 */
package com.cysavan.floatingbaloons;

public class BackgroundScroller {
	public static float offset = 0;
	
	private void scroll(final float scrollValue, final float worldWidth) {
		final float maxScroll = -(worldWidth - LiveWallpaper.screenWidth);
		final float posX = maxScroll * scrollValue;
		
		if(offset > posX + 0.1)
			offset -= (offset - posX) * LiveWallpaper.deltaTime * 3f;
		if(offset < posX - 0.1)
			offset += (posX - offset) * LiveWallpaper.deltaTime * 3f;
	}
	
	public void update(final float xOffset) {
		if(!LiveWallpaper.scrollLocked && Settings.scrollingEnabled) {
			scroll(xOffset, 1280f);		
			
			LiveWallpaper.engineScene.a(0).a_(0.5f*offset, 0);
			LiveWallpaper.engineScene.a(1).a_(offset, 0);
		}
	}
}
