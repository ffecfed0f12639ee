// Stand-in for the ad service: it shows no ad, pays nothing and calls no callback.
package com.apptutti.ad;

import android.app.Activity;

public class ADManager {
   private static final ADManager instance = new ADManager();

   public static ADManager getInstance() {
      return instance;
   }

   public void init(Activity activity, SuperADPayListener listener) {
   }

   public void onPause(Activity activity) {
   }

   public void onResume(Activity activity) {
   }
}
