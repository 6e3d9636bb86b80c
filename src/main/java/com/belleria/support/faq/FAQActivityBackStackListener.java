package com.belleria.support.faq;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0;

/**
 * Only onBackStackChanged does work of its own; a and b hand their arguments on unchanged.
 */
public final class FAQActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final FAQActivity activity;

    public FAQActivityBackStackListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Fragment fragment, boolean b) {
        h0.a(this, fragment, b);
    }

    @Override
    public void b(Fragment fragment, boolean b) {
        h0.b(this, fragment, b);
    }

    @Override
    public final void onBackStackChanged() {
        // Every back stack change goes to FAQActivity's static handler, together with the activity
        // held here.
        FAQActivity.onBackStackChanged(activity);
    }
}
