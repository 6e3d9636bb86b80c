/*
 * Shows the user's application progress in a screen with a bottom sheet. The first time the view
 * is created it fetches the status through ApplicationStatusService and saves it in preferences,
 * and it shows that saved copy when a later request fails. showStatus fills the step list and, for
 * a held application, the detail sheet, and it sets the sheet's peek height and the contact text's
 * bottom padding to match. Tapping a step opens the appointment sheet, starts e-sign or expands
 * the detail sheet. An appointment result comes back through onResult and rewrites the
 * tele-verification step. The status and the selected step live in fields, so a recreated view
 * redraws without a new request.
 */
package com.zalridex.belleria.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.business.model.ApplicationStatus;
import com.zalridex.belleria.app.business.model.ApplicationStatusItem;
import com.zalridex.belleria.app.business.service.ApplicationStatusService;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.common.ui.callback.ResultListener;
import com.zalridex.belleria.app.common.ui.dialog.ScheduleAppointmentSheet;
import com.zalridex.belleria.app.common.ui.view.ApplicationStatusDetailView;
import com.zalridex.belleria.app.common.ui.view.ApplicationStatusItemView;
import com.zalridex.belleria.app.common.ui.view.ApplicationStatusView;
import com.zalridex.belleria.app.common.ui.view.ReferralMediaCardView;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.UiUtils;

import java.util.List;

/**
 * Implements ResultListener to receive the appointment sheet's result and ItemListener to receive
 * taps on status steps.
 */
