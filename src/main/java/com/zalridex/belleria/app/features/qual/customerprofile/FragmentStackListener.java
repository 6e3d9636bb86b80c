package com.zalridex.belleria.app.features.qual.customerprofile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Forwards back stack changes to the static handler on the activity it was built with. The two
 * onBackStackChange* callbacks pass their arguments to the interface defaults unchanged.
 */
public final class FragmentStackListener implements FragmentManager.OnBackStackChangedListener {
   public final CustomerProfileCompletionActivity activity;

   public FragmentStackListener(CustomerProfileCompletionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
      FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
   }

   @Override
   public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
      FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop);
   }

   @Override
   public final void onBackStackChanged() {
      CustomerProfileCompletionActivity.onBackStackChanged(this.activity);
   }
}
