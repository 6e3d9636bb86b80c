/*
 * Exposes the next button, the state image and the two text views of the fragment_eligible_state
 * layout as public final fields, with static factories to inflate or bind that layout. Each path
 * passes the layout id to ViewDataBinding.bind or ViewDataBinding.inflateInternal and casts the
 * result to this type. The short overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public abstract class FragmentEligibleStateBinding extends ViewDataBinding {
    public final Button btnEligibleNext;
    public final ImageView stateImage;
    public final TextView tvEligibleDescription;
    public final TextView tvEligibleMessage;

    /**
     * Arguments come in field order: button, image, description, then message. The subclass must
     * pass the array slots that match that order.
     */
    public FragmentEligibleStateBinding(Object obj, View view, int i, Button button, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.btnEligibleNext = button;
        this.stateImage = imageView;
        this.tvEligibleDescription = textView;
        this.tvEligibleMessage = textView2;
    }

    /**
     * Attaches to a view already inflated from fragment_eligible_state, using the default binding
     * component.
     */
    public static FragmentEligibleStateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEligibleStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEligibleStateBinding bind(View view, Object obj) {
        return (FragmentEligibleStateBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_eligible_state);
    }

    @Deprecated
    public static FragmentEligibleStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentEligibleStateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_eligible_state, viewGroup, z, obj);
    }

    public static FragmentEligibleStateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, leaving the caller to place the
     * returned root.
     */
    @Deprecated
    public static FragmentEligibleStateBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentEligibleStateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_eligible_state, null, false, obj);
    }
}
