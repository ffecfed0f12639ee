/*
 * Hosts screens as fragments inside mainFrameLayout and handles navigation for them through
 * FragmentNavigator. On a fresh start it asks for phone-state and storage permissions on API 23
 * and above, shows j1 as the root screen without a back stack entry, and initialises ADManager,
 * which is then told about each pause and resume. Fragments are tagged and back-stack-named by
 * their class name, so pop() can read the top entry and decide whether Back pops, is ignored, or
 * pushes another screen.
 */
package mesi.paperflight.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.apptutti.ad.ADManager;
import com.apptutti.ad.SuperADPayListener;
import com.bytedance.bdtracker.h1;
import com.bytedance.bdtracker.i1;
import com.bytedance.bdtracker.j1;
import com.bytedance.bdtracker.l1;
import com.bytedance.bdtracker.v1;
import com.mesi.paperflight.R;

public class MainActivity extends FragmentActivity implements FragmentNavigator {
   public String[] permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

   /**
    * Registers this activity with ADManager; every callback in the listener is empty, so ad events
    * trigger nothing in this class.
    */
   private void initAds() {
      ADManager.getInstance().init(this, new SuperADPayListener() {
         public void DisableADButton() {
         }

         public void VideoAdsCallBack() {
         }

         public void VideoAdsLoadSuccess() {
         }
      });
   }

   @Override
   public void showFragment(Fragment fragment, boolean addToBackStack) {
      // A back-stack push adds the fragment over the current one, so the one below is kept and
      // comes back on pop. Otherwise the current fragment is replaced. Any exception, such as a
      // commit after the state was saved, is printed and then dropped.
      try {
         // The class name is used as both the tag and the back stack name, and pop() matches
         // entries by it.
         String name = fragment.getClass().getName();
         FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
         if (addToBackStack) {
            transaction.add(R.id.mainFrameLayout, fragment, name);
         } else {
            transaction.replace(R.id.mainFrameLayout, fragment, name);
         }

         if (addToBackStack) {
            transaction.addToBackStack(name);
         }

         transaction.commit();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   protected void attachBaseContext(Context context) {
      super.attachBaseContext(context);
   }

   @Override
   public void clear() {
      // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
      this.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
   }

   /**
    * Back is handled entirely by pop(); super is not called, so the default Back behaviour never
    * runs.
    */
   public void onBackPressed() {
      this.pop();
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         ActivityCompat.requestPermissions(this, this.permissions, 111);
      }

      // After recreation the fragment manager restores its own fragments, so the root is only
      // added on a fresh start and is never duplicated.
      if (savedInstanceState == null) {
         // Replaced without a back stack entry, so Back on this root screen finishes the activity.
         this.showFragment(new j1(), false);
      }

      this.initAds();
   }

   public void onPause() {
      super.onPause();
      ADManager.getInstance().onPause(this);
   }

   /**
    * Results are only passed to super; nothing here responds to a denied permission.
    */
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   public void onResume() {
      super.onResume();
      ADManager.getInstance().onResume(this);
   }

   protected void onStart() {
      super.onStart();
   }

   protected void onStop() {
      super.onStop();
   }

   @Override
   public void pop() {
      // The top entry decides the outcome. For i1 it calls v1.v().a(false) and pushes l1, leaving
      // i1 in place. For l1 it calls v1.v().a(true) and then pops. For h1, Back does nothing. Any
      // other entry, or an empty stack, simply pops.
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      if (fragmentManager.getBackStackEntryCount() > 0) {
         String topName = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
         if (topName.equalsIgnoreCase(i1.class.getName())) {
            v1.v().a(false);
            this.showFragment(new l1(), true);
            return;
         }

         if (topName.equalsIgnoreCase(l1.class.getName())) {
            v1.v().a(true);
         } else if (topName.equalsIgnoreCase(h1.class.getName())) {
            return;
         }
      }

      // popBackStackImmediate returns false when there is no entry to pop, for example when only
      // the root j1 is showing, and then the activity finishes.
      if (!this.getSupportFragmentManager().popBackStackImmediate()) {
         this.finish();
      }

   }
}
