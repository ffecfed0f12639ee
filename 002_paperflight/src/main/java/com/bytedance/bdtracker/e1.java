package com.bytedance.bdtracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class e1 {
   /**
    * Decodes an image from the app's assets; a missing asset fails the load.
    */
   public static Bitmap a(Context context, String path) {
      // Try-with-resources closes the stream on success and on failure.
      try (InputStream input = context.getAssets().open(path)) {
         return BitmapFactory.decodeStream(input);
      } catch (IOException e) {
         // Unchecked, so asset loaders need no throws clause; the IOException is kept as the
         // cause.
         throw new IllegalStateException("Cannot load asset " + path, e);
      }
   }
}
