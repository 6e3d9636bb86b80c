/*
 * Binds the benefits item layout, whose NestedScrollView root holds a DetailButton and a
 * LinearLayout container, and exposes both as final fields. The inflate overloads inflate the
 * layout and pass the result to bind. bind resolves each child by ID and throws if one is absent,
 * so a built binding always holds non-null views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.DetailButton;

public final class FragmentItemBenefitsBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final DetailButton btnApprovedContinue;

    @NonNull
    public final LinearLayout paneBenefitsItemContainer;

    private FragmentItemBenefitsBinding(@NonNull NestedScrollView rootView,
            @NonNull DetailButton btnApprovedContinue,
            @NonNull LinearLayout paneBenefitsItemContainer) {
        this.rootView = rootView;
        this.btnApprovedContinue = btnApprovedContinue;
        this.paneBenefitsItemContainer = paneBenefitsItemContainer;
    }

    @NonNull
    public View getRoot() {
        return getRootNestedScrollView();
    }

    @NonNull
    public NestedScrollView getRootNestedScrollView() {
        return rootView;
    }

    @NonNull
    public static FragmentItemBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the returned root, not parent, is handed to bind. parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentItemBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemBenefitsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Checks btn_approved_continue before pane_benefits_item_container, so when both are
        // missing the exception names the button.
        missingId: {
            id = R.id.btn_approved_continue;
            DetailButton btnApprovedContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnApprovedContinue == null) {
                break missingId;
            }

            id = R.id.pane_benefits_item_container;
            LinearLayout paneBenefitsItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (paneBenefitsItemContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView. A plain ScrollView root
            // would fail here with ClassCastException.
            return new FragmentItemBenefitsBinding((NestedScrollView) rootView, btnApprovedContinue,
                    paneBenefitsItemContainer);
        }
        // Reports the full resource name of the first absent ID instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
