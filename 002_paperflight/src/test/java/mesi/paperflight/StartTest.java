/*
 * Starts MainActivity under Robolectric and checks the application object's type, the version name
 * and the fragment placed in the main frame, then loads one bundled class by name.
 */
package mesi.paperflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.bdtracker.j1;
import com.mesi.paperflight.R;

import mesi.paperflight.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
   @Test
   public void startsAsAPhoneStartsIt() throws Exception {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      assertTrue(activity.getApplication() instanceof PaperFlightApplication);
      assertEquals("1.0", PaperFlightApplication.getVersionName());
      // An empty frame gives null, and null instanceof j1 is false, so that case fails here too.
      assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof j1);
      // The bundled ad SDK class loads with its stand-ins.
      Class.forName("com.qq.e.comm.plugin.x.a.f");
   }
}
