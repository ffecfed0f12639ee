/*
 * Shows the title screen with the application's version name and a Play button that pushes a new
 * game screen onto the navigator's back stack.
 */
package com.bytedance.bdtracker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mesi.paperflight.R;

import mesi.paperflight.PaperFlightApplication;
import mesi.paperflight.activity.FragmentNavigator;

/**
 * The first screen: the title, the version and Play.
 */
public class j1 extends Fragment {
   public j1() {
      super(R.layout.fragment_title);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      TextView versionText = view.findViewById(R.id.versionText);
      // The version name is passed as the format argument of the version string resource.
      versionText.setText(this.getString(R.string.version, PaperFlightApplication.getVersionName()));
      view.findViewById(R.id.playButton).setOnClickListener(button ->
            ((FragmentNavigator)this.requireActivity()).showFragment(new i1(), true));
   }
}
