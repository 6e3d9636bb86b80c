/*
 * Wraps the EMI OTP layout, whose LinearLayout root has no child views referenced here, so the
 * binding carries only that root. inflate builds the tree and hands it to bind, which checks the
 * root for null and casts it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.R;

public final class FragmentItemCmEmiOtpBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentItemCmEmiOtpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootLinearLayout();
    }

    @NonNull
    public LinearLayout getRootLinearLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentItemCmEmiOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemCmEmiOtpBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_cm_emi_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemCmEmiOtpBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is what turns a null root
        // into a NullPointerException naming rootView, instead of a binding that holds a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentItemCmEmiOtpBinding((LinearLayout) rootView);
    }
}
