/*
 * TextView that applies TypefaceHelper's font in both constructors. The one-argument form passes
 * no attributes and so gets Roboto-Thin, except in edit mode.
 */
package mesi.paperflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
   public CustomTextView(Context context) {
      super(context);
      TypefaceHelper.applyTypeface(context, this, null);
   }

   public CustomTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypefaceHelper.applyTypeface(context, this, attrs);
   }
}
