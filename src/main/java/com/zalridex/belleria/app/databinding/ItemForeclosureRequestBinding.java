/*
 * Binds the item_foreclosure_request layout, whose LinearLayout root holds eight views looked up
 * by id, one of them an included layout that gets its own LayoutUpperForeclosureStatusBinding.
 * bind finds the included root as a plain View, hands it to that class's bind and stores the
 * resulting binding rather than the view. The inflate overloads build the layout and end in bind.
 * A missing id among the eight ends in a NullPointerException naming it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemForeclosureRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView4;

    /**
     * Holds a nested binding, not a View; the included root and its children are reached through
     * it, and it is built by LayoutUpperForeclosureStatusBinding.bind while this class's bind
     * runs.
     */
    @NonNull
    public final LayoutUpperForeclosureStatusBinding includedLayout;

    @NonNull
    public final FrameLayout itemUpperContainer;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtNoOfLoans;

    @NonNull
    public final TextView txtPaymentDate;

    /**
     * Called only from bind, after all eight lookups succeeded and the nested binding was built.
     */
    private ItemForeclosureRequestBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView4,
            @NonNull LayoutUpperForeclosureStatusBinding includedLayout,
            @NonNull FrameLayout itemUpperContainer, @NonNull TextView textView15,
            @NonNull TextView textView18, @NonNull TextView txtMessage,
            @NonNull TextView txtNoOfLoans, @NonNull TextView txtPaymentDate) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.includedLayout = includedLayout;
        this.itemUpperContainer = itemUpperContainer;
        this.textView15 = textView15;
        this.textView18 = textView18;
        this.txtMessage = txtMessage;
        this.txtNoOfLoans = txtNoOfLoans;
        this.txtPaymentDate = txtPaymentDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForeclosureRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForeclosureRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; parent only supplies LayoutParams and must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_foreclosure_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForeclosureRequestBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups in order; e.g. a layout without txt_message passes the first five, leaves
        // id at R.id.txt_message and skips txt_no_of_loans and txt_payment_date.
        missingId: {
            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.included_layout;
            // Found as a plain View because only its presence is checked here; its children are
            // handled by the nested bind on the next step.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if the nested bind fails, that happens before
            // item_upper_container and the text views are checked.
            LayoutUpperForeclosureStatusBinding binding_includedLayout = LayoutUpperForeclosureStatusBinding.bind(includedLayout);

            id = R.id.item_upper_container;
            FrameLayout itemUpperContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemUpperContainer == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_no_of_loans;
            TextView txtNoOfLoans = ViewBindings.findChildViewById(rootView, id);
            if (txtNoOfLoans == null) {
                break missingId;
            }

            id = R.id.txt_payment_date;
            TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentDate == null) {
                break missingId;
            }

            // binding_includedLayout, not the looked-up View, goes into the includedLayout field;
            // the root is cast to LinearLayout only here.
            return new ItemForeclosureRequestBinding((LinearLayout) rootView, imageView4,
                    binding_includedLayout, itemUpperContainer, textView15, textView18, txtMessage,
                    txtNoOfLoans, txtPaymentDate);
        }
        // Names the id of the lookup that broke out of the block, one of this layout's eight ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
