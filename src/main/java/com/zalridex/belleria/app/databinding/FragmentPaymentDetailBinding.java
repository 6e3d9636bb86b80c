/*
 * Binds the payment-detail layout's views to typed final fields, so callers need no repeated id
 * lookups. Both inflate overloads build the view tree from the layout resource and pass its root
 * to bind. bind finds fifteen required children and wraps the two included sub-layouts in their
 * own bindings. It calls the private constructor only when every child is present; otherwise it
 * throws, naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentPaymentDetailBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the inflated root to ScrollView, so the layout's
     * outermost element must be one, and getRoot hands this same object back.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout btnLayoutNeedHelp;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView9;

    /**
     * Holds a nested binding for an included sub-layout rather than its raw View, so that
     * sub-layout's own children are reached through this object.
     */
    @NonNull
    public final LayoutBottomForeclosureStatusBinding includedLayoutBottom;

    @NonNull
    public final LayoutUpperForeclosureStatusBinding includedLayoutTop;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final TextView txtPartnerBank;

    @NonNull
    public final TextView txtPaymentDate;

    private FragmentPaymentDetailBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout btnLayoutNeedHelp, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ImageView imageView10, @NonNull ImageView imageView7,
            @NonNull ImageView imageView9, @NonNull LayoutBottomForeclosureStatusBinding includedLayoutBottom,
            @NonNull LayoutUpperForeclosureStatusBinding includedLayoutTop,
            @NonNull LinearLayout linearLayout7, @NonNull TextView textView17,
            @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView textView22,
            @NonNull ConstraintLayout titleContainer, @NonNull TextView txtPartnerBank,
            @NonNull TextView txtPaymentDate) {
        this.rootView = rootView;
        this.btnLayoutNeedHelp = btnLayoutNeedHelp;
        this.constraintLayout3 = constraintLayout3;
        this.imageView10 = imageView10;
        this.imageView7 = imageView7;
        this.imageView9 = imageView9;
        this.includedLayoutBottom = includedLayoutBottom;
        this.includedLayoutTop = includedLayoutTop;
        this.linearLayout7 = linearLayout7;
        this.textView17 = textView17;
        this.textView19 = textView19;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.titleContainer = titleContainer;
        this.txtPartnerBank = txtPartnerBank;
        this.txtPaymentDate = txtPaymentDate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a parent, and
        // the caller must add it to the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent is
        // passed only so the inflater can build layout params for the root; attaching is done
        // separately on the next lines.
        View root = inflater.inflate(R.layout.fragment_payment_detail, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, since addView
            // is called on it directly.
            parent.addView(root);
        }
        // Binding happens after any attachment, so a layout missing a required view throws only
        // once the root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Works as a one-exit search: each failed lookup breaks out past the return to the throw
        // below, and id still holds the id that failed. If both textView19 and txt_payment_date
        // were absent, the message would name textView19, since it is checked first.
        missingId: {
            id = R.id.btn_layout_need_help;
            ConstraintLayout btnLayoutNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnLayoutNeedHelp == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.imageView10;
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.included_layout_bottom;
            // Looked up as a plain View because its children are bound by
            // LayoutBottomForeclosureStatusBinding.bind on the next line, not here.
            View includedLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutBottom == null) {
                break missingId;
            }
            // Bound only after the null check, so the nested bind never receives null. The
            // resulting binding object, not the View, is what the constructor stores.
            LayoutBottomForeclosureStatusBinding binding_includedLayoutBottom = LayoutBottomForeclosureStatusBinding.bind(includedLayoutBottom);

            id = R.id.included_layout_top;
            View includedLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutTop == null) {
                break missingId;
            }
            LayoutUpperForeclosureStatusBinding binding_includedLayoutTop = LayoutUpperForeclosureStatusBinding.bind(includedLayoutTop);

            id = R.id.linearLayout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.txt_partner_bank;
            TextView txtPartnerBank = ViewBindings.findChildViewById(rootView, id);
            if (txtPartnerBank == null) {
                break missingId;
            }

            id = R.id.txt_payment_date;
            TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentDate == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast requires the root passed
            // to bind to be a ScrollView; any other type fails here with ClassCastException
            // instead of the missing-view message.
            return new FragmentPaymentDetailBinding((ScrollView) rootView, btnLayoutNeedHelp,
                    constraintLayout3, imageView10, imageView7, imageView9, binding_includedLayoutBottom,
                    binding_includedLayoutTop, linearLayout7, textView17, textView19, textView21,
                    textView22, titleContainer, txtPartnerBank, txtPaymentDate);
        }
        // getResourceName returns the full name, for example
        // "com.zalridex.belleria.app:id/txt_payment_date", which is appended to the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
