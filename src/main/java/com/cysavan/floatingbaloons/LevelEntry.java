/*
 * One level record of four integers; setValue maps column 0 to x, 1 to y, 2 to width and 3 to
 * height, and ignores any other value.
 */
package com.cysavan.floatingbaloons;

public class LevelEntry {

	final LevelLoader loader;
		
	int x;
	int y;
	int width;
	int height;
	
	public LevelEntry(LevelLoader loader) {
		this.loader = loader;
		this.x = 0;
		this.y = 0;
		this.width = 0;
		this.height = 0;
	}
	
	public void setValue(int setting, int value) {
		if(setting == 0) {
			this.x = value;
		}
		if(setting == 1) {
			this.y = value;
		}
		if(setting == 2) {
			this.width = value;
		}
		if(setting == 3) {
			this.height = value;
		}
	}
}
