package com.bytedance.bdtracker;

import mesi.paperflight.view.Sprite;

/**
 * A strip of art one screen wide that scrolls left. It is drawn twice, side by side, so that no
 * gap shows.
 */
abstract class Strip {
   /**
    * 1 scrolls with the world; less is further away.
    */
   private final float speed;
   private float offset;

   Strip(float speed) {
      this.speed = speed;
   }

   abstract Sprite sprite();

   /**
    * Strips lie on the bottom of the screen unless they override this.
    */
   float bottom() {
      return 0.0F;
   }

   float top() {
      return this.bottom() + this.sprite().getHeight();
   }

   void move(float distance) {
      // Offset stays in [0, width), so the two copies always meet. At speed 0.25 a 10-unit move
      // adds 2.5.
      this.offset = (this.offset + distance * this.speed) % this.sprite().getWidth();
   }

   void draw() {
      Sprite sprite = this.sprite();
      // The copies sit at -offset and width - offset. Together they cover the screen only if the
      // sprite is at least a screen wide.
      for(int i = 0; i < 2; ++i) {
         sprite.setPosition(i * sprite.getWidth() - this.offset, this.bottom());
         sprite.draw();
      }
   }
}
