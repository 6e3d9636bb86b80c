/*
 * Wraps the item_chat_loading layout, whose FrameLayout root holds a single AppCompatImageView.
 * The inflate overloads create the tree and pass it to bind, which finds that image by ID or
 * throws a NullPointerException naming the missing resource. getRoot then returns the FrameLayout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemChatLoadingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imgLoading;

    private ItemChatLoadingBinding(@NonNull FrameLayout rootView,
                                   @NonNull AppCompatImageView imgLoading) {
        this.rootView = rootView;
        this.imgLoading = imgLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root itself.
        View root = inflater.inflate(R.layout.item_chat_loading, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatLoadingBinding bind(@NonNull View rootView) {
        // The ID is held in a local so the same value drives both the lookup and the resource name
        // in the error message.
        int id = R.id.img_loading;
        // The cast happens before the null check: a null result casts fine and reaches the check,
        // but a view of another type throws ClassCastException first.
        AppCompatImageView imgLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgLoading == null) {
            // Resources are fetched only on this failure path.
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemChatLoadingBinding((FrameLayout) rootView, imgLoading);
    }
}
