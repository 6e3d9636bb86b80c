/*
 * Wraps one inflated bank-info layout and exposes its sixteen required child views as final
 * fields, so callers skip repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up every child by ID and builds the instance through the private constructor. A layout
 * missing any expected ID fails at once with an exception naming that ID, so a constructed binding
 * never holds a null view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Instances come only from bind, since the constructor is private, and each public field is set
 * once and never reassigned.
 */
public final class FragmentItemBankInfoViewBinding {
    /**
     * Root of the inflated tree, kept private. The cast in bind fixes its type, so the layout's
     * root element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FormButton btnBankInfoViewProceed;

    @NonNull
    public final LinearLayout btnEditBeneficiary;

    /**
     * The account-number, bank-name and IFSC rows each get four views from here on: a
     * FormFieldLayout, a RelativeLayout, an ImageView and a TextView. Each is resolved on its own
     * by ID from the root, not through its parent.
     */
    @NonNull
    public final FormFieldLayout fieldBankInfoAccountNumber;

    @NonNull
    public final FormFieldLayout fieldBankInfoBankName;

    @NonNull
    public final FormFieldLayout fieldBankInfoIfsc;

    @NonNull
    public final RelativeLayout formBankInfoAccountNumber;

    @NonNull
    public final RelativeLayout formBankInfoBankName;

    @NonNull
    public final RelativeLayout formBankInfoIfsc;

    @NonNull
    public final ImageView imgBankInfoAccountNumber;

    @NonNull
    public final ImageView imgBankInfoBankName;

    @NonNull
    public final ImageView imgBankInfoIfsc;

    @NonNull
    public final LinearLayout paneFormRoot;

    @NonNull
    public final TextView txtBankInfoAccountNumber;

    @NonNull
    public final TextView txtBankInfoBankName;

    @NonNull
    public final TextView txtBankInfoIfsc;

    @NonNull
    public final TextView txtBankInfoUpdateWarning;

    /**
     * Only bind calls this, after every argument has been checked non-null, so the constructor
     * does no validation of its own.
     */
    private FragmentItemBankInfoViewBinding(@NonNull ScrollView rootView,
            @NonNull FormButton btnBankInfoViewProceed, @NonNull LinearLayout btnEditBeneficiary,
            @NonNull FormFieldLayout fieldBankInfoAccountNumber,
            @NonNull FormFieldLayout fieldBankInfoBankName,
            @NonNull FormFieldLayout fieldBankInfoIfsc,
            @NonNull RelativeLayout formBankInfoAccountNumber,
            @NonNull RelativeLayout formBankInfoBankName,
            @NonNull RelativeLayout formBankInfoIfsc,
            @NonNull ImageView imgBankInfoAccountNumber,
            @NonNull ImageView imgBankInfoBankName, @NonNull ImageView imgBankInfoIfsc,
            @NonNull LinearLayout paneFormRoot, @NonNull TextView txtBankInfoAccountNumber,
            @NonNull TextView txtBankInfoBankName, @NonNull TextView txtBankInfoIfsc,
            @NonNull TextView txtBankInfoUpdateWarning) {
        this.rootView = rootView;
        this.btnBankInfoViewProceed = btnBankInfoViewProceed;
        this.btnEditBeneficiary = btnEditBeneficiary;
        this.fieldBankInfoAccountNumber = fieldBankInfoAccountNumber;
        this.fieldBankInfoBankName = fieldBankInfoBankName;
        this.fieldBankInfoIfsc = fieldBankInfoIfsc;
        this.formBankInfoAccountNumber = formBankInfoAccountNumber;
        this.formBankInfoBankName = formBankInfoBankName;
        this.formBankInfoIfsc = formBankInfoIfsc;
        this.imgBankInfoAccountNumber = imgBankInfoAccountNumber;
        this.imgBankInfoBankName = imgBankInfoBankName;
        this.imgBankInfoIfsc = imgBankInfoIfsc;
        this.paneFormRoot = paneFormRoot;
        this.txtBankInfoAccountNumber = txtBankInfoAccountNumber;
        this.txtBankInfoBankName = txtBankInfoBankName;
        this.txtBankInfoIfsc = txtBankInfoIfsc;
        this.txtBankInfoUpdateWarning = txtBankInfoUpdateWarning;
    }

