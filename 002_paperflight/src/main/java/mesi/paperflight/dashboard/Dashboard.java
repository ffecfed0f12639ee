/*
 * Custom view that draws a small horizontal gauge in its top-right corner. The gauge is filled in
 * proportion to r() of the object returned by v1.v().c(). A java.util.Timer asks for a redraw
 * every 200 ms and counts ticks. While the value is below 20, the bar's background switches
 * between two paints on successive ticks. The timer thread keeps running until cancelTimer is
 * called.
 */
package mesi.paperflight.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.bdtracker.n1;
import com.bytedance.bdtracker.v1;

import java.util.Timer;
import java.util.TimerTask;

public class Dashboard extends View {
   private Paint barPaint;
   private Paint borderPaint;
   private float density;
   private Paint fillPaint;
   private Paint lowPaint;
   private Timer timer;
   /**
    * Incremented on the timer thread; only its parity is used, to pick the blinking background
    * paint.
    */
   private long tickCount;

   public Dashboard(Context context) {
      super(context);
      this.initPaints();
   }

   public Dashboard(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initPaints();
   }

   /**
    * Called from both constructors. The 1 dp border stroke is scaled by density, like the dp-based
    * bar geometry in onDraw.
    */
   private void initPaints() {
      this.density = this.getResources().getDisplayMetrics().density;
      this.borderPaint = new Paint();
      this.borderPaint.setColor(Color.parseColor("#000000"));
      this.borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint.setStrokeWidth(1.0F * this.density);
      this.barPaint = new Paint();
      this.barPaint.setColor(Color.parseColor("#82752b"));
      this.barPaint.setStyle(Paint.Style.FILL);
      this.lowPaint = new Paint();
      this.lowPaint.setColor(Color.parseColor("#ff3800"));
      this.lowPaint.setStyle(Paint.Style.FILL);
      this.fillPaint = new Paint();
      this.fillPaint.setColor(Color.parseColor("#dbbf00"));
      this.fillPaint.setStyle(Paint.Style.FILL);
   }

   public void cancelTimer() {
      // Does nothing when no timer is running. A cancelled Timer cannot be scheduled again, so the
      // field is cleared and startTimer creates a new one.
      if (this.timer != null) {
         this.timer.cancel();
         this.timer = null;
      }

   }

   public void onDraw(Canvas canvas) {
      int width = this.getMeasuredWidth();
      int height = this.getMeasuredHeight();
      n1 state = v1.v().c();
      // Width and height are zero before layout, and then nothing is drawn.
      if (width > 0 && height > 0) {
         // Example at density 2 on a 1080 px wide view: the bar is 300 by 30 px, left = 1080 − 300
         // − 12 = 768, and top = 12.
         float barWidth = 150.0F * this.density;
         float barHeight = 15.0F * this.density;
         float left = width - barWidth - 6.0F * this.density;
         float top = 6.0F * this.density;
         float level = (float)state.r();
         float scaledWidth = barWidth * level;
         Paint backgroundPaint;
         // Below 20 the background blinks on every other tick
         if (state.r() < 20.0D && this.tickCount % 2L != 0L) {
            backgroundPaint = this.lowPaint;
         } else {
            backgroundPaint = this.barPaint;
         }

         canvas.drawRect(left, top, left + barWidth, top + barHeight, backgroundPaint);
         // The fill width is barWidth × value / 100. In the example above, a value of 50 gives 150
         // px, so the fill ends at x = 918.
         canvas.drawRect(left, top, left + scaledWidth / 100.0F, top + barHeight, this.fillPaint);
         // The border is drawn last so it sits on top of both fills.
         canvas.drawRect(left, top, left + barWidth, top + barHeight, this.borderPaint);
      }

   }

   public void startTimer() {
      this.cancelTimer();
      this.timer = new Timer();
      TimerTask task = new TimerTask() {
         public void run() {
            // Uses postInvalidate because run() executes on the timer thread; onDraw then runs on
            // the UI thread.
            Dashboard.this.postInvalidate();
            ++Dashboard.this.tickCount;
         }
      };
      // The first tick fires at once and then every 200 ms, so each blink phase lasts 200 ms.
      this.timer.schedule(task, 0L, 200L);
   }
}
