/*
 * Wraps the dialog_play_store_prompt layout and binds only its LinearLayout root. No child IDs are
 * required, so bind succeeds for any LinearLayout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.R;

public final class DialogPlayStorePromptBinding {

    @NonNull
    private final LinearLayout rootView;

    private DialogPlayStorePromptBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlayStorePromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayStorePromptBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Adding happens below so that bind receives
        // the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_play_store_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlayStorePromptBinding bind(@NonNull View rootView) {
        // Catches null early, because the cast below would otherwise let a null root through
        // unnoticed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogPlayStorePromptBinding((LinearLayout) rootView);
    }
}
