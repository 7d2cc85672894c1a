/*
 * Robolectric tests of the running wallpaper. Each test starts from the state the system would
 * create: statics reset, a 720 x 1280 surface, and the wallpaper visible. runFor advances the main
 * looper so the 40 ms frames run. The tests cover the layer layout and scale, movement over
 * frames, easing toward the launcher scroll offset, tapping the ball to open Settings, misses,
 * balloon wrap-around, and the regions read from the region list.
 */
package com.cysavan.floatingbaloons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	
	private WallpaperService.Engine engine;
	
	// the wallpaper as the system starts it, on a 720 x 1280 screen (scene scale 1.6)
	@Before
	public void start() {
		// These statics outlive a test, so each one is reset before the engine is built.
		Settings.shortcutEnabled = true;
		BackgroundScroller.offset = 0;
		LiveWallpaper.xOffset = 0;
		engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		engine.onSurfaceChanged(null, 0, 720, 1280);
		engine.onVisibilityChanged(true);
	}
	
	private static void runFor(int millis) {
		// Every 40 ms of idling runs one frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
	
	private void tap(float x, float y) {
		// A frame runs between down and up so that each touch state is seen by one frame.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		runFor(40);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		runFor(40);
	}
	
	private static Intent startedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
	
	@Test
	public void startBuildsTheSceneInFourLayers() {
		com.apofiss.engine.d.d.b layers = LiveWallpaper.engineScene;
		// The scale is 1280 / 800 = 1.6. Layer 1 holds 1 + 30 + 35 = 66 children, and the ball is
		// the third child of layer 3.
		assertEquals(4, layers.l());
		assertEquals(1.6f, layers.d(), 0.0001f);
		assertEquals(2, layers.a(0).children.size());
		assertEquals(1 + 30 + 35, layers.a(1).children.size());
		assertEquals(3, layers.a(3).children.size());
		assertSame(LiveWallpaper.heroController.ball, layers.a(3).children.get(2));
	}
	
	@Test
	public void framesMoveBalloonsAndCloudAndPulseTheBall() {
		BalloonState balloon = BalloonSystem.states[0];
		balloon.posX = 100;
		balloon.posY = 400;
		com.apofiss.engine.d.f.b cloud = LiveWallpaper.scene.clouds.cloudSprites[0];
		float cloudX = cloud.b();
		// 1000 ms is 25 frames. posX should grow, posY shrink, and the sprite x follow posX
		// exactly.
		runFor(1000);
		assertEquals(0.04f, LiveWallpaper.deltaTime, 0.0001f);
		assertTrue(balloon.posX > 100 && balloon.posY < 400);
		assertEquals(balloon.posX, balloon.sprite.b(), 0);
		assertTrue(cloud.b() < cloudX);
		assertNotEquals(1f, LiveWallpaper.heroController.ball.d(), 0.001f);
	}
	
	@Test
	public void offsetsEaseTheLayersTowardTheScrollTarget() {
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		// Five seconds lets the easing settle. Layer 0 ends at half of layer 1's shift, -140
		// against -280.
		runFor(5000);
		assertEquals(-280f, LiveWallpaper.engineScene.a(1).b(), 1f);
		assertEquals(-140f, LiveWallpaper.engineScene.a(0).b(), 0.5f);
	}
	
	@Test
	public void releasingTheBallOpensSettings() {
		DraggableSprite ball = LiveWallpaper.heroController.ball;
		com.apofiss.engine.d.a hand = LiveWallpaper.engineScene.a(3).children.get(0);
		float homeX = ball.b();
		// Presses 10 scene units inside the ball, scaled to pixels by 1.6.
		float x = (homeX + 10) * 1.6f, y = (ball.c() + 10) * 1.6f;
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		runFor(40);
		// During the press the ball sits 2 units right of home and the first child of layer 3 is
		// hidden. Releasing returns the ball and starts Settings.
		assertEquals(homeX + 2, ball.b(), 0);
		assertFalse(hand.a());
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		runFor(40);
		assertEquals(homeX, ball.b(), 0);
		assertEquals(Settings.class.getName(), startedActivity().getComponent().getClassName());
	}
	
	@Test
	public void touchesElsewhereOnTheEdgeOrOnTheHiddenBallMiss() {
		DraggableSprite ball = LiveWallpaper.heroController.ball;
		float scale = LiveWallpaper.engineScene.d();
		float middleY = (ball.c() + 10) * scale;
		// Both taps must start nothing: one is far from the ball, the other lands exactly on the
		// ball's left edge.
		tap(600, 600);
		tap(ball.b() * scale, middleY);
		assertNull(startedActivity());
		
		// With the shortcut off, the next show hides the ball, and a tap where the first test
		// succeeded misses.
		Settings.shortcutEnabled = false;
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		assertFalse(ball.a());
		tap((ball.b() + 10) * scale, middleY);
		assertNull(startedActivity());
	}
	
	@Test
	public void aBalloonPastTheRightEdgeWrapsToTheLeft() {
		BalloonState balloon = BalloonSystem.states[0];
		// 1290 is past the scene's 1280-unit width. With layer 1 at x 0, move puts the balloon at
		// -width and picks posY from 200 to 650.
		balloon.posX = 1290;
		LiveWallpaper.scene.balloons.move();
		assertEquals(-LiveWallpaper.engineScene.a(1).b() - balloon.width, balloon.posX, 0);
		assertTrue(balloon.posY >= 200 && balloon.posY <= 650);
	}
	
	@Test
	public void regionsComeFromTheRegionList() {
		// There are eleven entries. The cloud sprite is 256 wide, twice its 128-wide region, and
		// ground.png is 32 pixels wide.
		assertEquals(11, LiveWallpaper.textureRegions.size());
		com.apofiss.engine.f.c.a.b cloud = LiveWallpaper.textureRegions.get(10);
		assertEquals(320, cloud.x);
		assertEquals(64, cloud.y);
		assertEquals(128, cloud.width);
		assertEquals(64, cloud.height);
		assertEquals(256f, LiveWallpaper.scene.clouds.cloudSprites[0].o(), 0);
		assertEquals(32, LiveWallpaper.backgroundRegions.get(0).b());
	}
	
	@Test
	public void aMissingRegionListLeavesNoEntriesAndTwoSpacesThrow() throws Exception {
		LevelLoader loader = new LevelLoader();
		// A missing file gives an empty loader rather than an exception.
		loader.load(RuntimeEnvironment.getApplication(), "missing.txt");
		assertEquals(0, loader.size());
		
		// parseLine is private, so it is reached by reflection. Reflection wraps what it throws in
		// InvocationTargetException, so the test checks the cause: the double space must give
		// NumberFormatException.
		Method parseLine = LevelLoader.class.getDeclaredMethod("parseLine", int.class, int.class, String.class);
		parseLine.setAccessible(true);
		try {
			parseLine.invoke(loader, 7, 18, "ball = 0  0 64 64 ");
			fail();
		} catch(InvocationTargetException e) {
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
	}
}
