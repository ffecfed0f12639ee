package mesi.paperflight.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceHelper {
   public static Typeface getTypeface(Context context, AttributeSet attrs) {
      if (attrs == null) {
         return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
      } else {
         // Bold selects Roboto-Light. Anything else, including an absent attribute
         // (-1), selects Roboto-Thin. A new Typeface is loaded from assets on each call.
         int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", -1);
         return textStyle != Typeface.BOLD ? Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf") : Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
      }
   }

   public static void applyTypeface(Context context, TextView view, AttributeSet attrs) {
      // The layout editor preview skips the asset font.
      if (!view.isInEditMode()) {
         view.setTypeface(getTypeface(context, attrs));
      }

   }
}
