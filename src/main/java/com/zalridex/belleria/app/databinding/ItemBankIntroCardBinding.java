/*
 * Wraps the item_bank_intro_card layout, giving typed access to thirteen child views: two abfl
 * strips, four idfc strips, a flipper, three logo images and three description text views. The
 * inflate overloads create the tree and pass its root to bind. bind runs thirteen ID lookups in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. It then casts
 * each view to its field type and passes them all to the private constructor, so a binding is only
 * ever built with every field non-null. getRoot exposes the FrameLayout at the top.
 */
package com.zalridex.belleria.app.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class ItemBankIntroCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The six strip fields are plain View, so any view class under these IDs is accepted; only
     * their presence is checked.
     */
    @NonNull
    public final View abflStrip1;

    @NonNull
    public final View abflStrip2;

    /**
     * The only field of type MTViewFlipper. bind checks this type only through the cast at the
     * end, after all thirteen lookups have succeeded.
     */
    @NonNull
    public final MTViewFlipper flipperBankIntro;

    @NonNull
    public final View idfcStrip1;

    @NonNull
    public final View idfcStrip2;

    @NonNull
    public final View idfcStrip3;

    @NonNull
    public final View idfcStrip4;

    /**
     * The three logo fields must hold ImageView instances, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView imgBankLogoAbfl;

    @NonNull
    public final ImageView imgBankLogoIdfc;

    @NonNull
    public final ImageView imgBankLogoRbl;

    @NonNull
    public final TextView txtBankIntroCardDescAbfl;

    @NonNull
    public final TextView txtBankIntroCardDescIdfc;

    @NonNull
    public final TextView txtBankIntroCardDescRbl;

    /**
     * The parameters are positional and the six strip views share the type View. Swapping two of
     * them in a call compiles fine and silently binds the wrong views, so the order here must
     * match the call in bind.
     */
    private ItemBankIntroCardBinding(@NonNull FrameLayout rootView, @NonNull View abflStrip1,
                                     @NonNull View abflStrip2, @NonNull MTViewFlipper flipperBankIntro,
                                     @NonNull View idfcStrip1, @NonNull View idfcStrip2,
                                     @NonNull View idfcStrip3, @NonNull View idfcStrip4,
                                     @NonNull ImageView imgBankLogoAbfl, @NonNull ImageView imgBankLogoIdfc,
                                     @NonNull ImageView imgBankLogoRbl,
                                     @NonNull TextView txtBankIntroCardDescAbfl,
                                     @NonNull TextView txtBankIntroCardDescIdfc,
                                     @NonNull TextView txtBankIntroCardDescRbl) {
        this.rootView = rootView;
        this.abflStrip1 = abflStrip1;
        this.abflStrip2 = abflStrip2;
        this.flipperBankIntro = flipperBankIntro;
        this.idfcStrip1 = idfcStrip1;
        this.idfcStrip2 = idfcStrip2;
        this.idfcStrip3 = idfcStrip3;
        this.idfcStrip4 = idfcStrip4;
        this.imgBankLogoAbfl = imgBankLogoAbfl;
        this.imgBankLogoIdfc = imgBankLogoIdfc;
        this.imgBankLogoRbl = imgBankLogoRbl;
        this.txtBankIntroCardDescAbfl = txtBankIntroCardDescAbfl;
        this.txtBankIntroCardDescIdfc = txtBankIntroCardDescIdfc;
        this.txtBankIntroCardDescRbl = txtBankIntroCardDescRbl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent-derived layout params; the caller adds it to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankIntroCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's FrameLayout root and not
        // the parent; attaching is done by hand next.
        View root = inflater.inflate(R.layout.item_bank_intro_card, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankIntroCardBinding bind(@NonNull View rootView) {
        // Resources are needed only for the error path, to turn an ID into its resource name.
        final Resources res = rootView.getResources();

        // Checks run in field order: strips abfl 1 and 2, the flipper, idfc strips 1 to 4, the
        // three logos, then the three descriptions. If idfc_strip_3 and img_bank_logo_rbl are both
        // absent, the exception names only idfc_strip_3.
        View abflStrip1 = ViewBindings.findChildViewById(rootView, R.id.abfl_strip_1);
        if (abflStrip1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.abfl_strip_1)));
        }

        View abflStrip2 = ViewBindings.findChildViewById(rootView, R.id.abfl_strip_2);
        if (abflStrip2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.abfl_strip_2)));
        }

        // Found as a plain View here; its MTViewFlipper type is only checked by the cast when the
        // binding is built.
        View flipperBankIntro = ViewBindings.findChildViewById(rootView, R.id.flipper_bank_intro);
        if (flipperBankIntro == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.flipper_bank_intro)));
        }

        // All four idfc strips are required; the layout must define idfc_strip_1 through
        // idfc_strip_4 even if some are never shown.
        View idfcStrip1 = ViewBindings.findChildViewById(rootView, R.id.idfc_strip_1);
        if (idfcStrip1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.idfc_strip_1)));
        }

        View idfcStrip2 = ViewBindings.findChildViewById(rootView, R.id.idfc_strip_2);
        if (idfcStrip2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.idfc_strip_2)));
        }

        View idfcStrip3 = ViewBindings.findChildViewById(rootView, R.id.idfc_strip_3);
        if (idfcStrip3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.idfc_strip_3)));
        }

        View idfcStrip4 = ViewBindings.findChildViewById(rootView, R.id.idfc_strip_4);
        if (idfcStrip4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.idfc_strip_4)));
        }

        View imgBankLogoAbfl = ViewBindings.findChildViewById(rootView, R.id.img_bank_logo_abfl);
        if (imgBankLogoAbfl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.img_bank_logo_abfl)));
        }

        View imgBankLogoIdfc = ViewBindings.findChildViewById(rootView, R.id.img_bank_logo_idfc);
        if (imgBankLogoIdfc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.img_bank_logo_idfc)));
        }

        View imgBankLogoRbl = ViewBindings.findChildViewById(rootView, R.id.img_bank_logo_rbl);
        if (imgBankLogoRbl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.img_bank_logo_rbl)));
        }

        // The three description views are checked last, so a layout missing one of them has
        // already passed all ten earlier lookups when it fails.
        View txtBankIntroCardDescAbfl = ViewBindings.findChildViewById(rootView, R.id.txt_bank_intro_card_desc_abfl);
        if (txtBankIntroCardDescAbfl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.txt_bank_intro_card_desc_abfl)));
        }

        View txtBankIntroCardDescIdfc = ViewBindings.findChildViewById(rootView, R.id.txt_bank_intro_card_desc_idfc);
        if (txtBankIntroCardDescIdfc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.txt_bank_intro_card_desc_idfc)));
        }

        View txtBankIntroCardDescRbl = ViewBindings.findChildViewById(rootView, R.id.txt_bank_intro_card_desc_rbl);
        if (txtBankIntroCardDescRbl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.txt_bank_intro_card_desc_rbl)));
        }

        // The (View) casts cannot fail. Only the FrameLayout, MTViewFlipper, ImageView and
        // TextView casts can throw ClassCastException, after every lookup has already succeeded.
        return new ItemBankIntroCardBinding((FrameLayout) rootView, (View) abflStrip1,
                (View) abflStrip2,
                (MTViewFlipper) flipperBankIntro,
                (View) idfcStrip1, (View) idfcStrip2, (View) idfcStrip3, (View) idfcStrip4, (ImageView) imgBankLogoAbfl,
                (ImageView) imgBankLogoIdfc, (ImageView) imgBankLogoRbl, (TextView) txtBankIntroCardDescAbfl,
                (TextView) txtBankIntroCardDescIdfc, (TextView) txtBankIntroCardDescRbl
        );
    }
}
