package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * A bomb: takes a quarter of the tank.
 */
public class p1 extends Item {
   private static Sprite sprite;

   p1(float x, float y) {
      // Negative fuel also turns the plane red in v1.
      super(x, y, 0, -25.0D);
   }

   public static void a(Sprite itemSprite) {
      sprite = itemSprite;
   }

   @Override
   Sprite sprite() {
      return sprite;
   }
}
