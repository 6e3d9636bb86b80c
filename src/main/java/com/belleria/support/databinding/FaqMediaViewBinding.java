/*
 * Binds the children of a merge layout that holds a play button, a ViewFlipper, an image, a GIF
 * view and a Lottie animation view. The layout has no root of its own, so inflate adds its views
 * straight into a parent from the caller and then binds against that parent. As a result getRoot
 * returns the parent that was supplied. bind can also be used on a parent that already contains
 * these views. It resolves all five children in order and fails on the first one that is absent.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.felipecsl.gifimageview.library.GifImageView;
import com.belleria.support.R;

public final class FaqMediaViewBinding {
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final ViewFlipper faqCreativeFlipper;
    @NonNull
    public final ImageView faqCreativeImage;
    @NonNull
    public final GifImageView faqGifView;
    @NonNull
    public final LottieAnimationView faqLottieView;
    /**
     * Typed as View rather than a specific layout class, because it is whatever parent the merged
     * views were placed in.
     */
    @NonNull
    private final View rootView;

    private FaqMediaViewBinding(@NonNull View rootView, @NonNull ImageView btnPlay, @NonNull ViewFlipper faqCreativeFlipper, @NonNull ImageView faqCreativeImage, @NonNull GifImageView faqGifView, @NonNull LottieAnimationView faqLottieView) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.faqCreativeFlipper = faqCreativeFlipper;
        this.faqCreativeImage = faqCreativeImage;
        this.faqGifView = faqGifView;
        this.faqLottieView = faqLottieView;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    // Merge layout: the views are inflated directly into the given parent.
    @NonNull
    public static FaqMediaViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // There is no one-argument inflate, because a merge layout cannot be inflated without a
        // parent. A null parent is rejected here with NullPointerException naming parent.
        if (viewGroup != null) {
            // The two-argument inflate attaches to viewGroup, so calling this twice on one parent
            // adds a second copy of the views.
            layoutInflater.inflate(R.layout.faq_media_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static FaqMediaViewBinding bind(@NonNull View view) {
        int i = R.id.btn_play;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.faq_creative_flipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, i);
            if (viewFlipper != null) {
                i = R.id.faq_creative_image;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.faq_gif_view;
                    GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(view, i);
                    if (gifImageView != null) {
                        i = R.id.faq_lottie_view;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                        if (lottieAnimationView != null) {
                            return new FaqMediaViewBinding(view, imageView, viewFlipper, imageView2, gifImageView, lottieAnimationView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
