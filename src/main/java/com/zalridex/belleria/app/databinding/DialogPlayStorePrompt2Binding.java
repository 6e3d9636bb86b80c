/*
 * Wraps the dialog_play_store_prompt_2 layout, whose only bound view is its LinearLayout root.
 * inflate builds the tree and bind casts and stores the root without looking up any children.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.R;

public final class DialogPlayStorePrompt2Binding {

    @NonNull
    private final LinearLayout rootView;

    private DialogPlayStorePrompt2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlayStorePrompt2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayStorePrompt2Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately because inflating with attach true returns the parent, not
        // this root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_play_store_prompt_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlayStorePrompt2Binding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and be stored, since casting
        // null succeeds.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogPlayStorePrompt2Binding((LinearLayout) rootView);
    }
}
