/*
 * Binds the city selector layout, which has a RelativeLayout root, to its proceed Button, a
 * CheckSelectorListView and a TextView. Both inflate overloads lead into bind, which finds the
 * three children by ID in order. It either returns a fully populated binding or throws naming the
 * first missing ID, and the binding adds no logic of its own.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView;

public final class FragmentItemCitySelectorBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final CheckSelectorListView checkSelectorList;

    @NonNull
    public final TextView txtUnlistedCity;

    private FragmentItemCitySelectorBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnProceed, @NonNull CheckSelectorListView checkSelectorList,
            @NonNull TextView txtUnlistedCity) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.checkSelectorList = checkSelectorList;
        this.txtUnlistedCity = txtUnlistedCity;
    }

    @NonNull
    public View getRoot() {
        return getRootRelativeLayout();
    }

    @NonNull
    public RelativeLayout getRootRelativeLayout() {
        return rootView;
    }

    /**
     * Produces a detached root with no parent, so nothing is added to a container.
     */
    @NonNull
    public static FragmentItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating with attachToParent false, because inflating
        // with true would return parent instead of the new root. A true flag with a null parent
        // throws on addView.
        View root = inflater.inflate(R.layout.fragment_item_city_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemCitySelectorBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookup order is btn_proceed, then check_selector_list, then txt_unlisted_city. If only
        // txt_unlisted_city is missing, the first two lookups succeed and the exception names the
        // third.
        missingId: {
            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.check_selector_list;
            CheckSelectorListView checkSelectorList = ViewBindings.findChildViewById(rootView, id);
            if (checkSelectorList == null) {
                break missingId;
            }

            id = R.id.txt_unlisted_city;
            TextView txtUnlistedCity = ViewBindings.findChildViewById(rootView, id);
            if (txtUnlistedCity == null) {
                break missingId;
            }

            // The cast holds only when the layout root is a RelativeLayout.
            return new FragmentItemCitySelectorBinding((RelativeLayout) rootView, btnProceed,
                    checkSelectorList, txtUnlistedCity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
