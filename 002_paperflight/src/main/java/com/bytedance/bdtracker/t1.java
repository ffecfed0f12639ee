/*
 * Supplies the front mountain strip, which moves half the world's distance per frame and draws the
 * shared sprite set by a().
 */
package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * The front mountains.
 */
public class t1 extends Strip {
   private static Sprite sprite;

   t1() {
      super(0.5F);
   }

   public static void a(Sprite stripSprite) {
      sprite = stripSprite;
   }

   @Override
   Sprite sprite() {
      return sprite;
   }
}
