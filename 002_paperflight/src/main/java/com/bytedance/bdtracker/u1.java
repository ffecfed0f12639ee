package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * A fuel can: a quarter of the tank. While it is still beyond the right edge, an arrow at the edge
 * shows its height.
 */
public class u1 extends Item {
   private static Sprite arrow;
   private static Sprite can;

   u1(float x, float y) {
      super(x, y, 0, 25.0D);
   }

   public static void a(Sprite arrowSprite) {
      arrow = arrowSprite;
   }

   public static void b(Sprite canSprite) {
      can = canSprite;
   }

   @Override
   Sprite sprite() {
      return can;
   }

   @Override
   void draw() {
      // While any of the can is on screen, the can is drawn. It spawns at 1.5 * WIDTH, so the
      // arrow shows for 960 / 10 = 96 frames, or 48 with boost.
      if (this.x < v1.WIDTH) {
         super.draw();
      } else {
         arrow.setPosition(v1.WIDTH - arrow.getWidth(), this.y);
         arrow.draw();
      }
   }
}
