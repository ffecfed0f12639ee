package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * A medusa: takes a tenth of the tank. It swims through three frames.
 */
public class q1 extends Item {
   private static final Sprite[] frames = new Sprite[3];

   q1(float x, float y) {
      super(x, y, 0, -10.0D);
   }

   public static void a(Sprite frame, int index) {
      frames[index] = frame;
   }

   @Override
   Sprite sprite() {
      // Each frame holds for 8 moves: ages 0-7 show frame 0, and age 24 starts over.
      return frames[this.age / 8 % frames.length];
   }
}