public class ApplicationStatusFragment extends BottomSheetFragment
        implements ResultListener, ApplicationStatusView.ItemListener {

    private static final String TAG = "a";

    private ReferralMediaCardView referralCard;
    private ApplicationStatusView statusView;
    private ApplicationStatusDetailView detailView;
    private TextView titleText;
    private TextView contactText;
    private CoordinatorLayout coordinatorLayout;
    private ProgressDialog progressDialog;
    private ApplicationStatusService dataLoader;
    private View overlayView;
    private ScrollView scrollView;
    private LinearLayout paneParent;
    /**
     * Last status shown; fragment fields outlive onDestroyView, and onViewCreated relies on that
     * to skip reloading.
     */
    private ApplicationStatus status;
    /**
     * Step shown in the detail view; null until a held status or a tap sets it, so the sheet
     * callback checks it before setting the title.
     */
    private ApplicationStatusItem statusItem;

    public static ApplicationStatusFragment newInstance() {
        return new ApplicationStatusFragment();
    }

    /**
     * Both branches make the title visible and differ only in colour and text, so a later call
     * with false undoes the error look.
     */
    private void setTitleState(final boolean error, final Context context) {
        if (!error) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
            titleText.setText(getString(R.string.application_status_view_title));
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setTextColor(ContextCompat.getColor(context, R.color.error));
            titleText.setText(getString(R.string.application_status_error));
        }
    }

    /**
     * Shows the progress dialog and asks the service for the status; each callback path dismisses
     * the dialog, including the early return when the fragment is detached.
     */
    private void loadStatus() {

        progressDialog.show();

        dataLoader.submitApplicationStatus(null, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                handleSuccess(entity);
            }

            @Override
            public void onFailure(Failure entity) {
                handleFailure(entity);
            }

            public void handleSuccess(Entity entity) {

                // The reply can arrive later, so UI work runs only while isAdded() holds and getActivity() is
                // non-null.
                if (!isAdded() || getActivity() == null) {
                    progressDialog.dismiss();
                    return;
                }

                setTitleState(false, getActivity());
                // The cast has no type check, so a successful reply must be an ApplicationStatus.
                ApplicationStatus status = (ApplicationStatus) entity;
                // Saved so handleFailure can fall back to it when a later request fails.
                MTApplication.getInstance().getPreferences().setApplicationStatus(status);
                showStatus(status);
                progressDialog.dismiss();
            }

            public void handleFailure(Failure error) {

                if (!isAdded() || getActivity() == null) {
                    progressDialog.dismiss();
                    return;
                }

                // Fall back to the last saved status
                ApplicationStatus status = MTApplication.getInstance().getPreferences().getApplicationStatus();
                // With nothing saved, no status is drawn and the title switches to its error
                // colour and text.
                if (status != null) {
                    showStatus(status);
                } else {
                    setTitleState(true, getActivity());
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the appointment sheet only while resumed and attached, with an empty args bundle; the
     * sheet reports back through onResult on this fragment.
     */
    private void showAppointmentDialog() {
        if (isResumed() && isAdded() && getActivity() != null) {
            Bundle args = new Bundle();
            ScheduleAppointmentSheet.newInstance()
                    .setResultListener(this)
                    .showSheet(getActivity(), args);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Returns an expanded sheet to collapsed when the screen stops.
        collapseIfExpanded();
    }

    /**
     * Only inflates and binds views; loading waits for onViewCreated, after the base class has
     * found the sheet and its behavior.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_application_status, container, false);

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout_application_status);

        scrollView = (ScrollView) view.findViewById(R.id.pane_application_status_scroll);

        overlayView = view.findViewById(R.id.view_fragment_overlay);

        paneParent = (LinearLayout) view.findViewById(R.id.pane_application_status_parent);
        // Tapping the page or the status list outside the sheet collapses an expanded sheet.
        paneParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseIfExpanded();
            }
        });

        referralCard = (ReferralMediaCardView) view.findViewById(R.id.referral_media_card);
        // The referral card appears only in the BelleRia flavor.
        referralCard.setVisibility(MTApplication.isBelleRiaFlavor() ? View.VISIBLE : View.GONE);

        statusView = (ApplicationStatusView) view.findViewById(R.id.application_status_view);
        statusView.setListener(this);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseIfExpanded();
            }
        });

        // Created with the view and dismissed in onDestroyView, so the dialog follows the view's
        // lifetime.
        progressDialog = UiUtils.createProgressDialog(getContext(), R.string.application_status_progress);

        titleText = (TextView) view.findViewById(R.id.txt_application_status_title);

        contactText = (TextView) view.findViewById(R.id.txt_application_status_contact);
        // The whole contact text and the linked email span open the same feedback email, whose
        // subject ends with the saved customer id.
        contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.sendFeedbackEmail(getContext(), "App Query Application Status - "
                        + MTApplication.getInstance().getPreferences().getCustomerId());
            }
        });
        UiUtils.linkifyAccentText(contactText, getContext().getString(R.string.contact_email_id),
                new UiUtils.LinkSpan.OnSpanClickListener() {
                    @Override
                    public void onSpanClick() {
                        AppUtils.sendFeedbackEmail(getContext(), "App Query Application Status - "
                                + MTApplication.getInstance().getPreferences().getCustomerId());
                    }
                });

        detailView = (ApplicationStatusDetailView) view.findViewById(R.id.application_status_detail_view);
        // Lets the detail view drive the sheet through this fragment.
        detailView.setBottomSheetHandler(this);

        return view;
    }

    @Override
    public void onResult(int requestCode, Bundle data) {

        switch (requestCode) {

            case 1:
                break;
            case 2:
                // Appointment scheduled: mark the tele-verification step as confirmed
                List<ApplicationStatusItem> items = status.getStatuses();
                for (ApplicationStatusItem item : items) {

                    // Only the first step whose code matches, ignoring case, is changed, then the
                    // loop stops.
                    if (!item.getCode().equalsIgnoreCase("tele_verification")) {
                        continue;
                    }
                    String date = data.getString("date");
                    String time = data.getString("time");

                    // The format string receives the formatted date first and the raw time second.
                    String timeSubtitle = String.format(
                            getString(R.string.scheduled_date_time),
                            DateUtils.formatDayOfWeekAndDate(getActivity(), date), time);
                    item.setSubtitle(timeSubtitle);
                    // With status HELD and appointment CONFIRMED, onItemSelected no longer opens
                    // the appointment sheet for this step, because that needs REQUIRED.
                    item.setStatus("HELD");
                    item.setAppointment("CONFIRMED");
                    break;
                }

                status.setStatuses(items);
                // The list gets the whole status again so it redraws the changed step.
                statusView.setData(status);

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive the window it was
        // shown in.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call must run first: it creates the behavior and calls setupBottomSheet, and
        // showStatus needs getBehavior.
        super.onViewCreated(view, savedInstanceState);
        // Loads only when no status is held yet; a recreated view shows the status already held.
        if (status == null) {
            loadStatus();
        } else {
            showStatus(status);
        }
    }

    /**
     * Peek height and padding start at 0, so a null or non-held status leaves the collapsed sheet
     * out of sight and the contact text without extra padding; a held status uses the two
     * dimension values.
     */
    public void showStatus(ApplicationStatus status) {

        this.status = status;

        statusView.setData(status);

        int peekHeight = 0;
        int bottomPadding = 0;

        // Only a held application shows the detail sheet
        if (status != null && status.isHeld()) {
            // The held step becomes the default selection, so the sheet opens on it.
            statusItem = status.getHeldStatusItem();
            detailView.setData(statusItem);

            peekHeight = (int) getResources().getDimension(R.dimen.application_status_bottom_sheet_peek_height);
            bottomPadding = (int) getResources().getDimension(R.dimen.application_status_fragment_bottom_padding_collapsed);
        }

        getBehavior().setPeekHeight(peekHeight);

        // Only the bottom padding changes; it keeps the contact text clear of the collapsed sheet.
        contactText.setPadding(contactText.getPaddingLeft(), contactText.getPaddingTop(),
                contactText.getPaddingRight(), bottomPadding);
    }

    @Override
    public void onItemSelected(ApplicationStatusItemView itemView) {

        statusItem = itemView.getData();
        detailView.setData(statusItem);

        switch (statusItem.getCode()) {
            case "tele_verification":
                // Opens the appointment sheet only for a held step whose appointment is REQUIRED;
                // status is compared ignoring case, appointment exactly.
                if (statusItem.getStatus().equalsIgnoreCase("HELD")
                        && statusItem.getAppointment() != null
                        && statusItem.getAppointment().equals("REQUIRED")) {
                    showAppointmentDialog();
                }
                break;

            case "e_sign_eligibility":
                if (isResumed() && isAdded() && getActivity() != null) {
                    // A logged-in user goes to e-sign with this screen's source string; otherwise
                    // a short toast explains that login is needed.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        Intent intent = ESignActivity.createIntent(getContext(), "application_status_fragment");
                        getActivity().startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.error_esign_not_logged_in), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                // Any other step just expands the sheet to show its detail.
                expand();
        }
    }

    @Override
    protected int getContainerId() {
        // Tells the base class which view in the layout is the sheet.
        return R.id.bottom_sheet_application_status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance, before any view exists.
        dataLoader = new ApplicationStatusService(getActivity());
    }

    @Override
    protected void setupBottomSheet() {
        getBehavior().setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Dims the overlay as the sheet slides and allows page scrolling only at offset 0.
                onBottomSheetSlide(bottomSheet, slideOffset, overlayView, scrollView);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                int bottomPadding;

                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Each state returns early when no step is selected; any padding change in
                        // that state is made before this check.
                        if (statusItem == null) {
                            return;
                        }
                        detailView.showTitle(0, statusItem.getTitle());
                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Example: a sheet measuring 600 px plus a collapsed padding of 48 px
                        // gives 648 px, so the contact text stays clear of the whole expanded
                        // sheet.
                        bottomPadding = bottomSheet.getMeasuredHeight() + (int) getResources()
                                .getDimension(R.dimen.application_status_fragment_bottom_padding_collapsed);
                        contactText.setPadding(contactText.getPaddingLeft(), contactText.getPaddingTop(),
                                contactText.getPaddingRight(), bottomPadding);
                        if (statusItem == null) {
                            return;
                        }
                        detailView.showTitle(0, statusItem.getTitle());
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomPadding = (int) getResources()
                                .getDimension(R.dimen.application_status_fragment_bottom_padding_collapsed);
                        contactText.setPadding(contactText.getPaddingLeft(), contactText.getPaddingTop(),
                                contactText.getPaddingRight(), bottomPadding);
                        // On collapse both the padding that showStatus uses for a held status and
                        // a transparent overlay come back.
                        overlayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                        if (statusItem == null) {
                            return;
                        }
                        detailView.showTitle(0, statusItem.getTitle());
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                        if (statusItem == null) {
                            return;
                        }
                        detailView.showTitle(0, statusItem.getTitle());
                        break;
                }
            }
        });

        // Starts collapsed with the base peek height of 0, so the sheet shows nothing until
        // showStatus raises it.
        collapse();
    }
}
