/*
 * Binds a list row for a closed ticket: a title, a number, a date, a separator text and a right
 * chevron image inside a ConstraintLayout root. Both inflate overloads build the row from its
 * layout resource and end in bind. bind fetches the five children in a fixed order and wraps them
 * with the root, which gives adapters direct field access instead of repeated lookups.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belleria.support.R;

public final class ItemClosedTicketBinding {
    @NonNull
    public final ImageView imgChevronRight;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtSeparator;
    @NonNull
    public final TextView txtTicketDate;
    @NonNull
    public final TextView txtTicketNum;
    @NonNull
    public final TextView txtTicketTitle;

    private ItemClosedTicketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChevronRight, @NonNull TextView txtSeparator, @NonNull TextView txtTicketDate, @NonNull TextView txtTicketNum, @NonNull TextView txtTicketTitle) {
        this.rootView = rootView;
        this.imgChevronRight = imgChevronRight;
        this.txtSeparator = txtSeparator;
        this.txtTicketDate = txtTicketDate;
        this.txtTicketNum = txtTicketNum;
        this.txtTicketTitle = txtTicketTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemClosedTicketBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemClosedTicketBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplying the parent with attachToRoot false gives the row layout params suited to that
        // parent. The row is added only if attachToParent is true, which then requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_closed_ticket, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemClosedTicketBinding bind(@NonNull View view) {
        // Lookups run in field order and stop at the first null. i then still holds that id, so
        // the message names exactly one missing view. For example, it names txt_ticket_date when
        // the chevron and separator exist but the date does not.
        int i = R.id.img_chevron_right;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.txt_separator;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.txt_ticket_date;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.txt_ticket_num;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.txt_ticket_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            // The root is cast last, after all children are found.
                            return new ItemClosedTicketBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
