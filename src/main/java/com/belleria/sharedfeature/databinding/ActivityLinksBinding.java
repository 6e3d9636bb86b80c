/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, so bind performs no child
 * lookups and just casts and stores the view.
 */
package com.belleria.sharedfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belleria.sharedfeature.R;

public final class ActivityLinksBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLinksBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLinksBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLinksBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent without attaching lets it supply layout params. attachToParent true
        // then adds the view, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_links, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityLinksBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException naming rootView, and a non-null view of another
        // class fails the cast.
        if (rootView != null) {
            return new ActivityLinksBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
