/*
 * Models the plane for the game loop. It has a fixed x, a y clamped between floor and ceiling, a
 * tank clamped to 0..100, and a countdown of red frames. All of its sprites are shared statics
 * that the a/b/c/d setters must fill before any plane is measured or drawn; width and height come
 * from the normal sprite. draw layers the shadow, the flame, the body and, at an edge, a friction
 * effect.
 */
package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * The plane: a fixed x near the left edge, a height, a tank of 0 to 100, and a red glow for a
 * while after a harmful hit.
 */
public class n1 {
   static final float X = 200.0F;
   private static final Sprite[] blueFire = new Sprite[4];
   private static final Sprite[] fire = new Sprite[4];
   private static final Sprite[] groundFriction = new Sprite[4];
   private static final Sprite[] skyFriction = new Sprite[4];
   private static Sprite normal;
   private static Sprite red;
   private static Sprite shadow;
   float y;
   double fuel = 100.0D;
   /**
    * Game frames left to show the plane red.
    */
   int redFrames;

   n1(float y) {
      this.y = y;
   }

   public static void a(Sprite sprite) {
      normal = sprite;
   }

   public static void b(Sprite sprite) {
      red = sprite;
   }

   public static void c(Sprite sprite) {
      shadow = sprite;
   }

   public static void a(Sprite frame, int index) {
      blueFire[index] = frame;
   }

   public static void b(Sprite frame, int index) {
      fire[index] = frame;
   }

   public static void c(Sprite frame, int index) {
      groundFriction[index] = frame;
   }

   public static void d(Sprite frame, int index) {
      skyFriction[index] = frame;
   }

   public double r() {
      return this.fuel;
   }

   float width() {
      return normal.getWidth();
   }

   float height() {
      return normal.getHeight();
   }

   void addFuel(double amount) {
      // Clamps to 0..100: 90 plus 25 gives 100, and 10 minus 25 gives 0.
      this.fuel = Math.max(0.0D, Math.min(100.0D, this.fuel + amount));
   }

   /**
    * Moves up by distance (down when negative), kept between floor and ceiling.
    */
   void move(float distance, float floor, float ceiling) {
      // y is the bottom edge, so the top bound subtracts the height; with floor 120, ceiling 980
      // and height 60, y stays in 120..920.
      this.y = Math.max(floor, Math.min(ceiling - this.height(), this.y + distance));
   }

   void draw(boolean boost, int frame, float floor, float ceiling) {
      // Each of the four animation sprites lasts four game frames: frame 13 gives 13/4 = 3, then 3
      // % 4 = 3, and frame 16 wraps to 0.
      int index = frame / 4 % 4;
      // The shadow is centred under the plane on the floor line at any height of the plane.
      draw(shadow, X + (this.width() - shadow.getWidth()) / 2.0F, floor - shadow.getHeight() / 2.0F);
      Sprite flame = boost ? blueFire[index] : fire[index];
      draw(flame, X - flame.getWidth(), this.y + (this.height() - flame.getHeight()) / 2.0F);
      draw(this.redFrames > 0 ? red : normal, X, this.y);
      // When both edges hold, the ceiling wins; y <= floor matches the exact value that move
      // clamps to.
      boolean atCeiling = this.y + this.height() >= ceiling;
      if (atCeiling || this.y <= floor) {
         Sprite friction = atCeiling ? skyFriction[index] : groundFriction[index];
         float edge = atCeiling ? ceiling : floor;
         draw(friction, X + (this.width() - friction.getWidth()) / 2.0F, edge - friction.getHeight() / 2.0F);
      }
   }

   private static void draw(Sprite sprite, float x, float y) {
      sprite.setPosition(x, y);
      sprite.draw();
   }
}
