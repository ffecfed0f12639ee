package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * The ground; its top is the floor that the plane flies above.
 */
public class w1 extends Strip {
   private static Sprite sprite;

   w1() {
      super(1.0F);
   }

   public static void a(Sprite stripSprite) {
      sprite = stripSprite;
   }

   @Override
   Sprite sprite() {
      return sprite;
   }
}
