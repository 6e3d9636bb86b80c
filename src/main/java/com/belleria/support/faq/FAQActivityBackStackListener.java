/*
 * Passes each fragment back-stack change on to a static handler on FAQActivity, handing it the
 * activity this listener was built with.
 */
package com.belleria.support.faq;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Only onBackStackChanged does work of its own; the other two hand their arguments on unchanged.
 */
public final class FAQActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final FAQActivity activity;

    public FAQActivityBackStackListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean b) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, b);
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean b) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, b);
    }

    @Override
    public final void onBackStackChanged() {
        // The handler is static and takes the activity as an argument, so the stored reference
        // decides which activity reacts to each back-stack change.
        FAQActivity.onBackStackChanged(activity);
    }
}
