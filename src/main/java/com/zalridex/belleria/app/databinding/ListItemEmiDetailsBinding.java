/*
 * Binds one row of an EMI list: a FrameLayout root holding a tag pane with an image and a text,
 * EMI id, EMI amount and channel partner texts, and a next-button image. Either inflate overload
 * loads the row layout and delegates to bind. bind resolves the seven children in a fixed order
 * before building the holder, whose fields are all final, or throws naming the first id it could
 * not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ListItemEmiDetailsBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgTransactionListTag;

    /**
     * Typed as ImageView, so the assignment in bind accepts any ImageView subclass, such as
     * ImageButton, at this id.
     */
    @NonNull
    public final ImageView nextButton;

    /**
     * The tag image and tag text are looked up from the root, not from this pane, so the lookups
     * do not depend on where they sit under it.
     */
    @NonNull
    public final RelativeLayout paneTransactionTagListItem;

    @NonNull
    public final TextView txtChannelPartner;

    @NonNull
    public final TextView txtEmiAmount;

    @NonNull
    public final TextView txtEmiId;

    @NonNull
    public final TextView txtTransactionListTag;

    private ListItemEmiDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgTransactionListTag, @NonNull ImageView nextButton,
            @NonNull RelativeLayout paneTransactionTagListItem,
            @NonNull TextView txtChannelPartner, @NonNull TextView txtEmiAmount,
            @NonNull TextView txtEmiId, @NonNull TextView txtTransactionListTag) {
        this.rootView = rootView;
        this.imgTransactionListTag = imgTransactionListTag;
        this.nextButton = nextButton;
        this.paneTransactionTagListItem = paneTransactionTagListItem;
        this.txtChannelPartner = txtChannelPartner;
        this.txtEmiAmount = txtEmiAmount;
        this.txtEmiId = txtEmiId;
        this.txtTransactionListTag = txtTransactionListTag;
    }

    /**
     * Returns the FrameLayout cast in bind; a holder that keeps this binding can reach every child
     * without another lookup.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEmiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEmiDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For a list row, pass the list as parent with attachToParent false; the parent then
        // supplies only layout params, and the list itself adds the row.
        View root = inflater.inflate(R.layout.list_item_emi_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEmiDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Lookups run in field order, and the first null breaks out with id naming it; a row
        // without txt_emi_amount passes the first four lookups and then throws for txt_emi_amount.
        missingId: {
            id = R.id.img_transaction_list_tag;
            ImageView imgTransactionListTag = ViewBindings.findChildViewById(rootView, id);
            if (imgTransactionListTag == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pane_transaction_tag_list_item;
            RelativeLayout paneTransactionTagListItem = ViewBindings.findChildViewById(rootView, id);
            if (paneTransactionTagListItem == null) {
                break missingId;
            }

            id = R.id.txt_channel_partner;
            TextView txtChannelPartner = ViewBindings.findChildViewById(rootView, id);
            if (txtChannelPartner == null) {
                break missingId;
            }

            id = R.id.txt_emi_amount;
            TextView txtEmiAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtEmiAmount == null) {
                break missingId;
            }

            id = R.id.txt_emi_id;
            TextView txtEmiId = ViewBindings.findChildViewById(rootView, id);
            if (txtEmiId == null) {
                break missingId;
            }

            id = R.id.txt_transaction_list_tag;
            TextView txtTransactionListTag = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionListTag == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens last; getRoot later returns this same object.
            return new ListItemEmiDetailsBinding((FrameLayout) rootView, imgTransactionListTag,
                    nextButton, paneTransactionTagListItem, txtChannelPartner, txtEmiAmount,
                    txtEmiId, txtTransactionListTag);
        }
        // The message carries only the first missing name, so after fixing one id a later missing
        // id can still fail on the next bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