    /**
     * Returns the same object as getRootScrollView, widened to View for callers that only need a
     * generic root.
     */
    @NonNull
    public View getRoot() {
        return getRootScrollView();
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * Builds a detached tree. With no parent supplied, the root's layout_* attributes from the XML
     * are not turned into parent-specific LayoutParams, and nothing is added to any container.
     */
    @NonNull
    public static FragmentItemBankInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemBankInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, because
        // inflating with true would return parent instead of the new root, and bind must run on
        // the new root. A non-null parent still supplies LayoutParams here. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_item_bank_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing ID is reported only once the root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a ScrollView. ViewBindings.findChildViewById searches
     * rootView's descendants for each ID.
     */
    @NonNull
    public static FragmentItemBankInfoViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // The lookups run in a fixed order and stop at the first null, so only one missing ID is
        // ever reported. For example, if both btn_edit_beneficiary and txt_bank_info_ifsc are
        // absent, the message names btn_edit_beneficiary, the second lookup, and the later lookups
        // never run.
        missingId: {
            id = R.id.btn_bank_info_view_proceed;
            FormButton btnBankInfoViewProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnBankInfoViewProceed == null) {
                break missingId;
            }

            id = R.id.btn_edit_beneficiary;
            LinearLayout btnEditBeneficiary = ViewBindings.findChildViewById(rootView, id);
            if (btnEditBeneficiary == null) {
                break missingId;
            }

            id = R.id.field_bank_info_account_number;
            FormFieldLayout fieldBankInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (fieldBankInfoAccountNumber == null) {
                break missingId;
            }

            id = R.id.field_bank_info_bank_name;
            FormFieldLayout fieldBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
            if (fieldBankInfoBankName == null) {
                break missingId;
            }

            id = R.id.field_bank_info_ifsc;
            FormFieldLayout fieldBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
            if (fieldBankInfoIfsc == null) {
                break missingId;
            }

            id = R.id.form_bank_info_account_number;
            RelativeLayout formBankInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (formBankInfoAccountNumber == null) {
                break missingId;
            }

            id = R.id.form_bank_info_bank_name;
            RelativeLayout formBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
            if (formBankInfoBankName == null) {
                break missingId;
            }

            id = R.id.form_bank_info_ifsc;
            RelativeLayout formBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
            if (formBankInfoIfsc == null) {
                break missingId;
            }

            id = R.id.img_bank_info_account_number;
            ImageView imgBankInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (imgBankInfoAccountNumber == null) {
                break missingId;
            }

            id = R.id.img_bank_info_bank_name;
            ImageView imgBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
            if (imgBankInfoBankName == null) {
                break missingId;
            }

            id = R.id.img_bank_info_ifsc;
            ImageView imgBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
            if (imgBankInfoIfsc == null) {
                break missingId;
            }

            id = R.id.pane_form_root;
            LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
            if (paneFormRoot == null) {
                break missingId;
            }

            id = R.id.txt_bank_info_account_number;
            TextView txtBankInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtBankInfoAccountNumber == null) {
                break missingId;
            }

            id = R.id.txt_bank_info_bank_name;
            TextView txtBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankInfoBankName == null) {
                break missingId;
            }

            id = R.id.txt_bank_info_ifsc;
            TextView txtBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
            if (txtBankInfoIfsc == null) {
                break missingId;
            }

            id = R.id.txt_bank_info_update_warning;
            TextView txtBankInfoUpdateWarning = ViewBindings.findChildViewById(rootView, id);
            if (txtBankInfoUpdateWarning == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast still throws
            // ClassCastException if the root is not a ScrollView, even though every child was
            // found.
            return new FragmentItemBankInfoViewBinding((ScrollView) rootView, btnBankInfoViewProceed,
                    btnEditBeneficiary, fieldBankInfoAccountNumber, fieldBankInfoBankName,
                    fieldBankInfoIfsc, formBankInfoAccountNumber, formBankInfoBankName,
                    formBankInfoIfsc, imgBankInfoAccountNumber, imgBankInfoBankName,
                    imgBankInfoIfsc, paneFormRoot, txtBankInfoAccountNumber, txtBankInfoBankName,
                    txtBankInfoIfsc, txtBankInfoUpdateWarning);
        }
        // Turns the numeric ID into its full resource name, in package:type/entry form, so the
        // message shows which view is missing instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
