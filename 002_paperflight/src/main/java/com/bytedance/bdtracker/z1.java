/*
 * Defines the star item, worth one point and no fuel; every star draws the one sprite set through
 * a().
 */
package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * A star: one point.
 */
public class z1 extends Item {
   private static Sprite sprite;

   z1(float x, float y) {
      super(x, y, 1, 0.0D);
   }

   public static void a(Sprite itemSprite) {
      sprite = itemSprite;
   }

   @Override
   Sprite sprite() {
      return sprite;
   }
}
