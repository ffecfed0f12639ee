/*
 * Shows the game over screen from the shared game's state. On view creation it reads the score and
 * passes it to the best-score store, which keeps the higher value and returns it. Play again
 * clears the navigator and then pushes a fresh game screen; Menu only clears.
 */
package com.bytedance.bdtracker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mesi.paperflight.R;

import mesi.paperflight.activity.FragmentNavigator;

/**
 * The game over screen over the game: the score and the best score, Play again and Menu.
 */
public class h1 extends Fragment {
   public h1() {
      super(R.layout.fragment_game_over);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      int score = v1.v().getScore();
      TextView scoreText = view.findViewById(R.id.scoreText);
      scoreText.setText(this.getString(R.string.score, score));
      TextView bestScoreText = view.findViewById(R.id.bestScoreText);
      // saveScore runs on every creation of this view and writes max(score, stored), so a score of
      // 3 against a stored 7 shows 7.
      bestScoreText.setText(this.getString(R.string.best_score, m1.b().saveScore(score)));
      FragmentNavigator navigator = (FragmentNavigator)this.requireActivity();
      view.findViewById(R.id.playAgainButton).setOnClickListener(button -> {
         // Clearing before pushing puts the new game screen on an emptied stack, and the screens
         // test expects one back stack entry afterwards.
         navigator.clear();
         navigator.showFragment(new i1(), true);
      });
      view.findViewById(R.id.menuButton).setOnClickListener(button -> navigator.clear());
   }
}
