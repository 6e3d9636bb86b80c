/*
 * Binds a FAQ category row made of a title text and a subtitle text inside a LinearLayout root.
 * inflate produces the row from its layout and hands it to bind. bind finds both texts by id and
 * returns them with the root, or throws with the name of the text it could not find.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belleria.support.R;

public final class LayoutFaqCategoryItemBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtCategoryItemSubtitle;
    @NonNull
    public final TextView txtCategoryItemTitle;

    private LayoutFaqCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCategoryItemSubtitle, @NonNull TextView txtCategoryItemTitle) {
        this.rootView = rootView;
        this.txtCategoryItemSubtitle = txtCategoryItemSubtitle;
        this.txtCategoryItemTitle = txtCategoryItemTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFaqCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFaqCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent provides layout params only. attachToParent true adds the row afterwards and
        // then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_faq_category_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutFaqCategoryItemBinding bind(@NonNull View view) {
        // The subtitle is looked up before the title, so if both are missing the message names the
        // subtitle.
        int i = R.id.txt_category_item_subtitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.txt_category_item_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root cast runs last, and a root of another type raises ClassCastException.
                return new LayoutFaqCategoryItemBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
