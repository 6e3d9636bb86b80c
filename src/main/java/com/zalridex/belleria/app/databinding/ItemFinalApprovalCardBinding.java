/*
 * Looks up the views of the item_final_approval_card layout by id and holds them as typed,
 * non-null public fields, so callers reach child views without repeated findViewById calls.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass an already inflated root straight to bind. bind checks the ids one after another
 * and builds the object only when all eighteen are present. The first missing id is turned into
 * its resource name and thrown as a NullPointerException. Once built, the object holds only final
 * references and keeps no other state.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Final, and built only through bind because the constructor is private, so an instance exists
 * only after every listed child was found.
 */
public final class ItemFinalApprovalCardBinding implements ViewBinding {
    /**
     * The inflated root, cast to FrameLayout in bind; it is reached only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is set once in the constructor from a lookup in bind, and bind
     * builds nothing until that lookup succeeded, so none of them is null on a built instance.
     */
    @NonNull
    public final LinearLayout applicationStatusESignForm;

    @NonNull
    public final Button btnApplicationESignForm;

    @NonNull
    public final Button btnApplicationStatus;

    @NonNull
    public final ImageButton btnInteractiveShare;

    @NonNull
    public final Button btnLrApprovedProceed;

    /**
     * Typed as plain View, so this id matches whatever view class the layout gives it; every other
     * field's declared class must match the layout's view, since the assignment in bind casts the
     * found view to it and throws ClassCastException otherwise.
     */
    @NonNull
    public final View dividerSupportChat;

    /**
     * Declared with the app's own MTViewFlipper class, so the layout must use that class or a
     * subclass for this id for the cast in bind to succeed.
     */
    @NonNull
    public final MTViewFlipper flipperLoanResponse;

    @NonNull
    public final ImageView imgLrOnhold;

    @NonNull
    public final TextView lrApprovedAmount;

    @NonNull
    public final TextView lrApprovedRupeeSymbol;

    @NonNull
    public final ImageView lrItemOnholdIcon;

    @NonNull
    public final FrameLayout paneApplicationStatus;

    @NonNull
    public final LinearLayout paneLrOnhold;

    @NonNull
    public final LinearLayout paneLrSuccess;

    @NonNull
    public final FrameLayout paneSuccessButton;

    @NonNull
    public final TextView txtKycProgressCardContact;

    @NonNull
    public final TextView txtLrApprovedTitle;

    @NonNull
    public final TextView txtLrOnholdTitle;

