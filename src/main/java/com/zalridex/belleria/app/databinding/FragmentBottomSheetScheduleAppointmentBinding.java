/*
 * Wraps the schedule appointment bottom sheet layout and holds final references to its
 * LinearLayout root and twelve required child views. The views are two buttons, an image, two
 * spinners, text views and frame containers. The inflate overloads build the tree and hand the
 * root to bind, which looks up each view by id in a fixed order. It returns a binding only when
 * all twelve exist, otherwise it throws with the name of the first missing id. Nothing is looked
 * up again after construction, so callers reach every view through these fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBottomSheetScheduleAppointmentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAppointmentAction;

    @NonNull
    public final Button btnCloseSchedule;

    @NonNull
    public final ImageView imgAppointmentStatus;

    @NonNull
    public final LinearLayout llScheduleSpinnerContainer;

    @NonNull
    public final FrameLayout paneApplicationStatusDetailTitleExpanded;

    @NonNull
    public final FrameLayout progressLoadingLayout;

    @NonNull
    public final ProgressBar progressLoadingRotateLoading;

    @NonNull
    public final TextView progressLoadingText;

    @NonNull
    public final Spinner spinnerScheduleDate;

    @NonNull
    public final Spinner spinnerScheduleTime;

    @NonNull
    public final TextView txtAppointmentMessage;

    @NonNull
    public final TextView txtTitleScheduleAppointment;

    /**
     * Private, so instances exist only after bind has confirmed all twelve views are present.
     */
    private FragmentBottomSheetScheduleAppointmentBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAppointmentAction, @NonNull Button btnCloseSchedule,
            @NonNull ImageView imgAppointmentStatus,
            @NonNull LinearLayout llScheduleSpinnerContainer,
            @NonNull FrameLayout paneApplicationStatusDetailTitleExpanded,
            @NonNull FrameLayout progressLoadingLayout,
            @NonNull ProgressBar progressLoadingRotateLoading,
            @NonNull TextView progressLoadingText, @NonNull Spinner spinnerScheduleDate,
            @NonNull Spinner spinnerScheduleTime, @NonNull TextView txtAppointmentMessage,
            @NonNull TextView txtTitleScheduleAppointment) {
        this.rootView = rootView;
        this.btnAppointmentAction = btnAppointmentAction;
        this.btnCloseSchedule = btnCloseSchedule;
        this.imgAppointmentStatus = imgAppointmentStatus;
        this.llScheduleSpinnerContainer = llScheduleSpinnerContainer;
        this.paneApplicationStatusDetailTitleExpanded = paneApplicationStatusDetailTitleExpanded;
        this.progressLoadingLayout = progressLoadingLayout;
        this.progressLoadingRotateLoading = progressLoadingRotateLoading;
        this.progressLoadingText = progressLoadingText;
        this.spinnerScheduleDate = spinnerScheduleDate;
        this.spinnerScheduleTime = spinnerScheduleTime;
        this.txtAppointmentMessage = txtAppointmentMessage;
        this.txtTitleScheduleAppointment = txtTitleScheduleAppointment;
    }

    /**
     * Returns the root the binding was built from, the view to place into a hierarchy when
     * inflated detached.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetScheduleAppointmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the inflated root has no container layout params and is
        // not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetScheduleAppointmentBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that
        // container while still returning the root itself. Attaching is left to the explicit
        // addView below, so the returned binding always wraps the layout's own root.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_schedule_appointment, parent, false);
        // When attachToParent is true, parent has to be non-null; with a null parent addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any add, so a failed lookup throws while the root may already be a
        // child of parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetScheduleAppointmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // All twelve lookups are required. A layout variant lacking any of these ids makes
            // bind throw instead of producing a partial binding.
            id = R.id.btn_appointment_action;
            // The local is declared inside the labeled block, so it is in scope only on the
            // success path that reaches the constructor.
            Button btnAppointmentAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAppointmentAction == null) {
                break missingId;
            }

            id = R.id.btn_close_schedule;
            Button btnCloseSchedule = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSchedule == null) {
                break missingId;
            }

            id = R.id.img_appointment_status;
            ImageView imgAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgAppointmentStatus == null) {
                break missingId;
            }

            id = R.id.ll_schedule_spinner_container;
            LinearLayout llScheduleSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (llScheduleSpinnerContainer == null) {
                break missingId;
            }

            id = R.id.pane_application_status_detail_title_expanded;
            FrameLayout paneApplicationStatusDetailTitleExpanded = ViewBindings.findChildViewById(rootView, id);
            if (paneApplicationStatusDetailTitleExpanded == null) {
                break missingId;
            }

            id = R.id.progress_loading_layout;
            FrameLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingLayout == null) {
                break missingId;
            }

            id = R.id.progress_loading_rotate_loading;
            // The progress container, its progress bar and its text are three separate lookups.
            // Each must be found on its own, even if they sit in one container in the layout.
            ProgressBar progressLoadingRotateLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingRotateLoading == null) {
                break missingId;
            }

            id = R.id.progress_loading_text;
            TextView progressLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingText == null) {
                break missingId;
            }

            id = R.id.spinner_schedule_date;
            Spinner spinnerScheduleDate = ViewBindings.findChildViewById(rootView, id);
            if (spinnerScheduleDate == null) {
                break missingId;
            }

            id = R.id.spinner_schedule_time;
            Spinner spinnerScheduleTime = ViewBindings.findChildViewById(rootView, id);
            if (spinnerScheduleTime == null) {
                break missingId;
            }

            id = R.id.txt_appointment_message;
            TextView txtAppointmentMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtAppointmentMessage == null) {
                break missingId;
            }

            id = R.id.txt_title_schedule_appointment;
            TextView txtTitleScheduleAppointment = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleScheduleAppointment == null) {
                break missingId;
            }

            // Casting to LinearLayout means a layout whose root is any other type throws
            // ClassCastException here, after all lookups have succeeded.
            return new FragmentBottomSheetScheduleAppointmentBinding((LinearLayout) rootView,
                    btnAppointmentAction, btnCloseSchedule, imgAppointmentStatus,
                    llScheduleSpinnerContainer, paneApplicationStatusDetailTitleExpanded, progressLoadingLayout,
                    progressLoadingRotateLoading, progressLoadingText, spinnerScheduleDate,
                    spinnerScheduleTime, txtAppointmentMessage, txtTitleScheduleAppointment);
        }
        // Reached only through a break, so id holds the first id in lookup order that was not
        // found. Its full resource name, such as one ending in id/spinner_schedule_time, goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
