/*
 * Gives typed access to the seven views of the employment type confirmation dialog layout and
 * provides static factories to create or attach the binding. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_employment_type_confirmation_dialog.
 * Attaching to an existing view goes through ViewDataBinding.bind with the same id. Callers that
 * do not pass a component get DataBindingUtil.getDefaultComponent(), and the deprecated overloads
 * take the component explicitly.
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

public abstract class FragmentEmploymentTypeConfirmationDialogBinding extends ViewDataBinding {
    public final Button btnConfirmEmploymentTypeSalaried;
    public final Button btnConfirmEmploymentTypeSelfEmployed;
    /**
     * Held as an ImageView, so only View and ImageView methods are available on it.
     */
    public final ImageView btnDismissDialog;
    public final ImageView imgEmploymentType;
    public final TextView txtEmploymentConfDetails;
    public final TextView txtEmploymentConfInstruction;
    public final TextView txtEmploymentTypeConfTitle;

    /**
     * Expects two buttons, then two image views, then three text views; the subclass must supply
     * the array slots in exactly this order.
     */
    public FragmentEmploymentTypeConfirmationDialogBinding(Object obj, View view, int i, Button button, Button button2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.btnConfirmEmploymentTypeSalaried = button;
        this.btnConfirmEmploymentTypeSelfEmployed = button2;
        this.btnDismissDialog = imageView;
        this.imgEmploymentType = imageView2;
        this.txtEmploymentConfDetails = textView;
        this.txtEmploymentConfInstruction = textView2;
        this.txtEmploymentTypeConfTitle = textView3;
    }

    public static FragmentEmploymentTypeConfirmationDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z true the layout is attached to viewGroup at once; with z false viewGroup is used only
     * for layout parameters.
     */
    public static FragmentEmploymentTypeConfirmationDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmploymentTypeConfirmationDialogBinding bind(View view, Object obj) {
        // Casts whatever binding ViewDataBinding.bind returns for this layout id, with obj as the
        // component.
        return (FragmentEmploymentTypeConfirmationDialogBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_employment_type_confirmation_dialog);
    }

    @Deprecated
    public static FragmentEmploymentTypeConfirmationDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentEmploymentTypeConfirmationDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_employment_type_confirmation_dialog, viewGroup, z, obj);
    }

    public static FragmentEmploymentTypeConfirmationDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmploymentTypeConfirmationDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes a null parent and false, so the root is returned detached.
        return (FragmentEmploymentTypeConfirmationDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_employment_type_confirmation_dialog, null, false, obj);
    }
}
