/*
 * Supplies the farthest mountain strip, which moves a quarter of the world's distance per frame
 * and draws the shared sprite set by a().
 */
package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * The back mountains, scrolling slowest.
 */
public class o1 extends Strip {
   private static Sprite sprite;

   o1() {
      super(0.25F);
   }

   public static void a(Sprite stripSprite) {
      sprite = stripSprite;
   }

   @Override
   Sprite sprite() {
      return sprite;
   }
}
