/*
 * Binds the timer layout's views to typed fields: a constraint layout root, six linear layouts and
 * eight text views. inflate builds the layout and hands its root to bind, which looks up each view
 * by ID and constructs the binding only if all fourteen are found. Lookup stops at the first view
 * that is missing and throws an exception naming that view's resource.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class ViewTimerBinding {

    /**
     * Kept private and exposed through getRootLayout, typed as the constraint layout that bind
     * casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Six linear layouts follow, two each for hour, minute and seconds, matching the ll_timer IDs
     * that bind looks up.
     */
    @NonNull
    public final LinearLayout llTimerHourFirstPlace;

    @NonNull
    public final LinearLayout llTimerHourSecondPlace;

    @NonNull
    public final LinearLayout llTimerMinuteFirstPlace;

    @NonNull
    public final LinearLayout llTimerMinuteSecondPlace;

    @NonNull
    public final LinearLayout llTimerSecondsFirstPlace;

    @NonNull
    public final LinearLayout llTimerSecondsSecondPlace;

    /**
     * Two separator text views, found by the semi_colon IDs in bind.
     */
    @NonNull
    public final TextView semiColonHourMinuteGap;

    @NonNull
    public final TextView semiColonMinuteSecondsGap;

    /**
     * Six digit text views, two per unit, found by the txt_timer IDs.
     */
    @NonNull
    public final TextView txtTimerHourFirstPlace;

    @NonNull
    public final TextView txtTimerHourSecondPlace;

    @NonNull
    public final TextView txtTimerMinuteFirstPlace;

    @NonNull
    public final TextView txtTimerMinuteSecondPlace;

    @NonNull
    public final TextView txtTimerSecondsFirstPlace;

    @NonNull
    public final TextView txtTimerSecondsSecondPlace;

    /**
     * Takes views that bind has already checked for null and stores them unchanged.
     */
    private ViewTimerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTimerHourFirstPlace,
            @NonNull LinearLayout llTimerHourSecondPlace, @NonNull LinearLayout llTimerMinuteFirstPlace,
            @NonNull LinearLayout llTimerMinuteSecondPlace, @NonNull LinearLayout llTimerSecondsFirstPlace,
            @NonNull LinearLayout llTimerSecondsSecondPlace, @NonNull TextView semiColonHourMinuteGap,
            @NonNull TextView semiColonMinuteSecondsGap, @NonNull TextView txtTimerHourFirstPlace,
            @NonNull TextView txtTimerHourSecondPlace, @NonNull TextView txtTimerMinuteFirstPlace,
            @NonNull TextView txtTimerMinuteSecondPlace, @NonNull TextView txtTimerSecondsFirstPlace,
            @NonNull TextView txtTimerSecondsSecondPlace) {
        this.rootView = rootView;
        this.llTimerHourFirstPlace = llTimerHourFirstPlace;
        this.llTimerHourSecondPlace = llTimerHourSecondPlace;
        this.llTimerMinuteFirstPlace = llTimerMinuteFirstPlace;
        this.llTimerMinuteSecondPlace = llTimerMinuteSecondPlace;
        this.llTimerSecondsFirstPlace = llTimerSecondsFirstPlace;
        this.llTimerSecondsSecondPlace = llTimerSecondsSecondPlace;
        this.semiColonHourMinuteGap = semiColonHourMinuteGap;
        this.semiColonMinuteSecondsGap = semiColonMinuteSecondsGap;
        this.txtTimerHourFirstPlace = txtTimerHourFirstPlace;
        this.txtTimerHourSecondPlace = txtTimerHourSecondPlace;
        this.txtTimerMinuteFirstPlace = txtTimerMinuteFirstPlace;
        this.txtTimerMinuteSecondPlace = txtTimerMinuteSecondPlace;
        this.txtTimerSecondsFirstPlace = txtTimerSecondsFirstPlace;
        this.txtTimerSecondsSecondPlace = txtTimerSecondsSecondPlace;
    }

    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root.
     */
    @NonNull
    public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so that bind sees the layout's own root; if attachment is
        // asked for, addView does it afterwards.
        View root = inflater.inflate(R.layout.view_timer, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ViewTimerBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that was missing.
        int id;
        // Labeled block: any break jumps past the return to the error path; completing every
        // lookup reaches the return instead.
        missingId: {
            id = R.id.ll_timer_hour_first_place;
            // findChildViewById searches the root's descendants; a view found with the wrong type
            // fails this cast with ClassCastException rather than the missing-ID error.
            LinearLayout llTimerHourFirstPlace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimerHourFirstPlace == null) {
                break missingId;
            }

            id = R.id.ll_timer_hour_second_place;
            LinearLayout llTimerHourSecondPlace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimerHourSecondPlace == null) {
                break missingId;
            }

            id = R.id.ll_timer_minute_first_place;
            LinearLayout llTimerMinuteFirstPlace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimerMinuteFirstPlace == null) {
                break missingId;
            }

            id = R.id.ll_timer_minute_second_place;
            LinearLayout llTimerMinuteSecondPlace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimerMinuteSecondPlace == null) {
                break missingId;
            }

            id = R.id.ll_timer_seconds_first_place;
            LinearLayout llTimerSecondsFirstPlace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimerSecondsFirstPlace == null) {
                break missingId;
            }

            id = R.id.ll_timer_seconds_second_place;
            LinearLayout llTimerSecondsSecondPlace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimerSecondsSecondPlace == null) {
                break missingId;
            }

            id = R.id.semi_colon_hour_minute_gap;
            TextView semiColonHourMinuteGap = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (semiColonHourMinuteGap == null) {
                break missingId;
            }

            id = R.id.semi_colon_minute_seconds_gap;
            TextView semiColonMinuteSecondsGap = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (semiColonMinuteSecondsGap == null) {
                break missingId;
            }

            id = R.id.txt_timer_hour_first_place;
            TextView txtTimerHourFirstPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTimerHourFirstPlace == null) {
                break missingId;
            }

            id = R.id.txt_timer_hour_second_place;
            TextView txtTimerHourSecondPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTimerHourSecondPlace == null) {
                break missingId;
            }

            id = R.id.txt_timer_minute_first_place;
            TextView txtTimerMinuteFirstPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTimerMinuteFirstPlace == null) {
                break missingId;
            }

            id = R.id.txt_timer_minute_second_place;
            TextView txtTimerMinuteSecondPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTimerMinuteSecondPlace == null) {
                break missingId;
            }

            id = R.id.txt_timer_seconds_first_place;
            TextView txtTimerSecondsFirstPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTimerSecondsFirstPlace == null) {
                break missingId;
            }

            id = R.id.txt_timer_seconds_second_place;
            TextView txtTimerSecondsSecondPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTimerSecondsSecondPlace == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child is present.
            return new ViewTimerBinding((ConstraintLayout) rootView, llTimerHourFirstPlace,
                    llTimerHourSecondPlace, llTimerMinuteFirstPlace, llTimerMinuteSecondPlace,
                    llTimerSecondsFirstPlace, llTimerSecondsSecondPlace, semiColonHourMinuteGap,
                    semiColonMinuteSecondsGap, txtTimerHourFirstPlace, txtTimerHourSecondPlace,
                    txtTimerMinuteFirstPlace, txtTimerMinuteSecondPlace, txtTimerSecondsFirstPlace,
                    txtTimerSecondsSecondPlace);
        }
        // Turns the numeric ID into its resource name in package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, which is unchecked, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
