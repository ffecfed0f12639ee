/*
 * Supplies the mountain strip on the ground, which moves three quarters of the world's distance
 * per frame and draws the shared sprite set by a().
 */
package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * The mountains on the ground.
 */
public class y1 extends Strip {
   private static Sprite sprite;

   y1() {
      super(0.75F);
   }

   public static void a(Sprite stripSprite) {
      sprite = stripSprite;
   }

   @Override
   Sprite sprite() {
      return sprite;
   }
}
