/*
 * Wraps the item_apr_view layout, holding a Lottie animation view, an image and three text views
 * as typed fields under a RelativeLayout root. Either inflate overload builds the tree and passes
 * its root to bind. bind resolves each child by ID in field order and aborts with a
 * NullPointerException naming the first missing resource. Once every lookup succeeds, it casts the
 * views and hands them to the private constructor, so all fields are set together and never
 * change.
 */
package com.zalridex.belleria.app.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;

public final class ItemAprViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as LottieAnimationView, so the view under apr_lottie_anim must be that class or a
     * subclass, or bind fails at its cast.
     */
    @NonNull
    public final LottieAnimationView aprLottieAnim;

    @NonNull
    public final ImageView imgAprPercent;

    @NonNull
    public final TextView tvAprDesc;

    @NonNull
    public final TextView tvAprTitle;

    @NonNull
    public final TextView tvKfsLink;

    private ItemAprViewBinding(@NonNull RelativeLayout rootView,
                               @NonNull LottieAnimationView aprLottieAnim,
                               @NonNull ImageView imgAprPercent,
                               @NonNull TextView tvAprDesc,
                               @NonNull TextView tvAprTitle,
                               @NonNull TextView tvKfsLink) {
        this.rootView = rootView;
        this.aprLottieAnim = aprLottieAnim;
        this.imgAprPercent = imgAprPercent;
        this.tvAprDesc = tvAprDesc;
        this.tvAprTitle = tvAprTitle;
        this.tvKfsLink = tvKfsLink;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAprViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent; the result is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAprViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the return value is this layout's root, whatever
        // parent is given.
        View root = inflater.inflate(R.layout.item_apr_view, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAprViewBinding bind(@NonNull View rootView) {
        // Read once and used only for the resource names in the exception messages below.
        final Resources res = rootView.getResources();

        // ViewBindings.findChildViewById searches below the given root and returns null when no
        // view carries the ID, which the check right after turns into an exception.
        View aprLottieAnim = ViewBindings.findChildViewById(rootView, R.id.apr_lottie_anim);
        if (aprLottieAnim == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.apr_lottie_anim)));
        }

        View imgAprPercent = ViewBindings.findChildViewById(rootView, R.id.img_apr_percent);
        if (imgAprPercent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.img_apr_percent)));
        }

        View tvAprDesc = ViewBindings.findChildViewById(rootView, R.id.tv_apr_desc);
        if (tvAprDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.tv_apr_desc)));
        }

        View tvAprTitle = ViewBindings.findChildViewById(rootView, R.id.tv_apr_title);
        if (tvAprTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.tv_apr_title)));
        }

        View tvKfsLink = ViewBindings.findChildViewById(rootView, R.id.tv_kfs_link);
        if (tvKfsLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.tv_kfs_link)));
        }

        // The root is cast to RelativeLayout here, so a layout whose top view is another type
        // fails only after all five children have been found.
        return new ItemAprViewBinding((RelativeLayout) rootView,
                (LottieAnimationView) aprLottieAnim,
                (ImageView) imgAprPercent,
                (TextView) tvAprDesc,
                (TextView) tvAprTitle,
                (TextView) tvKfsLink
        );
    }
}
