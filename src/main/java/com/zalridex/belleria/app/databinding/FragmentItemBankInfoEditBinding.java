/*
 * Binds the fragment_item_bank_info_edit layout, whose root is a ScrollView, to twenty-two typed
 * fields. The fields hold a bank-name AutoCompleteTextView and three EditText inputs, along with
 * FormFieldLayout, RelativeLayout and ImageView views grouped by name. They also hold a CheckBox
 * with its text, a FormButton, a ProgressLoadingLayout and two further texts. inflate creates the
 * layout and passes its root to bind, which looks up each child in a fixed order. bind calls the
 * private constructor only when every lookup succeeds; otherwise it throws, naming the first ID it
 * could not find. The references are captured once and never refreshed.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;

public final class FragmentItemBankInfoEditBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts the passed view to ScrollView, so a layout whose
     * root is another class fails with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Unlike the three EditText inputs, the bank name has a FormFieldLayout and an ImageView field
     * but no matching RelativeLayout field.
     */
    @NonNull
    public final AutoCompleteTextView autoTxtBankName;

    @NonNull
    public final FormButton btnBankInfoEditProceed;

    @NonNull
    public final EditText edtBankInfoAccountNumberConfirm;

    @NonNull
    public final EditText edtBankInfoAccountNumberConfirmRetype;

    @NonNull
    public final EditText edtBankInfoIfsc;

    @NonNull
    public final CheckBox esignTncCheckbox;

    @NonNull
    public final FormFieldLayout fieldBankInfoAccountNumberConfirm;

    @NonNull
    public final FormFieldLayout fieldBankInfoAccountNumberConfirmRetype;

    @NonNull
    public final FormFieldLayout fieldBankInfoBankName;

    @NonNull
    public final FormFieldLayout fieldBankInfoIfsc;

    @NonNull
    public final RelativeLayout formBankInfoAccountNumberConfirm;

    @NonNull
    public final RelativeLayout formBankInfoAccountNumberConfirmRetype;

    @NonNull
    public final RelativeLayout formBankInfoIfsc;

    @NonNull
    public final ImageView imgBankInfoAccountNumberConfirm;

    @NonNull
    public final ImageView imgBankInfoAccountNumberConfirmRetype;

    @NonNull
    public final ImageView imgBankInfoBankName;

    @NonNull
    public final ImageView imgBankInfoIfsc;

    @NonNull
    public final LinearLayout paneFormRoot;

    @NonNull
    public final ProgressLoadingLayout progressLoadingLayout;

    @NonNull
    public final TextView txtBankInfoHeader;

    @NonNull
    public final TextView txtContactIssues;

    @NonNull
    public final TextView txtEsignTnc;

    /**
     * Private, so instances exist only after bind has checked all twenty-two children. Arguments
     * of the same type, such as the three EditText or four ImageView views, are matched by
     * position only, so reordering them in the call would still compile but would swap the fields.
     */
    private FragmentItemBankInfoEditBinding(@NonNull ScrollView rootView,
            @NonNull AutoCompleteTextView autoTxtBankName,
            @NonNull FormButton btnBankInfoEditProceed,
            @NonNull EditText edtBankInfoAccountNumberConfirm,
            @NonNull EditText edtBankInfoAccountNumberConfirmRetype,
            @NonNull EditText edtBankInfoIfsc, @NonNull CheckBox esignTncCheckbox,
            @NonNull FormFieldLayout fieldBankInfoAccountNumberConfirm,
            @NonNull FormFieldLayout fieldBankInfoAccountNumberConfirmRetype,
            @NonNull FormFieldLayout fieldBankInfoBankName,
            @NonNull FormFieldLayout fieldBankInfoIfsc,
            @NonNull RelativeLayout formBankInfoAccountNumberConfirm,
            @NonNull RelativeLayout formBankInfoAccountNumberConfirmRetype,
            @NonNull RelativeLayout formBankInfoIfsc,
            @NonNull ImageView imgBankInfoAccountNumberConfirm,
            @NonNull ImageView imgBankInfoAccountNumberConfirmRetype,
            @NonNull ImageView imgBankInfoBankName, @NonNull ImageView imgBankInfoIfsc,
            @NonNull LinearLayout paneFormRoot,
            @NonNull ProgressLoadingLayout progressLoadingLayout,
            @NonNull TextView txtBankInfoHeader, @NonNull TextView txtContactIssues,
            @NonNull TextView txtEsignTnc) {
        this.rootView = rootView;
        this.autoTxtBankName = autoTxtBankName;
        this.btnBankInfoEditProceed = btnBankInfoEditProceed;
        this.edtBankInfoAccountNumberConfirm = edtBankInfoAccountNumberConfirm;
        this.edtBankInfoAccountNumberConfirmRetype = edtBankInfoAccountNumberConfirmRetype;
        this.edtBankInfoIfsc = edtBankInfoIfsc;
        this.esignTncCheckbox = esignTncCheckbox;
        this.fieldBankInfoAccountNumberConfirm = fieldBankInfoAccountNumberConfirm;
        this.fieldBankInfoAccountNumberConfirmRetype = fieldBankInfoAccountNumberConfirmRetype;
        this.fieldBankInfoBankName = fieldBankInfoBankName;
        this.fieldBankInfoIfsc = fieldBankInfoIfsc;
        this.formBankInfoAccountNumberConfirm = formBankInfoAccountNumberConfirm;
        this.formBankInfoAccountNumberConfirmRetype = formBankInfoAccountNumberConfirmRetype;
        this.formBankInfoIfsc = formBankInfoIfsc;
        this.imgBankInfoAccountNumberConfirm = imgBankInfoAccountNumberConfirm;
        this.imgBankInfoAccountNumberConfirmRetype = imgBankInfoAccountNumberConfirmRetype;
        this.imgBankInfoBankName = imgBankInfoBankName;
        this.imgBankInfoIfsc = imgBankInfoIfsc;
        this.paneFormRoot = paneFormRoot;
        this.progressLoadingLayout = progressLoadingLayout;
        this.txtBankInfoHeader = txtBankInfoHeader;
        this.txtContactIssues = txtContactIssues;
        this.txtEsignTnc = txtEsignTnc;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the root is detached and has no layout params derived from a
     * parent.
     */
    @NonNull
    public static FragmentItemBankInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that inflate returns the layout root rather than the
     * parent. Passing parent still lets the inflater build matching layout params. When
     * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentItemBankInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_bank_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a root that was inflated elsewhere; the view passed must be the layout root,
     * because the lookups search beneath it.
     */
    @NonNull
    public static FragmentItemBankInfoEditBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below, naming its ID.
        int id;
        // Each failed check breaks out of this block with id holding the failing ID. The
        // constructor call at the end is therefore reached only when none of the twenty-two checks
        // broke out.
        missingId: {
            id = R.id.auto_txt_bank_name;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // ID. The target type comes from the assignment, so a view of the wrong class under
            // this ID fails with ClassCastException instead of a null.
            AutoCompleteTextView autoTxtBankName = ViewBindings.findChildViewById(rootView, id);
            if (autoTxtBankName == null) {
                break missingId;
            }

            id = R.id.btn_bank_info_edit_proceed;
            FormButton btnBankInfoEditProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnBankInfoEditProceed == null) {
                break missingId;
            }

            id = R.id.edt_bank_info_account_number_confirm;
            // The account-number confirm IDs for the view, field, form and image each have a
            // separate _retype counterpart. Each lookup uses its own ID, so the layout must
            // contain both views of every pair.
            EditText edtBankInfoAccountNumberConfirm = ViewBindings.findChildViewById(rootView, id);
            if (edtBankInfoAccountNumberConfirm == null) {
                break missingId;
            }

            id = R.id.edt_bank_info_account_number_confirm_retype;
            EditText edtBankInfoAccountNumberConfirmRetype = ViewBindings.findChildViewById(rootView, id);
            if (edtBankInfoAccountNumberConfirmRetype == null) {
                break missingId;
            }

            id = R.id.edt_bank_info_ifsc;
            EditText edtBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
            if (edtBankInfoIfsc == null) {
                break missingId;
            }

            id = R.id.esign_tnc_checkbox;
            CheckBox esignTncCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (esignTncCheckbox == null) {
                break missingId;
            }

            id = R.id.field_bank_info_account_number_confirm;
            // The FormFieldLayout type comes from a shared framework package; its class is checked
            // only at runtime, when the result is assigned.
            FormFieldLayout fieldBankInfoAccountNumberConfirm = ViewBindings.findChildViewById(rootView, id);
            if (fieldBankInfoAccountNumberConfirm == null) {
                break missingId;
            }

            id = R.id.field_bank_info_account_number_confirm_retype;
            FormFieldLayout fieldBankInfoAccountNumberConfirmRetype = ViewBindings.findChildViewById(rootView, id);
            if (fieldBankInfoAccountNumberConfirmRetype == null) {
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

            id = R.id.form_bank_info_account_number_confirm;
            RelativeLayout formBankInfoAccountNumberConfirm = ViewBindings.findChildViewById(rootView, id);
            if (formBankInfoAccountNumberConfirm == null) {
                break missingId;
            }

            id = R.id.form_bank_info_account_number_confirm_retype;
            RelativeLayout formBankInfoAccountNumberConfirmRetype = ViewBindings.findChildViewById(rootView, id);
            if (formBankInfoAccountNumberConfirmRetype == null) {
                break missingId;
            }

            id = R.id.form_bank_info_ifsc;
            RelativeLayout formBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
            if (formBankInfoIfsc == null) {
                break missingId;
            }

            id = R.id.img_bank_info_account_number_confirm;
            ImageView imgBankInfoAccountNumberConfirm = ViewBindings.findChildViewById(rootView, id);
            if (imgBankInfoAccountNumberConfirm == null) {
                break missingId;
            }

            id = R.id.img_bank_info_account_number_confirm_retype;
            ImageView imgBankInfoAccountNumberConfirmRetype = ViewBindings.findChildViewById(rootView, id);
            if (imgBankInfoAccountNumberConfirmRetype == null) {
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

            id = R.id.progress_loading_layout;
            // The loading layout is a required child like the rest; a layout without it cannot be
            // bound at all.
            ProgressLoadingLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingLayout == null) {
                break missingId;
            }

            id = R.id.txt_bank_info_header;
            TextView txtBankInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtBankInfoHeader == null) {
                break missingId;
            }

            id = R.id.txt_contact_issues;
            TextView txtContactIssues = ViewBindings.findChildViewById(rootView, id);
            if (txtContactIssues == null) {
                break missingId;
            }

            id = R.id.txt_esign_tnc;
            // Last check. If only txt_esign_tnc were absent, the earlier twenty-one lookups would
            // already have succeeded and id would be R.id.txt_esign_tnc when the block is left.
            TextView txtEsignTnc = ViewBindings.findChildViewById(rootView, id);
            if (txtEsignTnc == null) {
                break missingId;
            }

            // The root cast happens only here, after all children are found, so a missing child is
            // reported before a wrong root class would be.
            return new FragmentItemBankInfoEditBinding((ScrollView) rootView, autoTxtBankName,
                    btnBankInfoEditProceed, edtBankInfoAccountNumberConfirm,
                    edtBankInfoAccountNumberConfirmRetype, edtBankInfoIfsc, esignTncCheckbox,
                    fieldBankInfoAccountNumberConfirm, fieldBankInfoAccountNumberConfirmRetype,
                    fieldBankInfoBankName, fieldBankInfoIfsc, formBankInfoAccountNumberConfirm,
                    formBankInfoAccountNumberConfirmRetype, formBankInfoIfsc,
                    imgBankInfoAccountNumberConfirm, imgBankInfoAccountNumberConfirmRetype,
                    imgBankInfoBankName, imgBankInfoIfsc, paneFormRoot, progressLoadingLayout,
                    txtBankInfoHeader, txtContactIssues, txtEsignTnc);
        }
        // Converts the failing ID to its package:type/entry resource name. For example, a missing
        // IFSC input gives a name ending in id/edt_bank_info_ifsc.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, because the checks stop at the first break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
