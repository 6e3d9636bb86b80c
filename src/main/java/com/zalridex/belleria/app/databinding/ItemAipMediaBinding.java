/*
 * Wraps the item_aip_media layout so callers get its media view, content pane and two text views
 * as typed fields without looking them up again. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by ID, throws NullPointerException naming
 * the first ID it cannot find, and casts each match to its field type. The root must be a
 * FrameLayout, and it also fills cardAip, so that field and getRoot return the same object.
 */
package com.zalridex.belleria.app.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;

public final class ItemAipMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the root for both arguments; changing
     * this view changes what getRoot returns.
     */
    @NonNull
    public final FrameLayout cardAip;

    @NonNull
    public final MediaView mediaAip;

    @NonNull
    public final LinearLayout paneContentItemview;

    @NonNull
    public final TextView txtAipMediaDescription;

    @NonNull
    public final TextView txtAipMediaTitle;

    private ItemAipMediaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardAip,
                                @NonNull MediaView mediaAip, @NonNull LinearLayout paneContentItemview,
                                @NonNull TextView txtAipMediaDescription, @NonNull TextView txtAipMediaTitle) {
        this.rootView = rootView;
        this.cardAip = cardAip;
        this.mediaAip = mediaAip;
        this.paneContentItemview = paneContentItemview;
        this.txtAipMediaDescription = txtAipMediaDescription;
        this.txtAipMediaTitle = txtAipMediaTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAipMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes from XML are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAipMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params built from it. Attaching is
        // left false here and done by hand below, because with attachToRoot true inflate would
        // return the parent, not the layout's own root that bind needs.
        View root = inflater.inflate(R.layout.item_aip_media, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAipMediaBinding bind(@NonNull View rootView) {
        final Resources res = rootView.getResources();
        // The root itself must be a FrameLayout; any other type throws ClassCastException here,
        // before any child lookup runs.
        final FrameLayout cardAip = (FrameLayout) rootView;

        // Lookups run in field order and stop at the first miss. If both media_aip and
        // pane_content_itemview are absent, the exception names only media_aip.
        View mediaAip = ViewBindings.findChildViewById(rootView, R.id.media_aip);
        if (mediaAip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.media_aip)));
        }

        View paneContentItemview = ViewBindings.findChildViewById(rootView, R.id.pane_content_itemview);
        if (paneContentItemview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.pane_content_itemview)));
        }

        View txtAipMediaDescription = ViewBindings.findChildViewById(rootView, R.id.txt_aip_media_description);
        if (txtAipMediaDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.txt_aip_media_description)));
        }

        View txtAipMediaTitle = ViewBindings.findChildViewById(rootView, R.id.txt_aip_media_title);
        if (txtAipMediaTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.txt_aip_media_title)));
        }

        // The casts run only after every null check has passed. A child found under the right ID
        // but of another type throws ClassCastException here.
        return new ItemAipMediaBinding(cardAip, cardAip,
                (MediaView) mediaAip,
                (LinearLayout) paneContentItemview,
                (TextView) txtAipMediaDescription,
                (TextView) txtAipMediaTitle
        );
    }
}
