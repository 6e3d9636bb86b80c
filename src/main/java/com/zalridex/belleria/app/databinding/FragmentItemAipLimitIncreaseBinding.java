/*
 * Binds the views of the fragment_item_aip_limit_increase layout to typed final fields, so callers
 * do not repeat ID lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind resolves eleven child views by ID and then either builds the binding through the private
 * constructor or throws, naming the first ID it could not find. The only state is the set of
 * references captured once at bind time; nothing is looked up again later, so views swapped into
 * the hierarchy afterwards are not reflected in the fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class FragmentItemAipLimitIncreaseBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the passed view to FrameLayout,
     * so a layout whose root is another class fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnLrApprovedProceed;

    @NonNull
    public final MTViewFlipper flipperLoanResponse;

    @NonNull
    public final ImageView lrImgBankLogo;

    @NonNull
    public final ImageView lrImgWaitingLeft;

    @NonNull
    public final ImageView lrImgWaitingRight;

    @NonNull
    public final ProgressBar lrWaitingProgress;

    @NonNull
    public final TextView lrWaitingTipDetail;

    @NonNull
    public final TextView lrWaitingTipTitle;

    @NonNull
    public final LinearLayout paneLrSuccess;

    @NonNull
    public final FrameLayout paneSuccessButton;

    @NonNull
    public final TextView txtLrApprovedTitle;

    /**
     * Private, so every instance comes from bind after each child has been checked for null; the
     * constructor only stores the references it is given.
     */
    private FragmentItemAipLimitIncreaseBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnLrApprovedProceed, @NonNull MTViewFlipper flipperLoanResponse,
            @NonNull ImageView lrImgBankLogo, @NonNull ImageView lrImgWaitingLeft,
            @NonNull ImageView lrImgWaitingRight, @NonNull ProgressBar lrWaitingProgress,
            @NonNull TextView lrWaitingTipDetail, @NonNull TextView lrWaitingTipTitle,
            @NonNull LinearLayout paneLrSuccess, @NonNull FrameLayout paneSuccessButton,
            @NonNull TextView txtLrApprovedTitle) {
        this.rootView = rootView;
        this.btnLrApprovedProceed = btnLrApprovedProceed;
        this.flipperLoanResponse = flipperLoanResponse;
        this.lrImgBankLogo = lrImgBankLogo;
        this.lrImgWaitingLeft = lrImgWaitingLeft;
        this.lrImgWaitingRight = lrImgWaitingRight;
        this.lrWaitingProgress = lrWaitingProgress;
        this.lrWaitingTipDetail = lrWaitingTipDetail;
        this.lrWaitingTipTitle = lrWaitingTipTitle;
        this.paneLrSuccess = paneLrSuccess;
        this.paneSuccessButton = paneSuccessButton;
        this.txtLrApprovedTitle = txtLrApprovedTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentItemAipLimitIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that inflate returns the layout's own root, which bind
     * needs, rather than the parent; passing parent still lets the inflater build matching layout
     * params. When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentItemAipLimitIncreaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_aip_limit_increase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view that is already inflated, such as one inflated elsewhere by a fragment; the
     * view must be the layout root itself, not one of its children.
     */
    @NonNull
    public static FragmentItemAipLimitIncreaseBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below, naming its ID.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call while id still
        // holds the ID that failed. Checks run in the order written, so only the first missing
        // view is reported and the later ones are never looked up.
        missingId: {
            id = R.id.btn_lr_approved_proceed;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this ID. The result type is inferred from the assignment, so a view of another class
            // under the same ID fails here with ClassCastException rather than returning null.
            Button btnLrApprovedProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnLrApprovedProceed == null) {
                break missingId;
            }

            id = R.id.flipper_loan_response;
            MTViewFlipper flipperLoanResponse = ViewBindings.findChildViewById(rootView, id);
            if (flipperLoanResponse == null) {
                break missingId;
            }

            id = R.id.lr_img_bank_logo;
            ImageView lrImgBankLogo = ViewBindings.findChildViewById(rootView, id);
            if (lrImgBankLogo == null) {
                break missingId;
            }

            id = R.id.lr_img_waiting_left;
            ImageView lrImgWaitingLeft = ViewBindings.findChildViewById(rootView, id);
            if (lrImgWaitingLeft == null) {
                break missingId;
            }

            id = R.id.lr_img_waiting_right;
            ImageView lrImgWaitingRight = ViewBindings.findChildViewById(rootView, id);
            if (lrImgWaitingRight == null) {
                break missingId;
            }

            id = R.id.lr_waiting_progress;
            ProgressBar lrWaitingProgress = ViewBindings.findChildViewById(rootView, id);
            if (lrWaitingProgress == null) {
                break missingId;
            }

            id = R.id.lr_waiting_tip_detail;
            TextView lrWaitingTipDetail = ViewBindings.findChildViewById(rootView, id);
            if (lrWaitingTipDetail == null) {
                break missingId;
            }

            id = R.id.lr_waiting_tip_title;
            TextView lrWaitingTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (lrWaitingTipTitle == null) {
                break missingId;
            }

            id = R.id.pane_lr_success;
            LinearLayout paneLrSuccess = ViewBindings.findChildViewById(rootView, id);
            if (paneLrSuccess == null) {
                break missingId;
            }

            id = R.id.pane_success_button;
            FrameLayout paneSuccessButton = ViewBindings.findChildViewById(rootView, id);
            if (paneSuccessButton == null) {
                break missingId;
            }

            id = R.id.txt_lr_approved_title;
            TextView txtLrApprovedTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLrApprovedTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups have returned non-null views.
            return new FragmentItemAipLimitIncreaseBinding((FrameLayout) rootView,
                    btnLrApprovedProceed, flipperLoanResponse, lrImgBankLogo, lrImgWaitingLeft,
                    lrImgWaitingRight, lrWaitingProgress, lrWaitingTipDetail, lrWaitingTipTitle,
                    paneLrSuccess, paneSuccessButton, txtLrApprovedTitle);
        }
        // Turns the numeric ID into its resource name in package:type/entry form. For example, if
        // the button is found but the flipper is not, id is R.id.flipper_loan_response and the
        // message ends with a name ending in id/flipper_loan_response.
        String missingId = rootView.getResources().getResourceName(id);
        // Every child is required, so an absent view is reported as an error here instead of
        // leaving a null field in the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
