/*
 * Gives typed access to the three views of the repayment setup guide layout: a description text,
 * an image and a button, under a RelativeLayout root. The inflate overloads inflate the layout and
 * pass its root to bind, which finds each view by id and throws on the first one it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * Works like the settings binding, with three lookups instead of forty.
 */
public final class FragmentSetupRepaymentGuideBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView setupRepaymentDesc;

    @NonNull
    public final ImageView setupRepaymentImg;

    @NonNull
    public final Button writeEmailButton;

    /**
     * Only bind calls this, after all three views have been found.
     */
    private FragmentSetupRepaymentGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView setupRepaymentDesc, @NonNull ImageView setupRepaymentImg,
            @NonNull Button writeEmailButton) {
        this.rootView = rootView;
        this.setupRepaymentDesc = setupRepaymentDesc;
        this.setupRepaymentImg = setupRepaymentImg;
        this.writeEmailButton = writeEmailButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupRepaymentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupRepaymentGuideBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the layout root and not parent. parent
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setup_repayment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupRepaymentGuideBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup, control breaks out to the exception code below, and id still holds
        // the id that was not found.
        missingId: {
            id = R.id.setup_repayment_desc;
            TextView setupRepaymentDesc = ViewBindings.findChildViewById(rootView, id);
            if (setupRepaymentDesc == null) {
                break missingId;
            }

            id = R.id.setup_repayment_img;
            ImageView setupRepaymentImg = ViewBindings.findChildViewById(rootView, id);
            if (setupRepaymentImg == null) {
                break missingId;
            }

            // Last lookup; a view at this id that is not a Button throws ClassCastException.
            id = R.id.write_email_button;
            Button writeEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (writeEmailButton == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentSetupRepaymentGuideBinding((RelativeLayout) rootView, setupRepaymentDesc,
                    setupRepaymentImg, writeEmailButton);
        }
        // For example, a missing button gives a message ending in ":id/write_email_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
