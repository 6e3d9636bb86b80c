/*
 * Exposes a start button, an image and a description text of one startup layout as public fields,
 * with static factories to inflate the layout or bind an existing view to it. Every factory calls
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout's id. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() for the component argument.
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

public abstract class FragmentPerfiosStartupBinding extends ViewDataBinding {
    public final Button btnStartPerfios;
    public final ImageView imgPerfios;
    public final TextView tvPerfiosDesc;

    /**
     * The subclass supplies the three views in this order, and the int is forwarded as the
     * observed local field count.
     */
    public FragmentPerfiosStartupBinding(Object obj, View view, int i, Button button, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.btnStartPerfios = button;
        this.imgPerfios = imageView;
        this.tvPerfiosDesc = textView;
    }

    public static FragmentPerfiosStartupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the new view becomes a child of viewGroup; otherwise viewGroup only shapes
     * its layout parameters.
     */
    public static FragmentPerfiosStartupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPerfiosStartupBinding bind(View view, Object obj) {
        // Uses obj as the binding component and casts the binding found for this layout id.
        return (FragmentPerfiosStartupBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_perfios_startup);
    }

    @Deprecated
    public static FragmentPerfiosStartupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentPerfiosStartupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_perfios_startup, viewGroup, z, obj);
    }

    public static FragmentPerfiosStartupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPerfiosStartupBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent, so the caller must attach the returned root.
        return (FragmentPerfiosStartupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_perfios_startup, null, false, obj);
    }
}
