/*
 * Starts the game screen. On view creation it resets the shared game and makes game over push the
 * game over screen on the UI thread. It then gives the GLES 2 view a renderer whose ready callback
 * sets the game running. Resume and pause pass on to the GL view and the dashboard's timer.
 */
package com.bytedance.bdtracker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mesi.paperflight.R;

import mesi.paperflight.activity.FragmentNavigator;
import mesi.paperflight.dashboard.Dashboard;
import mesi.paperflight.view.GameRenderer;
import mesi.paperflight.view.GameView;

/**
 * The game screen: the GameView with the Dashboard over it. Opening it starts a new game, which
 * runs once the renderer is ready.
 */
public class i1 extends Fragment {
   private Dashboard dashboard;
   private GameView gameView;

   public i1() {
      super(R.layout.fragment_game);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      v1 game = v1.v();
      game.newGame();
      // The listener runs on the GL thread, so the fragment change is posted to the view; isAdded
      // skips it if this screen has been removed by then.
      game.setGameOverListener(() -> view.post(() -> {
         if (this.isAdded()) {
            ((FragmentNavigator)this.requireActivity()).showFragment(new h1(), true);
         }
      }));
      GameRenderer renderer = new GameRenderer(this.requireContext());
      // newGame leaves running false, so no frame plays until the renderer reports ready.
      renderer.setReadyListener(() -> game.a(true));
      this.dashboard = view.findViewById(R.id.dashboard);
      this.gameView = view.findViewById(R.id.gameView);
      this.gameView.setEGLContextClientVersion(2);
      this.gameView.setRenderer(renderer);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.gameView.onResume();
      this.dashboard.startTimer();
   }

   @Override
   public void onPause() {
      super.onPause();
      this.gameView.onPause();
      this.dashboard.cancelTimer();
   }
}
