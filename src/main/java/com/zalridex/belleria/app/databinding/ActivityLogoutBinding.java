/*
 * Wraps the logout layout, whose only exposed view is its ScrollView root, in a binding object.
 * Both inflate paths end in bind, which does no child lookups.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class ActivityLogoutBinding implements ViewBinding
{
    @NonNull
    private final ScrollView rootView;

    private ActivityLogoutBinding(
            @NonNull
            ScrollView rootView
    )
    {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    @NonNull
    public static ActivityLogoutBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent
    )
    {
        // Inflates without attaching so that the root itself comes back to be bound. It is added
        // to parent only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_logout, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutBinding bind(@NonNull View rootView)
    {
        // With no children to look up, this explicit check is the only guard. When null is passed
        // despite the annotation, it throws with the message "rootView" before the cast is
        // reached.
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        return new ActivityLogoutBinding(((ScrollView) rootView));
    }
}
