package com.zalridex.belleria.app.features.qual.customerprofile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0;

/**
 * Forwards back stack changes to the static handler on the activity it was built with. a and b
 * pass their arguments to h0 unchanged.
 */
public final class FragmentStackListener implements FragmentManager.OnBackStackChangedListener {
   public final CustomerProfileCompletionActivity activity;

   public FragmentStackListener(CustomerProfileCompletionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(Fragment fragment, boolean pop) {
      h0.a(this, fragment, pop);
   }

   @Override
   public void b(Fragment fragment, boolean pop) {
      h0.b(this, fragment, pop);
   }

   @Override
   public final void onBackStackChanged() {
      CustomerProfileCompletionActivity.onBackStackChanged(this.activity);
   }
}
