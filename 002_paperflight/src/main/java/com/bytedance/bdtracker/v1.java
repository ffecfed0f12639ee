/*
 * Runs the single shared game state. Each a() scrolls the five strips and burns fuel. With the
 * tank empty, it sinks the plane and ends the game on landing. Otherwise it spawns an item every
 * 60 frames, moves and collides the items, and ages the explosions. b() draws everything back to
 * front. a(), b() and newGame synchronize on the instance, so a reset from the UI thread cannot
 * interleave with a frame; running gates play and is switched by the renderer's ready callback.
 */
package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import mesi.paperflight.view.GameRenderer;

/**
 * The game. a() plays a frame and b() draws one, both on the GL thread; the touch calls come from
 * the UI thread.
 */
public class v1 {
   /**
    * The screen in GameRenderer's 1920x1080 reference units.
    */
   static final float WIDTH = 1920.0F;
   static final float HEIGHT = 1080.0F;
   /**
    * World scroll per frame in reference units; boost doubles it to 20.
    */
   private static final float SPEED = 10.0F;
   /**
    * An empty plane drops 4 units per frame, so falling from 540 to a floor of 120 takes 105
    * frames.
    */
   private static final float SINK_SPEED = 4.0F;
   /**
    * A full tank lasts 30 seconds at 60 frames a second.
    */
   private static final double FUEL_PER_FRAME = 100.0D / (30 * 60);
   /**
    * One spawn every 60 frames, which is one a second at 60 frames a second.
    */
   private static final int FRAMES_PER_ITEM = 60;
   /**
    * How long the plane shows red after a hit that takes fuel; a() counts it down at the end of
    * each frame.
    */
   private static final int RED_FRAMES = 60;
   private static final v1 instance = new v1();
   private final o1 backMountains = new o1();
   private final t1 frontMountains = new t1();
   private final y1 groundMountains = new y1();
   private final w1 ground = new w1();
   private final b2 topCloud = new b2();
   private final f1 skyColor = new f1(135, 206, 235);
   private final Random random = new Random();
   /**
    * Package visible, so the tests can add items and inspect explosions directly.
    */
   final List<Item> items = new ArrayList<>();
   final List<r1> explosions = new ArrayList<>();
   private n1 plane;
   private x1 wreck;
   private int score;
   private int frame;
   /**
    * Set by e() and f() without the lock, from touch handling, so it is volatile.
    */
   private volatile boolean boost;
   /**
    * Volatile, because a(boolean) writes it without the lock from outside the frame.
    */
   volatile boolean running;
   boolean over;
   private Runnable gameOverListener;

   /**
    * Calls newGame so that a plane and a clean state exist before any caller reaches the instance.
    */
   private v1() {
      this.newGame();
   }

   public static v1 v() {
      return instance;
   }

   public synchronized void newGame() {
      this.plane = new n1(HEIGHT / 2.0F);
      this.items.clear();
      this.explosions.clear();
      this.wreck = null;
      this.score = 0;
      this.frame = 0;
      this.boost = false;
      // A new game waits until a(true) is called, which the game screen does when its renderer is
      // ready.
      this.running = false;
      this.over = false;
   }

   /**
    * Told once, on the GL thread, when the plane has come down.
    */
   public void setGameOverListener(Runnable listener) {
      this.gameOverListener = listener;
   }

   public int getScore() {
      return this.score;
   }

   public void a(boolean running) {
      this.running = running;
   }

