/*
 * Binds the item_foreclosure_query layout, whose ConstraintLayout root is itself exposed as
 * containerQuery next to two TextViews found by id. inflate creates the layout and calls bind;
 * bind casts the root, looks up both text views and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemForeclosureQueryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind takes both from the one root view; changes
     * through either reference affect the same view.
     */
    @NonNull
    public final ConstraintLayout containerQuery;

    @NonNull
    public final TextView txtQueryDetail;

    @NonNull
    public final TextView txtQueryTitle;

    private ItemForeclosureQueryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerQuery, @NonNull TextView txtQueryDetail,
            @NonNull TextView txtQueryTitle) {
        this.rootView = rootView;
        this.containerQuery = containerQuery;
        this.txtQueryDetail = txtQueryDetail;
        this.txtQueryTitle = txtQueryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForeclosureQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForeclosureQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams because inflation never attaches; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_foreclosure_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForeclosureQueryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast first and needs no lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException here before any child is checked; this step cannot break
            // out, so id needs no value for it.
            ConstraintLayout containerQuery = (ConstraintLayout) rootView;

            id = R.id.txt_query_detail;
            TextView txtQueryDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtQueryDetail == null) {
                break missingId;
            }

            id = R.id.txt_query_title;
            TextView txtQueryTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtQueryTitle == null) {
                break missingId;
            }

            // The same root is passed twice, as rootView and as containerQuery.
            return new ItemForeclosureQueryBinding((ConstraintLayout) rootView, containerQuery,
                    txtQueryDetail, txtQueryTitle);
        }
        // id holds txt_query_detail or txt_query_title here, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
