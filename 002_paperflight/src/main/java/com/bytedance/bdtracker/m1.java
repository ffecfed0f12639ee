package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The best score, kept in SharedPreferences.
 */
public class m1 {
   private static final String BEST_SCORE = "bestScore";
   private static final m1 instance = new m1();
   private SharedPreferences preferences;

   public static m1 b() {
      return instance;
   }

   /**
    * saveScore needs this called first; preferences stays null until then.
    */
   public void a(Context context) {
      this.preferences = context.getSharedPreferences("paperflight", Context.MODE_PRIVATE);
   }

   /**
    * Keeps score when it beats the best, and returns the best.
    */
   public int saveScore(int score) {
      // With nothing stored the best is 0, and a lower score never lowers it.
      int best = Math.max(score, this.preferences.getInt(BEST_SCORE, 0));
      // apply writes in the background; the returned value does not depend on the write.
      this.preferences.edit().putInt(BEST_SCORE, best).apply();
      return best;
   }
}
