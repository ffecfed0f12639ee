package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * The cloud along the top of the screen; its bottom is the ceiling.
 */
public class b2 extends Strip {
   private static Sprite sprite;

   b2() {
      // Speed 1 keeps the cloud in step with the items.
      super(1.0F);
   }

   public static void a(Sprite stripSprite) {
      sprite = stripSprite;
   }

   @Override
   Sprite sprite() {
      return sprite;
   }

   @Override
   float bottom() {
      // The ceiling; a 100-high cloud puts it at 980. The sprite must be loaded first, since this
      // reads it directly.
      return v1.HEIGHT - sprite.getHeight();
   }
}
