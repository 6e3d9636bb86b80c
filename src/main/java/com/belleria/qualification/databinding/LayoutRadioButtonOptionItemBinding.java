/*
 * Binds the views of an option row layout that holds a radio button and a details text inside a
 * LinearLayout root. Callers either inflate a new row or bind a view that is already inflated, and
 * both paths end in bind. bind resolves the child views once and keeps them in final fields, so
 * later code reads them without further lookups.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belleria.qualification.R;

public final class LayoutRadioButtonOptionItemBinding {
    @NonNull
    public final LinearLayout containerAddressItem;
    @NonNull
    public final RadioButton radioAddress;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtOptionDetails;

    private LayoutRadioButtonOptionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerAddressItem, @NonNull RadioButton radioAddress, @NonNull TextView txtOptionDetails) {
        this.rootView = rootView;
        this.containerAddressItem = containerAddressItem;
        this.radioAddress = radioAddress;
        this.txtOptionDetails = txtOptionDetails;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRadioButtonOptionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRadioButtonOptionItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets it supply layout params. Attaching
        // is done by hand below, so a true flag needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.layout_radio_button_option_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutRadioButtonOptionItemBinding bind(@NonNull View view) {
        // The root also serves as containerAddressItem, so both fields hold the same LinearLayout.
        // A root of another type fails here with ClassCastException before any child lookup runs.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.radio_address;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
        if (radioButton != null) {
            i = R.id.txt_option_details;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new LayoutRadioButtonOptionItemBinding(linearLayout, linearLayout, radioButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
