/*
 * Builds MainActivity through Robolectric's lifecycle in landscape, prints visible text from its
 * window depth-first, then draws the decor view into an ARGB bitmap saved as PNG. Visibility and
 * layout must come first, because the bitmap takes the decor view's measured size.
 */
package mesi.paperflight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import mesi.paperflight.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. Starts the app as a phone does, prints the texts of the
 * first screen and saves a screenshot of it as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class AppStarter {
   @Test
   public void start() throws Exception {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
      View decor = activity.getWindow().getDecorView();
      printTexts(decor);
      // createBitmap throws on a zero width or height, which a window that was never laid out
      // would give.
      Bitmap screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(screenshot));
      // FileOutputStream creates no directories, so a missing target folder makes this throw.
      try (FileOutputStream output = new FileOutputStream("target/first-screen.png")) {
         screenshot.compress(Bitmap.CompressFormat.PNG, 100, output);
      }
      System.out.println("Screenshot: target/first-screen.png");
   }

   private static void printTexts(View view) {
      // isShown also checks every ancestor, so text under a hidden parent is skipped.
      if (view instanceof TextView && view.isShown()) {
         System.out.println(((TextView)view).getText());
      } else if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         for(int i = 0; i < group.getChildCount(); ++i) {
            printTexts(group.getChildAt(i));
         }
      }
   }
}
