/*
 * Binds a FAQ media card: a CardView root holding one MediaView. inflate builds the card and calls
 * bind. bind looks up the MediaView by id and wraps it with the root.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.belleria.support.R;
import com.belleria.support.faq.view.MediaView;

public final class LayoutFaqMediaItemBinding {
    @NonNull
    public final MediaView mediaLayout;
    @NonNull
    private final CardView rootView;

    private LayoutFaqMediaItemBinding(@NonNull CardView rootView, @NonNull MediaView mediaLayout) {
        this.rootView = rootView;
        this.mediaLayout = mediaLayout;
    }

    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFaqMediaItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFaqMediaItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent only sets layout params. When attachToParent is true the card is
        // added next, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_faq_media_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutFaqMediaItemBinding bind(@NonNull View view) {
        // With a single required child, the exception below can only name the resource of
        // media_layout.
        int i = R.id.media_layout;
        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, i);
        if (mediaView != null) {
            // The cast is reached only when the MediaView exists, and a root that is not a
            // CardView then raises ClassCastException.
            return new LayoutFaqMediaItemBinding((CardView) view, mediaView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
