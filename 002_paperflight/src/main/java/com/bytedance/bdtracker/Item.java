package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * Something in the air that moves left with the world. Flying into it adds its score and fuel to
 * the game; an item that takes fuel hurts the plane.
 */
abstract class Item {
   /**
    * Points gained on touch; zero for every harmful item.
    */
   final int score;
   /**
    * Added to the tank on touch; negative for a bomb or medusa.
    */
   final double fuel;
   float x;
   float y;
   /**
    * Frames since the item entered, for animated items.
    */
   int age;

   Item(float x, float y, int score, double fuel) {
      this.x = x;
      this.y = y;
      this.score = score;
      this.fuel = fuel;
   }

   abstract Sprite sprite();

   void move(float distance) {
      this.x -= distance;
      // Age counts moves, so an animation freezes while the game is stopped.
      ++this.age;
   }

   boolean isGone() {
      // Gone only once the right edge has passed x = 0, so an item half off screen still draws and
      // can still be hit.
      return this.x + this.sprite().getWidth() < 0.0F;
   }

   /**
    * Box overlap with strict comparisons: boxes that only share an edge do not touch. The plane's
    * left edge is always n1.X.
    */
   boolean touches(n1 plane) {
      Sprite sprite = this.sprite();
      return this.x < n1.X + plane.width() && n1.X < this.x + sprite.getWidth()
            && this.y < plane.y + plane.height() && plane.y < this.y + sprite.getHeight();
   }

   void draw() {
      Sprite sprite = this.sprite();
      sprite.setPosition(this.x, this.y);
      sprite.draw();
   }
}
