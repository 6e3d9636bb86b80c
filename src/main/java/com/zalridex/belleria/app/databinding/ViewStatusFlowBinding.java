/*
 * Binds the view_status_flow layout, whose root LinearLayout is also exposed as paneStatusItems.
 * bind needs no child lookups, so it fails only on a null or non-LinearLayout root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class ViewStatusFlowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout paneStatusItems;

    private ViewStatusFlowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout paneStatusItems) {
        this.rootView = rootView;
        this.paneStatusItems = paneStatusItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatusFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatusFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_status_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatusFlowBinding bind(@NonNull View rootView) {
        // Explicit check, because bind does no lookup on rootView that would fail first on null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The pane is the root itself, so paneStatusItems and getRoot return the same view.
        LinearLayout paneStatusItems = (LinearLayout) rootView;

        return new ViewStatusFlowBinding((LinearLayout) rootView, paneStatusItems);
    }
}
