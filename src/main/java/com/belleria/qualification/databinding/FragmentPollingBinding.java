/*
 * Exposes a LottieAnimationView and three text views of the fragment_polling layout as public
 * fields, and offers static factories that inflate or bind that layout. All factories pass
 * R.layout.fragment_polling to ViewDataBinding.bind or ViewDataBinding.inflateInternal and cast
 * the result. The overloads without a component use DataBindingUtil.getDefaultComponent() and call
 * through to the deprecated versions.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belleria.qualification.R;

public abstract class FragmentPollingBinding extends ViewDataBinding {
    public final LottieAnimationView pollingAnimation;
    public final TextView textView;
    public final TextView textView4;
    public final TextView tvPollingMessage;

    /**
     * Parameter names do not match field names: textView2 is stored in textView4 and textView3 in
     * tvPollingMessage.
     */
    public FragmentPollingBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.pollingAnimation = lottieAnimationView;
        this.textView = textView;
        this.textView4 = textView2;
        this.tvPollingMessage = textView3;
    }

    public static FragmentPollingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z true the inflated root is attached to viewGroup; with z false viewGroup supplies only
     * layout parameters.
     */
    public static FragmentPollingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPollingBinding bind(View view, Object obj) {
        return (FragmentPollingBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_polling);
    }

    @Deprecated
    public static FragmentPollingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentPollingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_polling, viewGroup, z, obj);
    }

    public static FragmentPollingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPollingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with a null parent and no attachment.
        return (FragmentPollingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_polling, null, false, obj);
    }
}
