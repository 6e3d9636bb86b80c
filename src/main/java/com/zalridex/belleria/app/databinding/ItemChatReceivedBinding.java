/*
 * Wraps the item_chat_received layout, a FrameLayout root holding one TextView. The inflate
 * overloads build the tree and hand it to bind. bind finds the text view by ID or throws a
 * NullPointerException naming the missing resource, then stores both views in the binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemChatReceivedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txtInteractiveItemPrimary;

    private ItemChatReceivedBinding(@NonNull FrameLayout rootView,
                                    @NonNull TextView txtInteractiveItemPrimary) {
        this.rootView = rootView;
        this.txtInteractiveItemPrimary = txtInteractiveItemPrimary;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and lacks parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as this layout's root, which
        // bind needs as its FrameLayout.
        View root = inflater.inflate(R.layout.item_chat_received, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatReceivedBinding bind(@NonNull View rootView) {
        int id = R.id.txt_interactive_item_primary;
        // Casting happens before the null check, so a non-TextView under this ID throws
        // ClassCastException, while an absent one falls through to the NullPointerException below.
        TextView txtInteractiveItemPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtInteractiveItemPrimary == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException after the child
        // lookup has already succeeded.
        return new ItemChatReceivedBinding((FrameLayout) rootView, txtInteractiveItemPrimary);
    }
}