    /**
     * Only called from bind after all lookups passed; it stores the references one by one, and its
     * parameter order must stay in step with the argument order of the call in bind.
     */
    private ItemFinalApprovalCardBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout applicationStatusESignForm,
            @NonNull Button btnApplicationESignForm, @NonNull Button btnApplicationStatus,
            @NonNull ImageButton btnInteractiveShare, @NonNull Button btnLrApprovedProceed,
            @NonNull View dividerSupportChat, @NonNull MTViewFlipper flipperLoanResponse,
            @NonNull ImageView imgLrOnhold, @NonNull TextView lrApprovedAmount,
            @NonNull TextView lrApprovedRupeeSymbol, @NonNull ImageView lrItemOnholdIcon,
            @NonNull FrameLayout paneApplicationStatus, @NonNull LinearLayout paneLrOnhold,
            @NonNull LinearLayout paneLrSuccess, @NonNull FrameLayout paneSuccessButton,
            @NonNull TextView txtKycProgressCardContact, @NonNull TextView txtLrApprovedTitle,
            @NonNull TextView txtLrOnholdTitle) {
        this.rootView = rootView;
        this.applicationStatusESignForm = applicationStatusESignForm;
        this.btnApplicationESignForm = btnApplicationESignForm;
        this.btnApplicationStatus = btnApplicationStatus;
        this.btnInteractiveShare = btnInteractiveShare;
        this.btnLrApprovedProceed = btnLrApprovedProceed;
        this.dividerSupportChat = dividerSupportChat;
        this.flipperLoanResponse = flipperLoanResponse;
        this.imgLrOnhold = imgLrOnhold;
        this.lrApprovedAmount = lrApprovedAmount;
        this.lrApprovedRupeeSymbol = lrApprovedRupeeSymbol;
        this.lrItemOnholdIcon = lrItemOnholdIcon;
        this.paneApplicationStatus = paneApplicationStatus;
        this.paneLrOnhold = paneLrOnhold;
        this.paneLrSuccess = paneLrSuccess;
        this.paneSuccessButton = paneSuccessButton;
        this.txtKycProgressCardContact = txtKycProgressCardContact;
        this.txtLrApprovedTitle = txtLrApprovedTitle;
        this.txtLrOnholdTitle = txtLrOnholdTitle;
    }

    /**
     * Meets ViewBinding by returning the root with its narrower FrameLayout type, so callers can
     * treat it as a FrameLayout without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the layout_ attributes on the root element are not
     * turned into LayoutParams until the caller adds the root to a container.
     */
    @NonNull
    public static ItemFinalApprovalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinalApprovalCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here even when attaching is asked for: parent only supplies
        // LayoutParams for the root, and attaching is done by the addView call below.
        View root = inflater.inflate(R.layout.item_final_approval_card, parent, false);
        // With attachToParent true, a null parent reaches addView and throws NullPointerException;
        // with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemFinalApprovalCardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the id whose
        // lookup just failed, which the error message needs.
        int id;
        // Each step assigns id before the lookup and breaks out on null, so the first absent view
        // ends the search; e.g. if only btn_application_status were absent, the two lookups before
        // it succeed, id is left at R.id.btn_application_status and the remaining fifteen are
        // never looked up.
        missingId: {
            id = R.id.application_status_e_sign_form;
            // findChildViewById searches the children under rootView, not rootView itself, and
            // returns null for every id when rootView is not a ViewGroup; the result is cast to
            // LinearLayout on assignment.
            LinearLayout applicationStatusESignForm = ViewBindings.findChildViewById(rootView, id);
            if (applicationStatusESignForm == null) {
                break missingId;
            }

            id = R.id.btn_application_e_sign_form;
            Button btnApplicationESignForm = ViewBindings.findChildViewById(rootView, id);
            if (btnApplicationESignForm == null) {
                break missingId;
            }

            id = R.id.btn_application_status;
            Button btnApplicationStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnApplicationStatus == null) {
                break missingId;
            }

            id = R.id.btn_interactive_share;
            ImageButton btnInteractiveShare = ViewBindings.findChildViewById(rootView, id);
            if (btnInteractiveShare == null) {
                break missingId;
            }

            id = R.id.btn_lr_approved_proceed;
            Button btnLrApprovedProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnLrApprovedProceed == null) {
                break missingId;
            }

            id = R.id.divider_support_chat;
            View dividerSupportChat = ViewBindings.findChildViewById(rootView, id);
            if (dividerSupportChat == null) {
                break missingId;
            }

            id = R.id.flipper_loan_response;
            MTViewFlipper flipperLoanResponse = ViewBindings.findChildViewById(rootView, id);
            if (flipperLoanResponse == null) {
                break missingId;
            }

            id = R.id.img_lr_onhold;
            ImageView imgLrOnhold = ViewBindings.findChildViewById(rootView, id);
            if (imgLrOnhold == null) {
                break missingId;
            }

            id = R.id.lr_approved_amount;
            TextView lrApprovedAmount = ViewBindings.findChildViewById(rootView, id);
            if (lrApprovedAmount == null) {
                break missingId;
            }

            id = R.id.lr_approved_rupee_symbol;
            TextView lrApprovedRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
            if (lrApprovedRupeeSymbol == null) {
                break missingId;
            }

            id = R.id.lr_item_onhold_icon;
            ImageView lrItemOnholdIcon = ViewBindings.findChildViewById(rootView, id);
            if (lrItemOnholdIcon == null) {
                break missingId;
            }

            id = R.id.pane_application_status;
            FrameLayout paneApplicationStatus = ViewBindings.findChildViewById(rootView, id);
            if (paneApplicationStatus == null) {
                break missingId;
            }

            id = R.id.pane_lr_onhold;
            LinearLayout paneLrOnhold = ViewBindings.findChildViewById(rootView, id);
            if (paneLrOnhold == null) {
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

            id = R.id.txt_kyc_progress_card_contact;
            TextView txtKycProgressCardContact = ViewBindings.findChildViewById(rootView, id);
            if (txtKycProgressCardContact == null) {
                break missingId;
            }

            id = R.id.txt_lr_approved_title;
            TextView txtLrApprovedTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLrApprovedTitle == null) {
                break missingId;
            }

            id = R.id.txt_lr_onhold_title;
            TextView txtLrOnholdTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLrOnholdTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned a view; the root is cast to
            // FrameLayout only here, so a root of another class fails with ClassCastException
            // after every child was found.
            return new ItemFinalApprovalCardBinding((FrameLayout) rootView,
                    applicationStatusESignForm, btnApplicationESignForm, btnApplicationStatus,
                    btnInteractiveShare, btnLrApprovedProceed, dividerSupportChat,
                    flipperLoanResponse, imgLrOnhold, lrApprovedAmount, lrApprovedRupeeSymbol,
                    lrItemOnholdIcon, paneApplicationStatus, paneLrOnhold, paneLrSuccess,
                    paneSuccessButton, txtKycProgressCardContact, txtLrApprovedTitle,
                    txtLrOnholdTitle);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into its
        // package:type/name form so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A root without btn_lr_approved_proceed, for example, fails here with a message ending in
        // that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
