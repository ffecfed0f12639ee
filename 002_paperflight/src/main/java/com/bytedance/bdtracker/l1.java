package com.bytedance.bdtracker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mesi.paperflight.R;

import mesi.paperflight.activity.FragmentNavigator;

/**
 * The pause screen over the game: Resume goes back to the game, Menu to the first screen.
 */
public class l1 extends Fragment {
   public l1() {
      super(R.layout.fragment_pause);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      FragmentNavigator navigator = (FragmentNavigator)this.requireActivity();
      // Popping the pause screen uncovers the game screen underneath, and the game runs again.
      view.findViewById(R.id.resumeButton).setOnClickListener(button -> navigator.pop());
      // Clearing the back stack leaves only the first screen.
      view.findViewById(R.id.menuButton).setOnClickListener(button -> navigator.clear());
   }
}
