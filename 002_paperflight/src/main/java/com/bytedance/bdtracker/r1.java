package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mesi.paperflight.view.Sprite;

/**
 * The explosion that an item leaves where it was hit. It stays in place and shows each frame for
 * a few game frames, then it is over.
 */
public class r1 {
   private static final int GAME_FRAMES_PER_FRAME = 4;
   private static final Map<Class<?>, List<Sprite>> framesByItem = new HashMap<>();
   private final List<Sprite> frames;
   private final float centerX;
   private final float centerY;
   private int age;

   r1(Item item) {
      // The list is shared by every explosion of the class, so frames reloaded on a new surface
      // reach live explosions too. It is null for a class with no frames, which is why v1 asks
      // explodes() first.
      this.frames = framesByItem.get(item.getClass());
      // The centre is taken at the hit, so the explosion stays where the item was.
      this.centerX = item.x + item.sprite().getWidth() / 2.0F;
      this.centerY = item.y + item.sprite().getHeight() / 2.0F;
   }

   /**
    * Frames arrive in order from 0, and again, replacing the old ones, on a new surface.
    */
   public static void a(Sprite frame, Class<?> itemClass, int index) {
      List<Sprite> frames = framesByItem.computeIfAbsent(itemClass, key -> new ArrayList<>());
      // Indices in order from 0 either replace an existing frame or append the next one.
      if (index < frames.size()) {
         frames.set(index, frame);
      } else {
         frames.add(frame);
      }
   }

   static boolean explodes(Item item) {
      return framesByItem.containsKey(item.getClass());
   }

   void advance() {
      ++this.age;
   }

   boolean isOver() {
      // Over after frames.size() * 4 advances; 5 frames would take 20.
      return this.age / GAME_FRAMES_PER_FRAME >= this.frames.size();
   }

   void draw() {
      // Called only before isOver turns true; v1 removes finished explosions in a() before the
      // next draw.
      Sprite frame = this.frames.get(this.age / GAME_FRAMES_PER_FRAME);
      frame.setPosition(this.centerX - frame.getWidth() / 2.0F, this.centerY - frame.getHeight() / 2.0F);
      frame.draw();
   }
}
