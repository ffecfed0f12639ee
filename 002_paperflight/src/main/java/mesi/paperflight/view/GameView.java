/*
 * GLSurfaceView that turns touches into game input on v1.v(). A first finger down calls e(),
 * lifting it calls f(), and single-finger drags pass each vertical movement to a(deltaY). A second
 * finger switches to the zoom state, which stops drag input until the next fresh touch.
 */
package mesi.paperflight.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.bdtracker.v1;

public class GameView extends GLSurfaceView {
   private static int STATE_DRAG = 1;
   /**
    * Left at its default of 0, which is also the initial value of touchState.
    */
   private static int STATE_NONE;
   private static int STATE_ZOOM = 2;
   private float lastTouchX = 0.0F;
   private float lastTouchY = 0.0F;
   private int touchState;

   public GameView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public boolean onTouchEvent(MotionEvent event) {
      v1 game = v1.v();
      // The mask drops the pointer index, so second-finger down and up arrive as
      // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
      switch(event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
         this.touchState = STATE_DRAG;
         this.lastTouchX = event.getX();
         this.lastTouchY = event.getY();
         game.e();
         break;
      case MotionEvent.ACTION_UP:
         this.touchState = STATE_NONE;
         game.f();
         break;
      case MotionEvent.ACTION_MOVE:
         float deltaX = event.getX() - this.lastTouchX;
         float deltaY = event.getY() - this.lastTouchY;
         this.lastTouchX = event.getX();
         this.lastTouchY = event.getY();
         // Example: a finger moving from y = 300 to y = 312 passes 12. Horizontal movement alone
         // still calls a, with 0, because movement on either axis counts.
         if (this.touchState == STATE_DRAG && (Math.abs(deltaX) > 0.0F || Math.abs(deltaY) > 0.0F)) {
            game.a(deltaY);
         }
      // After MOVE, control falls through to this break.
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
      default:
         break;
      case MotionEvent.ACTION_POINTER_DOWN:
         this.touchState = STATE_ZOOM;
         break;
      case MotionEvent.ACTION_POINTER_UP:
         // Lifting one of two fingers goes to STATE_NONE rather than back to drag, so moves of the
         // remaining finger are ignored.
         this.touchState = STATE_NONE;
      }

      // Consuming every event keeps the later events of the gesture coming to this view.
      return true;
   }
}
