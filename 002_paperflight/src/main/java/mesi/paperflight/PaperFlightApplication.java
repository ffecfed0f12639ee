/*
 * Application subclass that, after the ADApplication setup in super.onCreate, caches the app's
 * version name in a static field and then calls m1.b().a(this).
 */
package mesi.paperflight;

import android.content.pm.PackageManager;

import com.apptutti.ad.ADApplication;
import com.bytedance.bdtracker.m1;

public class PaperFlightApplication extends ADApplication {
   /**
    * Null until onCreate has run; afterwards it holds the manifest version name, or "n/a" if the
    * package lookup fails.
    */
   private static String versionName;

   public static String getVersionName() {
      return versionName;
   }

   private void loadVersionName() {
      String name;
      try {
         name = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
         name = "n/a";
      }

      versionName = name;
   }

   public void onCreate() {
      super.onCreate();
      this.loadVersionName();
      m1.b().a(this);
   }
}
