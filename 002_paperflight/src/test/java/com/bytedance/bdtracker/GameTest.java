/*
 * Drives the shared game through its renderer and touch view under Robolectric. Each test resets
 * the game, gives a renderer a 1280x720 surface and relies on its ready callback to set running,
 * so the vertical scale is 2/3. The tests cover burn per frame, dragging and boost, what items do
 * to score, fuel and explosions, and a game over that is reported once. A GL shadow checks how
 * textures are bound and clamped.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mesi.paperflight.view.GameRenderer;
import mesi.paperflight.view.GameView;
import mesi.paperflight.view.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
   /**
    * From the art: the ground is 120 units high, the top cloud 100, the plane 60.
    */
   private static final float FLOOR = 120.0F;
   /**
    * Highest bottom edge for the plane: the ceiling at 1080 - 100, less the plane's 60, which is
    * 920.
    */
   private static final float HIGHEST = 1080.0F - 100.0F - 60.0F;
   /**
    * Burn per frame, the same 100/1800 that the game uses.
    */
   private static final double BURN = 100.0D / 1800.0D;
   /**
    * The game is a singleton, so its state carries between tests unless newGame runs first.
    */
   private final v1 game = v1.v();
   private GameRenderer renderer;
   private n1 plane;

   @Before
   public void startSurface() {
      this.game.newGame();
      this.plane = this.game.c();
      this.renderer = new GameRenderer(RuntimeEnvironment.getApplication());
      this.renderer.setReadyListener(() -> this.game.a(true));
      // Calling the callbacks directly plays the GL thread's part, and the first test asserts that
      // this leaves the game running.
      this.renderer.onSurfaceCreated(null, null);
      // 720/1080 gives scaleY 2/3, which the drag arithmetic below depends on.
      this.renderer.onSurfaceChanged(null, 1280, 720);
   }

   @Test
   public void aFrameAdvancesTheGame() {
      assertTrue(this.game.running);
      assertEquals(720.0F / 1080.0F, GameRenderer.getScaleY(), 1e-6F);
      this.renderer.onDrawFrame(null);
      // One drawn frame burns exactly one BURN: one game frame with no boost and the plane above
      // the floor.
      assertEquals(100.0D - BURN, this.plane.r(), 1e-9D);
   }

   @Test
   public void dragSteersBetweenFloorAndCeilingAndBoostBurnsFaster() {
      GameView view = new GameView(RuntimeEnvironment.getApplication(), null);
      float start = this.plane.y;
      // Judging by the burn checks below, a held touch boosts. A move of 30 px down then becomes
      // 30 / (2/3) = 45 units lower.
      this.touch(view, MotionEvent.ACTION_DOWN, 100.0F);
      this.touch(view, MotionEvent.ACTION_MOVE, 130.0F);
      assertEquals(start - 45.0F, this.plane.y, 1e-3F);
      // A huge drag is clamped to the floor at 120.
      this.touch(view, MotionEvent.ACTION_MOVE, 5000.0F);
      assertEquals(FLOOR, this.plane.y, 1e-3F);
      double fuel = this.plane.r();
      this.game.a();
      // Boost and the floor each double the burn, which gives 4 × BURN.
      assertEquals("boosting on the floor", fuel - 4.0D * BURN, this.plane.r(), 1e-9D);
      this.touch(view, MotionEvent.ACTION_MOVE, -5000.0F);
      // A huge drag up clamps to 920; off the floor, only boost doubles the burn.
      assertEquals(HIGHEST, this.plane.y, 1e-3F);

      fuel = this.plane.r();
      this.game.a();
      assertEquals(fuel - 2.0D * BURN, this.plane.r(), 1e-9D);
      // Lifting the finger ends boost, so the burn falls back to one BURN.
      this.touch(view, MotionEvent.ACTION_UP, 0.0F);
      fuel = this.plane.r();
      this.game.a();
      assertEquals(fuel - BURN, this.plane.r(), 1e-9D);
   }

   @Test
   public void itemsChangeScoreAndFuel() {
      // A star gives +1 score and an explosion, and no fuel.
      this.hit(new z1(0.0F, 0.0F));
      assertEquals(1, this.game.getScore());
      assertEquals(1, this.game.explosions.size());
      this.plane.fuel = 90.0D;
      // The burn comes before collisions: 90 - BURN + 25 clamps to 100, and the can leaves no red.
      this.hit(new u1(0.0F, 0.0F));
      assertEquals(100.0D, this.plane.r(), 1e-9D);
      assertEquals(0, this.plane.redFrames);
      this.hit(new p1(0.0F, 0.0F));
      // Bomb: 100 - BURN - 25.
      assertEquals(75.0D - BURN, this.plane.r(), 1e-9D);
      assertTrue(this.plane.redFrames > 0);
      this.hit(new q1(0.0F, 0.0F));
      // Medusa: 75 - BURN, minus one more BURN and 10.
      assertEquals(65.0D - 2.0D * BURN, this.plane.r(), 1e-9D);
      assertEquals(1, this.game.getScore());
      // Star, can and bomb each left an explosion; the medusa left none, as explodes returns false
      // for it.
      assertEquals("medusa leaves no explosion", 3, this.game.explosions.size());
      assertTrue(this.game.items.isEmpty());
      // Twenty frames pass the last frame of every explosion here, at four game frames per
      // explosion frame.
      for(int i = 0; i < 20; ++i) {
         this.renderer.onDrawFrame(null);
      }

      assertTrue("explosions end after their last frame", this.game.explosions.isEmpty());
   }

   @Test
   public void anEmptyTankEndsTheGameOnce() {
      AtomicInteger gameOvers = new AtomicInteger();
      this.game.setGameOverListener(gameOvers::incrementAndGet);
      // With an empty tank the next frame sinks the plane by 4 instead of burning.
      this.plane.fuel = 0.0D;
      float height = this.plane.y;
      this.game.a();
      assertTrue(this.plane.y < height);
      // With running false, a() returns at once, so the height stays the same.
      this.game.a(false);
      height = this.plane.y;
      this.game.a();
      assertEquals(height, this.plane.y, 0.0F);

      this.game.a(true);
      // 200 frames are more than the 104 still needed to reach 120 from 536; later frames return
      // early because over is set.
      for(int i = 0; i < 200; ++i) {
         this.renderer.onDrawFrame(null);
      }

      assertTrue(this.game.over);
      // move clamps the last step to the floor exactly, hence the zero tolerance.
      assertEquals(FLOOR, this.plane.y, 0.0F);
      assertEquals(1, gameOvers.get());
   }

   @Test
   @Config(shadows = Gl.class)
   public void eachSpriteDrawsWithItsOwnClampedTexture() {
      Sprite star = new Sprite();
      star.loadTexture(RuntimeEnvironment.getApplication(), "common/star.png", 0.5F);
      int starTexture = Gl.bound;
      star.draw();
      Sprite bomb = new Sprite();
      bomb.loadTexture(RuntimeEnvironment.getApplication(), "common/bomb.png", 0.5F);
      // Two clamp calls on the bomb's texture, one for each wrap axis, s and t.
      assertEquals("bomb clamps s and t", 2, Gl.clamped.getOrDefault(Gl.bound, 0).intValue());
      star.draw();
      // The bomb was bound last, so this draw must bind the star's own texture again.
      assertEquals(starTexture, Gl.drawn);
   }

   /**
    * Puts the item where the plane will be after one frame, and plays that frame.
    */
   private void hit(Item item) {
      // Ten units ahead: one unboosted frame scrolls it 10 units onto X, where it overlaps the
      // plane.
      item.x = n1.X + 10.0F;
      item.y = this.plane.y;
      this.game.items.add(item);
      this.game.a();
   }

   private void touch(GameView view, int action, float y) {
      long now = SystemClock.uptimeMillis();
      // Builds a single-pointer event at x 10 and the given y, and sends it straight to the view's
      // handler.
      view.onTouchEvent(MotionEvent.obtain(now, now, action, 10.0F, y, 0));
   }

   /**
    * Keeps the bound texture, the texture of the last draw and how many wrap modes were clamped
    * on each texture.
    */
   @Implements(GLES20.class)
   public static class Gl extends ShadowGLES20 {
      static final Map<Integer, Integer> clamped = new HashMap<>();
      static int bound;
      static int drawn;

      @Implementation
      protected static void glBindTexture(int target, int texture) {
         bound = texture;
      }

      @Implementation
      protected static void glTexParameterf(int target, int name, float value) {
         // Counts only clamp-to-edge settings, for whichever texture is bound at that moment.
         if (value == GLES20.GL_CLAMP_TO_EDGE) {
            clamped.merge(bound, 1, Integer::sum);
         }
      }

      @Implementation
      protected static void glDrawElements(int mode, int count, int type, Buffer indices) {
         // Records which texture was bound at each draw.
         drawn = bound;
      }
   }
}
