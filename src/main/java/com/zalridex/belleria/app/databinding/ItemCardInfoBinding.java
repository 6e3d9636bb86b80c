/*
 * Wraps the item_card_info layout, pairing a status image with one text view under a LinearLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind looks up both
 * children by ID, throws a NullPointerException naming the first missing one, and casts them into
 * the binding's fields.
 */
package com.zalridex.belleria.app.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemCardInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCardInfoStatus;

    @NonNull
    public final TextView txtCardInfo;

    /**
     * Private so bindings come only from bind, which guarantees both children were found before
     * this runs.
     */
    private ItemCardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCardInfoStatus,
                                @NonNull TextView txtCardInfo) {
        this.rootView = rootView;
        this.imgCardInfoStatus = imgCardInfoStatus;
        this.txtCardInfo = txtCardInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching is done separately so bind
        // receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.item_card_info, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardInfoBinding bind(@NonNull View rootView) {
        final Resources res = rootView.getResources();

        // Checked before txt_card_info, so if both are missing only img_card_info_status is named
        // in the exception.
        View imgCardInfoStatus = ViewBindings.findChildViewById(rootView, R.id.img_card_info_status);
        if (imgCardInfoStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.img_card_info_status)));
        }

        View txtCardInfo = ViewBindings.findChildViewById(rootView, R.id.txt_card_info);
        if (txtCardInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.txt_card_info)));
        }

        // The root must be a LinearLayout, the image an ImageView and the text a TextView; any
        // other type throws ClassCastException here.
        return new ItemCardInfoBinding((LinearLayout) rootView,
                (ImageView) imgCardInfoStatus,
                (TextView) txtCardInfo
        );
    }
}
