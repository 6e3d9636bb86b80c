/*
 * Binds the view_repayment_status_details layout to typed fields for a repayment summary: titles
 * and descriptions, a status icon and text, an amount, a payment-type card, and icons for
 * navigation, copying and loan-count info. The inflate methods build the tree and hand it to bind.
 * bind can also be called directly on an existing root. The holder is immutable once built. bind
 * returns it only when every required child is found, and otherwise throws an exception naming the
 * first missing id in lookup order.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ViewRepaymentStatusDetailsBinding implements ViewBinding {
    /**
     * Root view as passed to bind and cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView advancedAutoDataCard;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final ImageView noOfLoansInfo;

    @NonNull
    public final ImageView paymentDetailGotoImage;

    @NonNull
    public final ImageView paymentStatusIcon;

    @NonNull
    public final TextView paymentTypeCardText;

    @NonNull
    public final ConstraintLayout repaymentDetailsStateLayout;

    @NonNull
    public final TextView repaymentStatusAmountValue;

    @NonNull
    public final ConstraintLayout repaymentStatusDetails;

    @NonNull
    public final TextView repaymentStatusText;

    /**
     * Same object as rootView. bind assigns the cast root here instead of looking up a child, so
     * no separate view is required for this field.
     */
    @NonNull
    public final ConstraintLayout repaymentStatusView;

    /**
     * Guideline for the status view. It is looked up like any other child, so a layout without it
     * fails bind.
     */
    @NonNull
    public final Guideline repaymentStatusViewGuide;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final ImageView txnIdCopyImage;

    private ViewRepaymentStatusDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView advancedAutoDataCard, @NonNull TextView desc1, @NonNull TextView desc2,
            @NonNull ImageView noOfLoansInfo, @NonNull ImageView paymentDetailGotoImage,
            @NonNull ImageView paymentStatusIcon, @NonNull TextView paymentTypeCardText,
            @NonNull ConstraintLayout repaymentDetailsStateLayout,
            @NonNull TextView repaymentStatusAmountValue,
            @NonNull ConstraintLayout repaymentStatusDetails, @NonNull TextView repaymentStatusText,
            @NonNull ConstraintLayout repaymentStatusView,
            @NonNull Guideline repaymentStatusViewGuide, @NonNull TextView title1,
            @NonNull TextView title2, @NonNull ImageView txnIdCopyImage) {
        this.rootView = rootView;
        this.advancedAutoDataCard = advancedAutoDataCard;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.noOfLoansInfo = noOfLoansInfo;
        this.paymentDetailGotoImage = paymentDetailGotoImage;
        this.paymentStatusIcon = paymentStatusIcon;
        this.paymentTypeCardText = paymentTypeCardText;
        this.repaymentDetailsStateLayout = repaymentDetailsStateLayout;
        this.repaymentStatusAmountValue = repaymentStatusAmountValue;
        this.repaymentStatusDetails = repaymentStatusDetails;
        this.repaymentStatusText = repaymentStatusText;
        this.repaymentStatusView = repaymentStatusView;
        this.repaymentStatusViewGuide = repaymentStatusViewGuide;
        this.title1 = title1;
        this.title2 = title2;
        this.txnIdCopyImage = txnIdCopyImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRepaymentStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout attributes are dropped and the root
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRepaymentStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attachToRoot is false. Attaching
        // happens below, which means attachToParent true must come with a non-null parent.
        View root = inflater.inflate(R.layout.view_repayment_status_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRepaymentStatusDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the exception.
        // id always holds the id of the latest lookup, so the exception reports the one that
        // returned null.
        missingId: {
            // Lookups follow field order, which decides which id is reported when several are
            // absent. If desc2 and title1 are both missing, only desc2 is named.
            id = R.id.advanced_auto_data_card;
            CardView advancedAutoDataCard = ViewBindings.findChildViewById(rootView, id);
            if (advancedAutoDataCard == null) {
                break missingId;
            }

            id = R.id.desc1;
            TextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.no_of_loans_info;
            ImageView noOfLoansInfo = ViewBindings.findChildViewById(rootView, id);
            if (noOfLoansInfo == null) {
                break missingId;
            }

            id = R.id.payment_detail_goto_image;
            ImageView paymentDetailGotoImage = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailGotoImage == null) {
                break missingId;
            }

            id = R.id.payment_status_icon;
            ImageView paymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatusIcon == null) {
                break missingId;
            }

            id = R.id.payment_type_card_text;
            TextView paymentTypeCardText = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeCardText == null) {
                break missingId;
            }

            id = R.id.repayment_details_state_layout;
            // The child state layout and the details pane are looked up as separate
            // ConstraintLayouts and are distinct from the root.
            ConstraintLayout repaymentDetailsStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (repaymentDetailsStateLayout == null) {
                break missingId;
            }

            id = R.id.repayment_status_amount_value;
            TextView repaymentStatusAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (repaymentStatusAmountValue == null) {
                break missingId;
            }

            id = R.id.repayment_status_details;
            ConstraintLayout repaymentStatusDetails = ViewBindings.findChildViewById(rootView, id);
            if (repaymentStatusDetails == null) {
                break missingId;
            }

            id = R.id.repayment_status_text;
            TextView repaymentStatusText = ViewBindings.findChildViewById(rootView, id);
            if (repaymentStatusText == null) {
                break missingId;
            }

            // Assigned from the root rather than found by id, so no id is set and no null check is
            // needed. A failure after this point still reports the last id looked up.
            ConstraintLayout repaymentStatusView = (ConstraintLayout) rootView;

            // id is reset before each lookup, so the message never refers to the root assignment
            // above.
            id = R.id.repayment_status_view_guide;
            Guideline repaymentStatusViewGuide = ViewBindings.findChildViewById(rootView, id);
            if (repaymentStatusViewGuide == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.txn_id_copy_image;
            ImageView txnIdCopyImage = ViewBindings.findChildViewById(rootView, id);
            if (txnIdCopyImage == null) {
                break missingId;
            }

            // Both rootView and repaymentStatusView receive the same cast root, so the two fields
            // refer to one view.
            return new ViewRepaymentStatusDetailsBinding((ConstraintLayout) rootView,
                    advancedAutoDataCard, desc1, desc2, noOfLoansInfo, paymentDetailGotoImage,
                    paymentStatusIcon, paymentTypeCardText, repaymentDetailsStateLayout,
                    repaymentStatusAmountValue, repaymentStatusDetails, repaymentStatusText,
                    repaymentStatusView, repaymentStatusViewGuide, title1, title2, txnIdCopyImage);
        }
        // Reached only through a break. It converts id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
