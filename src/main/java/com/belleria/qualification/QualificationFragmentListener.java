package com.belleria.qualification;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0;

/**
 * Keeps the activity's toolbar title in step with its fragment back stack.
 */
public final class QualificationFragmentListener implements FragmentManager.OnBackStackChangedListener {

    public final UserProfileQualificationActivity activity;

    public QualificationFragmentListener(UserProfileQualificationActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void c() {
        UserProfileQualificationActivity.updateToolbarTitle(activity);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public /* synthetic */ void a(Fragment fragment, boolean z10) {
        h0.a(this, fragment, z10);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public /* synthetic */ void b(Fragment fragment, boolean z10) {
        h0.b(this, fragment, z10);
    }
}
