package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * The burning wreck that the plane leaves on the floor when the game is over. The flames go on
 * while the world stands still.
 */
public class x1 {
   private static final Sprite[] flames = new Sprite[4];
   private static Sprite wreck;
   private final float x;
   private final float y;
   /**
    * Counts draws, not game frames, so the flames keep moving after a() stops.
    */
   private int drawCount;

   x1(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public static void a(Sprite wreckSprite) {
      wreck = wreckSprite;
   }

   public static void a(Sprite flame, int index) {
      flames[index] = flame;
   }

   void draw() {
      wreck.setPosition(this.x, this.y);
      wreck.draw();
      // Each flame holds for 6 draws; four flames make a 24-draw cycle.
      Sprite flame = flames[this.drawCount++ / 6 % flames.length];
      // The flame is centred on the wreck and rests on its top.
      flame.setPosition(this.x + (wreck.getWidth() - flame.getWidth()) / 2.0F, this.y + wreck.getHeight());
      flame.draw();
   }
}
