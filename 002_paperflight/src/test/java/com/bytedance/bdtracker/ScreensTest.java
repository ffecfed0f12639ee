/*
 * Drives MainActivity's fragment screens under Robolectric. It clicks buttons and presses back,
 * idling the main looper after each so that posted work and fragment transactions finish, then
 * checks the top fragment, the back stack and the shared game's flags. No GL thread runs here, so
 * startRenderer calls the game view's renderer by hand to start the game, and endGame plays frames
 * directly until the plane lands. Other tests draw the dashboard into a bitmap to sample fuel bar
 * colours, or read typeface shadows to check fonts.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mesi.paperflight.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mesi.paperflight.activity.MainActivity;
import mesi.paperflight.dashboard.Dashboard;
import mesi.paperflight.view.GameRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
   /**
    * Not reset here; opening the game screen calls newGame on it.
    */
   private final v1 game = v1.v();
   private MainActivity activity;

   @Before
   public void startApp() {
      // A fresh, fully set up activity for each test, with the title screen on top.
      this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
   }

   @Test
   public void pauseResumeAndMenu() {
      this.click(R.id.playButton);
      assertTrue(this.top() instanceof i1);
      // Play pushes the game screen as the one back stack entry.
      assertEquals(1, this.fragments().getBackStackEntryCount());
      this.startRenderer();
      assertTrue(this.game.running);

      // Back from the game shows the pause screen with the game stopped; back from pause returns
      // to a running game.
      this.back();
      assertTrue(this.top() instanceof l1);
      assertFalse(this.game.running);
      this.back();
      assertTrue(this.top() instanceof i1);
      assertTrue(this.game.running);

      this.back();
      // Resume must leave the game running, just as back does.
      this.click(R.id.resumeButton);
      assertTrue(this.top() instanceof i1);
      assertTrue(this.game.running);

      this.back();
      // Menu clears the stack back to the title screen with no entries.
      this.click(R.id.menuButton);
      assertTrue(this.top() instanceof j1);
      assertEquals(0, this.fragments().getBackStackEntryCount());
   }

   @Test
   public void gameOverShowsTheScoresAndPlayAgainStartsANewGame() {
      this.click(R.id.playButton);
      this.startRenderer();
      // A star ten units ahead is hit in the first frame of endGame, which makes the score 1.
      this.game.items.add(new z1(n1.X + 10.0F, this.game.c().y));
      this.endGame();
      assertTrue(this.top() instanceof h1);
      assertEquals("Score: 1", this.text(R.id.scoreText));
      assertEquals("Best: 1", this.text(R.id.bestScoreText));

      // Back leaves the game over screen on top.
      this.back();
      assertTrue(this.top() instanceof h1);
      this.click(R.id.playAgainButton);
      assertTrue(this.top() instanceof i1);
      // Play again clears before pushing, which leaves one entry and a reset game.
      assertEquals(1, this.fragments().getBackStackEntryCount());
      assertEquals(0, this.game.getScore());
      assertFalse(this.game.over);

      // A new activity in the same test keeps the saved best, so a score of 0 still shows Best: 1.
      this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      this.click(R.id.playButton);
      this.startRenderer();
      this.endGame();
      assertEquals("Score: 0", this.text(R.id.scoreText));
      assertEquals("Best: 1", this.text(R.id.bestScoreText));
   }

   @Test
   @GraphicsMode(GraphicsMode.Mode.NATIVE)
   public void dashboardShowsTheFuelAndBlinksWhenLow() throws InterruptedException {
      Dashboard dashboard = new Dashboard(this.activity);
      dashboard.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
      dashboard.layout(0, 0, 400, 100);
      this.game.newGame();
      // Half a tank fills 75 of the 150 px, up to x 319, so x 314 samples the filled colour and x
      // 324 the empty one.
      this.game.c().fuel = 50.0D;
      // The bar is 150 px wide from x = 244, at density 1.
      assertEquals(Color.parseColor("#dbbf00"), this.pixel(dashboard, 244 + 70));
      assertEquals(Color.parseColor("#82752b"), this.pixel(dashboard, 244 + 80));

      // At 10 fuel the sample at x 344 is polled every 50 ms, up to 40 times, until two different
      // colours have been seen.
      this.game.c().fuel = 10.0D;
      Set<Integer> colors = new HashSet<>();
      dashboard.startTimer();
      for(int i = 0; i < 40 && colors.size() < 2; ++i) {
         colors.add(this.pixel(dashboard, 244 + 100));
         Thread.sleep(50L);
      }

      dashboard.cancelTimer();
      assertTrue(colors.contains(Color.parseColor("#82752b")));
      assertTrue(colors.contains(Color.parseColor("#ff3800")));
   }

   @Test
   public void boldTextGetsRobotoLight() {
      // Right after setup the title screen is on top; its first child must use the light face and
      // the version text the thin face.
      ViewGroup title = (ViewGroup)this.top().requireView();
      assertEquals("fonts/Roboto-Light.ttf", this.font(((TextView)title.getChildAt(0)).getTypeface()));
      assertEquals("fonts/Roboto-Thin.ttf", this.font(((TextView)title.findViewById(R.id.versionText)).getTypeface()));
   }

   private String font(Typeface typeface) {
      // The legacy typeface shadow keeps a font description whose family name the test compares
      // with the asset path.
      return ((ShadowLegacyTypeface)Shadow.extract(typeface)).getFontDescription().getFamilyName();
   }

   private int pixel(Dashboard dashboard, int x) {
      Bitmap bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
      dashboard.draw(new Canvas(bitmap));
      // Samples row 13 of the 100 px bitmap, where the fuel bar is checked.
      return bitmap.getPixel(x, 13);
   }

   /**
    * Plays the GL thread's part, which never gets a surface here.
    */
   private void startRenderer() {
      // The renderer sits in a private GLSurfaceView field, read by reflection because no surface
      // will ever call it.
      GameRenderer renderer = ReflectionHelpers.getField(this.top().requireView().findViewById(R.id.gameView), "mRenderer");
      renderer.onSurfaceCreated(null, null);
      // A 1920x1080 surface gives a scale of 1.
      renderer.onSurfaceChanged(null, 1920, 1080);
   }

   private void endGame() {
      // One frame with fuel still in the tank lets a star placed beforehand be scored; then the
      // empty tank sinks the plane until over, within 1000 frames.
      this.game.a();
      this.game.c().fuel = 0.0D;
      for(int i = 0; i < 1000 && !this.game.over; ++i) {
         this.game.a();
      }

      // Runs the fragment change that the game over listener posted.
      shadowOf(Looper.getMainLooper()).idle();
   }

   private void back() {
      this.activity.onBackPressed();
      shadowOf(Looper.getMainLooper()).idle();
   }

   private void click(int id) {
      this.top().requireView().findViewById(id).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   private String text(int id) {
      return ((TextView)this.top().requireView().findViewById(id)).getText().toString();
   }

   private Fragment top() {
      List<Fragment> fragments = this.fragments().getFragments();
      // The last fragment in the list is taken as the one on top.
      return fragments.get(fragments.size() - 1);
   }

   private FragmentManager fragments() {
      return this.activity.getSupportFragmentManager();
   }
}
