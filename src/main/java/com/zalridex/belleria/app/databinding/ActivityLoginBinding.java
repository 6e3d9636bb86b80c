/*
 * Wraps the login layout's inflated view tree in an object with typed references to its
 * RelativeLayout root and five child views. Both inflate methods inflate the layout and pass the
 * result to bind. bind looks up each child once, in a fixed order, and then either builds the
 * binding or throws with the name of the first id it could not find. The fields are final and set
 * only by the private constructor, so a binding's references never change after bind returns.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityLoginBinding implements ViewBinding
{
    /**
     * getRoot returns this field. bind casts its argument to RelativeLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnFacebookSignIn;

    @NonNull
    public final LinearLayout btnGoogleSignIn;

    @NonNull
    public final LinearLayout paneSignup;

    @NonNull
    public final Toolbar toolbarLogin;

    @NonNull
    public final TextView txtLoginProblems;

    private ActivityLoginBinding(
            @NonNull
            RelativeLayout rootView,
            @NonNull
            LinearLayout btnFacebookSignIn,
            @NonNull
            LinearLayout btnGoogleSignIn,
            @NonNull
            LinearLayout paneSignup,
            @NonNull
            Toolbar toolbarLogin,
            @NonNull
            TextView txtLoginProblems
    )
    {
        this.rootView = rootView;
        this.btnFacebookSignIn = btnFacebookSignIn;
        this.btnGoogleSignIn = btnGoogleSignIn;
        this.paneSignup = paneSignup;
        this.toolbarLogin = toolbarLogin;
        this.txtLoginProblems = txtLoginProblems;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    /**
     * Passes false to LayoutInflater.inflate so that the layout's own root, not parent, comes back
     * to be bound. parent still supplies layout params, and addView attaches the root afterwards.
     * A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent
    )
    {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order shown, and the block returns only when all five are found. If
        // pane_signup and toolbar_login are both absent, the message names pane_signup because its
        // check comes first.
        missingId:
        {
            id = R.id.btn_facebook_sign_in;
            LinearLayout btnFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebookSignIn == null)
            {
                break missingId;
            }

            id = R.id.btn_google_sign_in;
            LinearLayout btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleSignIn == null)
            {
                break missingId;
            }

            id = R.id.pane_signup;
            LinearLayout paneSignup = ViewBindings.findChildViewById(rootView, id);
            if (paneSignup == null)
            {
                break missingId;
            }

            id = R.id.toolbar_login;
            Toolbar toolbarLogin = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLogin == null)
            {
                break missingId;
            }

            id = R.id.txt_login_problems;
            TextView txtLoginProblems = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginProblems == null)
            {
                break missingId;
            }

            return new ActivityLoginBinding(((RelativeLayout) rootView), btnFacebookSignIn,
                    btnGoogleSignIn, paneSignup, toolbarLogin, txtLoginProblems);
        }
        // The name has the form package:type/entry, e.g. "com.zalridex.belleria.app:id/pane_signup"
        // when pane_signup is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
