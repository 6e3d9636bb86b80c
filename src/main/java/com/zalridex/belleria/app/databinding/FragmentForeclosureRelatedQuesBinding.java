/*
 * Wraps the view tree inflated from the fragment_foreclosure_related_ques layout in an object
 * holding typed references to its root ScrollView and sixteen named child views. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated tree to
 * bind. Both paths end in bind, which resolves every child by ID once and hands them all to the
 * private constructor. Every field is final and set only there, so a binding either holds every
 * view or is never created, because bind throws as soon as one ID cannot be found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.foreclosure.view.ForeclosureQueryView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete layout type.
 */
public final class FragmentForeclosureRelatedQuesBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
     * return type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnEmailSupport;

    @NonNull
    public final ConstraintLayout btnLayoutNegative;

    @NonNull
    public final ConstraintLayout btnLayoutPositive;

    @NonNull
    public final Button btnRedirectLoanSetting;

    @NonNull
    public final LinearLayout containerFeedback;

    @NonNull
    public final LinearLayout containerNeedHelp;

    /**
     * Custom view type, so the layout must declare a ForeclosureQueryView at this ID for the typed
     * field to hold it.
     */
    @NonNull
    public final ForeclosureQueryView containerQueryItems;

    @NonNull
    public final ImageView imgNegative;

    @NonNull
    public final ImageView imgPositive;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView txtNegative;

    @NonNull
    public final TextView txtPositive;

    /**
     * Private so instances come only from bind, which passes the constructor non-null views after
     * checking each one.
     */
    private FragmentForeclosureRelatedQuesBinding(@NonNull ScrollView rootView,
            @NonNull Button btnEmailSupport, @NonNull ConstraintLayout btnLayoutNegative,
            @NonNull ConstraintLayout btnLayoutPositive, @NonNull Button btnRedirectLoanSetting,
            @NonNull LinearLayout containerFeedback, @NonNull LinearLayout containerNeedHelp,
            @NonNull ForeclosureQueryView containerQueryItems, @NonNull ImageView imgNegative,
            @NonNull ImageView imgPositive, @NonNull TextView textView20,
            @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26,
            @NonNull TextView textView28, @NonNull TextView txtNegative,
            @NonNull TextView txtPositive) {
        this.rootView = rootView;
        this.btnEmailSupport = btnEmailSupport;
        this.btnLayoutNegative = btnLayoutNegative;
        this.btnLayoutPositive = btnLayoutPositive;
        this.btnRedirectLoanSetting = btnRedirectLoanSetting;
        this.containerFeedback = containerFeedback;
        this.containerNeedHelp = containerNeedHelp;
        this.containerQueryItems = containerQueryItems;
        this.imgNegative = imgNegative;
        this.imgPositive = imgPositive;
        this.textView20 = textView20;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView28 = textView28;
        this.txtNegative = txtNegative;
        this.txtPositive = txtPositive;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForeclosureRelatedQuesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is attached nowhere,
        // so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForeclosureRelatedQuesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout's own root rather than
        // the parent; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_foreclosure_related_ques, parent, false);
        if(attachToParent) {
            // Attaching by hand after inflation means bind below receives the layout root in both
            // cases; a true attachToParent therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForeclosureRelatedQuesBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the ID being
        // looked up. Only when all sixteen lookups succeed does the return inside the block run.
        missingId: {
            id = R.id.btn_email_support;
            // Lookups run in a fixed order, so when several views are absent only the first in
            // this order, starting with btn_email_support, is named in the exception.
            Button btnEmailSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnEmailSupport == null) {
                break missingId;
            }

            id = R.id.btn_layout_negative;
            ConstraintLayout btnLayoutNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnLayoutNegative == null) {
                break missingId;
            }

            id = R.id.btn_layout_positive;
            ConstraintLayout btnLayoutPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnLayoutPositive == null) {
                break missingId;
            }

            id = R.id.btn_redirect_loan_setting;
            Button btnRedirectLoanSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnRedirectLoanSetting == null) {
                break missingId;
            }

            id = R.id.container_feedback;
            LinearLayout containerFeedback = ViewBindings.findChildViewById(rootView, id);
            if (containerFeedback == null) {
                break missingId;
            }

            id = R.id.container_need_help;
            LinearLayout containerNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (containerNeedHelp == null) {
                break missingId;
            }

            id = R.id.container_query_items;
            // If the view at this ID has a different class, the generic result is cast on
            // assignment and fails with ClassCastException rather than returning null.
            ForeclosureQueryView containerQueryItems = ViewBindings.findChildViewById(rootView, id);
            if (containerQueryItems == null) {
                break missingId;
            }

            id = R.id.img_negative;
            ImageView imgNegative = ViewBindings.findChildViewById(rootView, id);
            if (imgNegative == null) {
                break missingId;
            }

            id = R.id.img_positive;
            ImageView imgPositive = ViewBindings.findChildViewById(rootView, id);
            if (imgPositive == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.txt_negative;
            TextView txtNegative = ViewBindings.findChildViewById(rootView, id);
            if (txtNegative == null) {
                break missingId;
            }

            id = R.id.txt_positive;
            TextView txtPositive = ViewBindings.findChildViewById(rootView, id);
            if (txtPositive == null) {
                break missingId;
            }

            // The root is cast to ScrollView here, so a tree whose top view has another type fails
            // with ClassCastException even when every child is found.
            return new FragmentForeclosureRelatedQuesBinding((ScrollView) rootView, btnEmailSupport,
                    btnLayoutNegative, btnLayoutPositive, btnRedirectLoanSetting, containerFeedback,
                    containerNeedHelp, containerQueryItems, imgNegative, imgPositive, textView20,
                    textView24, textView25, textView26, textView28, txtNegative, txtPositive);
        }
        // Reached only through a break. getResourceName turns the int ID into its full
        // package:type/entry name, for example the entry img_negative under type id, so the
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
