/*
 * Holds an immutable RGB colour. a(), b() and c() read the channels back as blue, green and red,
 * in that order.
 */
package com.bytedance.bdtracker;

/**
 * A colour with 0..255 channels.
 */
public class f1 {
   private final int red;
   private final int green;
   private final int blue;

   public f1(int red, int green, int blue) {
      this.red = red;
      this.green = green;
      this.blue = blue;
   }

   public int a() {
      return this.blue;
   }

   public int b() {
      return this.green;
   }

   public int c() {
      return this.red;
   }
}