   public synchronized void a() {
      if (!this.running || this.over) {
         return;
      }

      ++this.frame;
      // Strips and items all move by this one distance in a frame.
      float distance = this.boost ? 2.0F * SPEED : SPEED;
      float floor = this.ground.top();
      float ceiling = this.topCloud.bottom();
      this.backMountains.move(distance);
      this.frontMountains.move(distance);
      this.groundMountains.move(distance);
      this.ground.move(distance);
      this.topCloud.move(distance);
      // Boost doubles the burn and scraping the floor doubles it again: boosting on the floor
      // costs 4 × 100/1800, about 0.222 per frame.
      double burn = FUEL_PER_FRAME;
      if (this.boost) {
         burn *= 2.0D;
      }

      if (this.plane.y <= floor) {
         burn *= 2.0D;
      }

      this.plane.addFuel(-burn);
      // With an empty tank the plane sinks. On landing the frame returns early, so nothing spawns,
      // moves or collides, and over stops every later frame, which is why the listener runs once.
      if (this.plane.r() <= 0.0D) {
         this.plane.move(-SINK_SPEED, floor, ceiling);
         if (this.plane.y <= floor) {
            this.over = true;
            this.wreck = new x1(n1.X, floor);
            if (this.gameOverListener != null) {
               this.gameOverListener.run();
            }

            return;
         }
      }

      // frame is incremented first, so the first item appears on frame 60, not frame 0.
      if (this.frame % FRAMES_PER_ITEM == 0) {
         this.addItem(floor, ceiling);
      }

      // The explicit iterator lets items be removed during the loop.
      Iterator<Item> items = this.items.iterator();
      while(items.hasNext()) {
         Item item = items.next();
         item.move(distance);
         // Touch is checked before isGone, so a hit item is scored and removed even on the frame
         // it would leave.
         if (item.touches(this.plane)) {
            items.remove();
            this.score += item.score;
            this.plane.addFuel(item.fuel);
            // Only a negative fuel value turns the plane red; a can or a star leaves redFrames
            // alone.
            if (item.fuel < 0.0D) {
               this.plane.redFrames = RED_FRAMES;
            }

            // An item type with no registered explosion frames vanishes without an explosion.
            if (r1.explodes(item)) {
               this.explosions.add(new r1(item));
            }
         } else if (item.isGone()) {
            items.remove();
         }
      }

      Iterator<r1> explosions = this.explosions.iterator();
      while(explosions.hasNext()) {
         r1 explosion = explosions.next();
         explosion.advance();
         if (explosion.isOver()) {
            explosions.remove();
         }
      }

      // The countdown comes after collisions, so a hit in this frame leaves RED_FRAMES - 1.
      if (this.plane.redFrames > 0) {
         --this.plane.redFrames;
      }
   }

   /**
    * A star, a fuel can, a bomb or a medusa, at the right edge at a random height. A fuel can
    * starts half a screen further right, so that its arrow shows first.
    */
   private void addItem(float floor, float ceiling) {
      Item item;
      // Four kinds, equally likely.
      switch(this.random.nextInt(4)) {
      case 0:
         item = new z1(WIDTH, 0.0F);
         break;
      case 1:
         item = new u1(1.5F * WIDTH, 0.0F);
         break;
      case 2:
         item = new p1(WIDTH, 0.0F);
         break;
      default:
         item = new q1(WIDTH, 0.0F);
      }

      // Keeps the whole sprite between floor and ceiling: with floor 120, ceiling 980 and a
      // 60-high sprite, y falls in 120..920. It reads the sprite's height, so item sprites must be
      // set before the first spawn.
      item.y = floor + this.random.nextFloat() * (ceiling - floor - item.sprite().getHeight());
      this.items.add(item);
   }

   /**
    * Draws even when the game is not running or is over, so a finished game stays on screen with
    * its wreck on top.
    */
   public synchronized void b() {
      this.backMountains.draw();
      this.frontMountains.draw();
      this.groundMountains.draw();
      this.ground.draw();
      this.topCloud.draw();
      for(Item item : this.items) {
         item.draw();
      }

      for(r1 explosion : this.explosions) {
         explosion.draw();
      }

      this.plane.draw(this.boost, this.frame, this.ground.top(), this.topCloud.bottom());
      if (this.wreck != null) {
         this.wreck.draw();
      }
   }

   public n1 c() {
      return this.plane;
   }

   public f1 d() {
      return this.skyColor;
   }

   public void e() {
      this.boost = true;
   }

   public void f() {
      this.boost = false;
   }

   /**
    * A finger moved deltaY screen pixels down. Ignored before the surface has a size, and once
    * the engine is out.
    */
   public void a(float deltaY) {
      // Screen pixels become reference units by dividing by the vertical scale: a 30 px drag down
      // at scale 2/3 moves the plane 45 units down.
      float scale = GameRenderer.getScaleY();
      if (scale > 0.0F && this.plane.r() > 0.0D) {
         this.plane.move(-deltaY / scale, this.ground.top(), this.topCloud.bottom());
      }
   }
}
