/*
 * Binds the view_repayment_status_item layout to typed fields for one step in a status sequence: a
 * title, a status text, a description, an expected date, an icon, and connector views in a
 * separate pane. The two inflate methods create the tree and pass it to bind. bind checks every id
 * in turn, builds the immutable holder only when all are present, and otherwise throws an
 * exception naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ViewRepaymentStatusItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field keeps the capital S of its resource id, Status_item_titleText, and is used under
     * that exact name.
     */
    @NonNull
    public final TextView StatusItemTitleText;

    /**
     * Four connector views, bottom, middle, top and a top offset, are held as plain View because
     * only their View behaviour is exposed.
     */
    @NonNull
    public final View connectorStatusItemBottom;

    @NonNull
    public final View connectorStatusItemMiddle;

    @NonNull
    public final View connectorStatusItemTop;

    @NonNull
    public final View connectorStatusItemTopOffset;

    @NonNull
    public final TextView expectedDate;

    @NonNull
    public final ImageView imageStatusItemIcon;

    /**
     * Pane holding the connectors. It is separate from the detail pane below, and both are
     * children of the root.
     */
    @NonNull
    public final ConstraintLayout paneStatusConnectors;

    @NonNull
    public final ConstraintLayout paneStatusItemDetail;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView statusDescription;

    private ViewRepaymentStatusItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView StatusItemTitleText, @NonNull View connectorStatusItemBottom,
            @NonNull View connectorStatusItemMiddle, @NonNull View connectorStatusItemTop,
            @NonNull View connectorStatusItemTopOffset, @NonNull TextView expectedDate,
            @NonNull ImageView imageStatusItemIcon, @NonNull ConstraintLayout paneStatusConnectors,
            @NonNull ConstraintLayout paneStatusItemDetail, @NonNull TextView status,
            @NonNull TextView statusDescription) {
        this.rootView = rootView;
        this.StatusItemTitleText = StatusItemTitleText;
        this.connectorStatusItemBottom = connectorStatusItemBottom;
        this.connectorStatusItemMiddle = connectorStatusItemMiddle;
        this.connectorStatusItemTop = connectorStatusItemTop;
        this.connectorStatusItemTopOffset = connectorStatusItemTopOffset;
        this.expectedDate = expectedDate;
        this.imageStatusItemIcon = imageStatusItemIcon;
        this.paneStatusConnectors = paneStatusConnectors;
        this.paneStatusItemDetail = paneStatusItemDetail;
        this.status = status;
        this.statusDescription = statusDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRepaymentStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRepaymentStatusItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root's layout attributes are resolved against the parent
        // without attaching. The explicit addView below therefore needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_repayment_status_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRepaymentStatusItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each lookup stores its id before searching. A null result breaks out of the block with
        // that id still set, so the exception after the block names exactly the view that was not
        // found.
        missingId: {
            // Resource ids are matched exactly as declared, mixed casing included:
            // Status_item_titleText, connector_Status_item_top and pane_Status_connectors. An id
            // renamed only in the layout leaves the R.id reference here unresolved.
            id = R.id.Status_item_titleText;
            TextView StatusItemTitleText = ViewBindings.findChildViewById(rootView, id);
            if (StatusItemTitleText == null) {
                break missingId;
            }

            // The connector lookups run bottom, middle, top, then top offset. When several
            // connectors are absent, the earliest in this order is the one reported.
            id = R.id.connector_status_item_bottom;
            View connectorStatusItemBottom = ViewBindings.findChildViewById(rootView, id);
            if (connectorStatusItemBottom == null) {
                break missingId;
            }

            id = R.id.connector_status_item_middle;
            View connectorStatusItemMiddle = ViewBindings.findChildViewById(rootView, id);
            if (connectorStatusItemMiddle == null) {
                break missingId;
            }

            id = R.id.connector_Status_item_top;
            View connectorStatusItemTop = ViewBindings.findChildViewById(rootView, id);
            if (connectorStatusItemTop == null) {
                break missingId;
            }

            id = R.id.connector_status_item_top_offset;
            View connectorStatusItemTopOffset = ViewBindings.findChildViewById(rootView, id);
            if (connectorStatusItemTopOffset == null) {
                break missingId;
            }

            id = R.id.expected_date;
            TextView expectedDate = ViewBindings.findChildViewById(rootView, id);
            if (expectedDate == null) {
                break missingId;
            }

            id = R.id.image_status_item_icon;
            ImageView imageStatusItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageStatusItemIcon == null) {
                break missingId;
            }

            id = R.id.pane_Status_connectors;
            ConstraintLayout paneStatusConnectors = ViewBindings.findChildViewById(rootView, id);
            if (paneStatusConnectors == null) {
                break missingId;
            }

            id = R.id.pane_status_item_detail;
            ConstraintLayout paneStatusItemDetail = ViewBindings.findChildViewById(rootView, id);
            if (paneStatusItemDetail == null) {
                break missingId;
            }

            // A lookup by the status id may return only a descendant of the root, not the root
            // itself.
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_description;
            TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
            if (statusDescription == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups succeed. A
            // non-ConstraintLayout root with all children present fails with a ClassCastException.
            return new ViewRepaymentStatusItemBinding((ConstraintLayout) rootView,
                    StatusItemTitleText, connectorStatusItemBottom, connectorStatusItemMiddle,
                    connectorStatusItemTop, connectorStatusItemTopOffset, expectedDate,
                    imageStatusItemIcon, paneStatusConnectors, paneStatusItemDetail, status,
                    statusDescription);
        }
        // Converts the id from the failed lookup into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
