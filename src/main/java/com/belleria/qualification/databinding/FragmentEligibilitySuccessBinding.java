/*
 * Gives typed access to the image and text views of the fragment_eligibility_success layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the
 * same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public abstract class FragmentEligibilitySuccessBinding extends ViewDataBinding {
    public final ImageView imgLoanEligible;
    public final TextView loanApprovedText;

    /**
     * Keeps the views that the concrete subclass found in the layout, and hands the int unchanged
     * to ViewDataBinding as its count of observed local fields.
     */
    public FragmentEligibilitySuccessBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imgLoanEligible = imageView;
        this.loanApprovedText = textView;
    }

    public static FragmentEligibilitySuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the inflated root is added to viewGroup; when it is false viewGroup only
     * supplies layout parameters.
     */
    public static FragmentEligibilitySuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEligibilitySuccessBinding bind(View view, Object obj) {
        return (FragmentEligibilitySuccessBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_eligibility_success);
    }

    @Deprecated
    public static FragmentEligibilitySuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentEligibilitySuccessBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_eligibility_success, viewGroup, z, obj);
    }

    public static FragmentEligibilitySuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEligibilitySuccessBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, so no container supplies the root's layout
        // parameters.
        return (FragmentEligibilitySuccessBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_eligibility_success, null, false, obj);
    }
}
