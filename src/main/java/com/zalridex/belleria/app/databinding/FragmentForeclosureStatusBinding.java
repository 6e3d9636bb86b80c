/*
 * Binds the fragment_foreclosure_status layout, whose root is a ConstraintLayout, to typed
 * references to its children, among them a RecyclerView, a ProgressBar and a nested binding for an
 * included layout. The inflate overloads create the tree and hand it to bind. bind resolves each
 * child by ID in a fixed order, wraps the included view in its own binding, and then calls the
 * private constructor. If any ID is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentForeclosureStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnLayoutPreviousPayments;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView8;

    /**
     * Held as a nested binding rather than a raw view, so callers reach the included layout's
     * children through this object's fields.
     */
    @NonNull
    public final LayoutForeclosureUnavailableBinding layoutNoRequests;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView scrollerForeclosureStatus;

    @NonNull
    public final TextView textView16;

    /**
     * Private so the only way to obtain an instance is bind, after every lookup has succeeded.
     */
    private FragmentForeclosureStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnLayoutPreviousPayments, @NonNull ImageView imageView2,
            @NonNull ImageView imageView8, @NonNull LayoutForeclosureUnavailableBinding layoutNoRequests,
            @NonNull LinearLayout linearLayout4, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView scrollerForeclosureStatus, @NonNull TextView textView16) {
        this.rootView = rootView;
        this.btnLayoutPreviousPayments = btnLayoutPreviousPayments;
        this.imageView2 = imageView2;
        this.imageView8 = imageView8;
        this.layoutNoRequests = layoutNoRequests;
        this.linearLayout4 = linearLayout4;
        this.progressBar = progressBar;
        this.scrollerForeclosureStatus = scrollerForeclosureStatus;
        this.textView16 = textView16;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForeclosureStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForeclosureStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the returned view is the layout root itself; parent, when present,
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_foreclosure_status, parent, false);
        if (attachToParent) {
            // Manual attach keeps the bind argument the layout root; this path needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForeclosureStatusBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its ID.
        int id;
        // Each break leaves this block with id set to the ID whose lookup just failed, which the
        // lines after the block turn into the error message.
        missingId: {
            id = R.id.btn_layout_previous_payments;
            ConstraintLayout btnLayoutPreviousPayments = ViewBindings.findChildViewById(rootView, id);
            if (btnLayoutPreviousPayments == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.layout_no_requests;
            // Looked up as a plain View because only its presence is checked here; its own
            // children are resolved by the nested bind call below.
            View layoutNoRequests = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoRequests == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything this nested bind throws surfaces
            // before a missing later view in this layout would be reported.
            LayoutForeclosureUnavailableBinding binding_layoutNoRequests = LayoutForeclosureUnavailableBinding.bind(layoutNoRequests);

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scroller_foreclosure_status;
            RecyclerView scrollerForeclosureStatus = ViewBindings.findChildViewById(rootView, id);
            if (scrollerForeclosureStatus == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a tree with a different top view type fails
            // here even when every child exists.
            return new FragmentForeclosureStatusBinding((ConstraintLayout) rootView,
                    btnLayoutPreviousPayments, imageView2, imageView8, binding_layoutNoRequests,
                    linearLayout4, progressBar, scrollerForeclosureStatus, textView16);
        }
        // Reached only after a break; the resource name, such as the entry progress_bar under type
        // id, identifies which lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
