/*
 * Passes each back-stack change from a fragment manager to the activity it was built with, so the
 * activity can refresh its toolbar title after fragments are pushed or popped. The start and
 * commit callbacks keep the interface's default handling.
 */
package com.belleria.qualification;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class QualificationFragmentListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * Set once in the constructor; every back-stack change calls into this activity.
     */
    public final UserProfileQualificationActivity activity;

    public QualificationFragmentListener(UserProfileQualificationActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        // Runs after the change has been applied, so the title is worked out from the back stack
        // as it now stands.
        activity.updateToolbarTitle();
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public /* synthetic */ void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public /* synthetic */ void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop);
    }
}
