/*
 * Runs an Android live wallpaper. Each surface change records the screen size and rebuilds the
 * texture regions and a four-layer scene scaled to the screen height. While the wallpaper is
 * visible, a self-reposting main-looper task advances the scene every 40 ms. Settings are reloaded
 * each time the wallpaper shows. The static fields carry the shared state (screen size, scene,
 * hero controller, last touch, scroll offset): engine callbacks write it and other classes read
 * it. Because load must run before any frame, onVisibilityChanged starts nothing while scene is
 * still null.
 */
package com.cysavan.floatingbaloons;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

public class LiveWallpaper extends WallpaperService {
	
	/**
	 * Set before load runs. load reads screenHeight for the scene scale.
	 */
	public static int screenWidth, screenHeight;
	/**
	 * Matches the step that run passes and its 40 ms repost, giving 25 frames a second.
	 */
	public static float deltaTime = 0.04f;
	public static boolean scrollLocked;
	public static com.apofiss.engine.d.d.b engineScene;
	public static ArrayList<com.apofiss.engine.f.c.a.b> textureRegions = new ArrayList<com.apofiss.engine.f.c.a.b>();
	public static ArrayList<com.apofiss.engine.f.c.a.b> backgroundRegions = new ArrayList<com.apofiss.engine.f.c.a.b>();
	/**
	 * Raw screen pixels. The tests aim at scene points by multiplying by the scene scale, so scene
	 * x 110 at scale 1.6 is pixel 176.
	 */
	public static float touchX, touchY;
	public static float touchScaleX = 1f, touchScaleY = 1f;
	// compared with equals each frame, so never null
	public static String touchAction = "none";
	public static HeroController heroController;
	public static Scene scene;
	public static float xOffset;
	
	long lastUpdateTime;
	BackgroundScroller backgroundScroller = new BackgroundScroller();
	
	/**
	 * A service is not an activity, so Android only starts an activity from it when
	 * FLAG_ACTIVITY_NEW_TASK is set.
	 */
	void openActivity(Class activity) {
		startActivity(new Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	
	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}
	
	/**
	 * Loads the regions listed in regions.txt and builds the 1280 x 800 scene, scaled so that its
	 * height fills the screen.
	 */
	private void load() {
		com.apofiss.engine.f.c.a_2 atlas = new com.apofiss.engine.f.c.a_2();
		com.apofiss.engine.f.c.a.c.a(atlas, this, "atlas.png", 0, 0);
		LevelLoader loader = new LevelLoader();
		loader.load(this, "regions.txt");
		// load runs on every surface change, so both lists are cleared first. Otherwise each
		// change would append another copy of every region.
		textureRegions.clear();
		// Each regions.txt entry becomes a region of the one atlas texture, in file order.
		// WallpaperTest reads index 10 as the 128 x 64 region at (320, 64).
		for(int i = 0; i < loader.size(); i++) {
			LevelEntry entry = loader.get(i);
			textureRegions.add(new com.apofiss.engine.f.c.a.b(atlas, entry.x, entry.y, entry.width, entry.height));
		}
		backgroundRegions.clear();
		backgroundRegions.add(com.apofiss.engine.f.c.a.c.a(new com.apofiss.engine.f.c.a_2(), this, "ground.png", 0, 0));
		
		engineScene = new com.apofiss.engine.d.d.b(4);
		// The scene is 800 units high, so a 1280-pixel-high screen gives a scale of 1280 / 800 =
		// 1.6.
		engineScene.b(screenHeight/800f);
		scene = new Scene();
		scene.load(engineScene, new com.apofiss.engine.f.c.a_2(), this);
		heroController = new HeroController();
		heroController.load(engineScene);
		// Frames begin only once onVisibilityChanged posts this engine, so the two position calls
		// below always run before the first frame.
		engineScene.a(new WallpaperUpdater(this));
		heroController.updatePosition();
		scene.updatePositions();
	}
	
	class WallpaperEngine extends Engine implements Runnable {
		
		private final Handler handler = new Handler(Looper.getMainLooper());
		/**
		 * Kept so that onSurfaceChanged can restart frames on the rebuilt scene when the surface
		 * changes while shown.
		 */
		private boolean visible;
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			screenWidth = width;
			screenHeight = height;
			// On the first surface change visible is still false, so replaying it only removes any
			// pending frame.
			load();
			onVisibilityChanged(visible);
		}
		
		/**
		 * Applies the settings each time the wallpaper shows, and runs a frame every 40 ms until it
		 * is hidden.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			// Removing first keeps at most one pending frame. Posting again without it would run
			// two loops at once.
			handler.removeCallbacks(this);
			// scene stays null until the first surface change has run load.
			if(visible && scene != null) {
				// Read before update and reset. SettingsTest shows that a cleared shortcutEnabled
				// leaves the ball hidden after the next show.
				Settings.load(LiveWallpaper.this);
				scene.update();
				heroController.reset();
				handler.post(this);
			}
		}
		
		@Override
		public void run() {
			engineScene.a(0.04f);
			// The task reposts itself, so frames continue until removeCallbacks runs here or in
			// onDestroy.
			handler.postDelayed(this, 40);
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			// Only the horizontal offset is kept; the other arguments are ignored.
			LiveWallpaper.xOffset = xOffset;
		}
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			touchX = event.getX();
			touchY = event.getY();
			// Any other action, such as ACTION_CANCEL, leaves touchAction unchanged, while touchX
			// and touchY still update.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
				touchAction = "down";
			if(event.getAction() == MotionEvent.ACTION_MOVE)
				touchAction = "move";
			if(event.getAction() == MotionEvent.ACTION_UP)
				touchAction = "up";
		}
		
		@Override
		public void onDestroy() {
			// Stops the frame loop so no frame runs after the engine is destroyed.
			handler.removeCallbacks(this);
			super.onDestroy();
		}
	}
}
