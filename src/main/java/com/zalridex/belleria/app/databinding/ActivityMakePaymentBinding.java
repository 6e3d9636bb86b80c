/*
 * Binds the make-payment layout: a ConstraintLayout root holding one required FrameLayout,
 * pane_content. Inflation hands the new tree to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming pane_content's id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityMakePaymentBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout paneContent;

    private ActivityMakePaymentBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            FrameLayout paneContent
    )
    {
        this.rootView = rootView;
        this.paneContent = paneContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    @NonNull
    public static ActivityMakePaymentBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent
    )
    {
        // Inflates with attachToParent false so that the inflated root, not parent, is returned.
        // parent still supplies layout params, and addView attaches the root only when asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_make_payment, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakePaymentBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // With a single required view the block has only one break. Reaching the code after the
        // block therefore means pane_content was not found under rootView.
        missingId:
        {
            id = R.id.pane_content;
            FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
            if (paneContent == null)
            {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even
            // though pane_content has already been found.
            return new ActivityMakePaymentBinding(((ConstraintLayout) rootView), paneContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
