/*
 * Navigation contract: show a fragment, pop one screen, or clear the back stack.
 */
package mesi.paperflight.activity;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
   void clear();

   void pop();

   void showFragment(Fragment fragment, boolean addToBackStack);
}
