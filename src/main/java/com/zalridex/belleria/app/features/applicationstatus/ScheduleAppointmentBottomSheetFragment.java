/*
 * Shows a bottom sheet that loads open slots for the TELE_VERIFICATION purpose, lets the user pick
 * a date and then a time slot from two spinners, and submits the chosen slot. setupDialogView
 * binds the views and starts the fetch; the response is grouped by formatted start date into
 * mDateSlotTreeMap, which feeds the date spinner, and picking a date refills the time spinner from
 * the same map. Both spinners hold a prompt at position 0, so a selected position maps to a list
 * entry by a fixed offset. setViewState swaps between loading, scheduling and confirmed layouts,
 * and entering the confirmed state reports the date and time to the registered listener.
 */
package com.zalridex.belleria.app.features.applicationstatus;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.AppointmentService;
import com.zalridex.belleria.app.features.docpickup.model.AppointmentDetailsModel;
import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.Appointment;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.view.widget.SpinnerAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class ScheduleAppointmentBottomSheetFragment extends BottomSheet {
    /**
     * Bundle keys for the ACTION_DONE callback: the formatted date string and the formatted
     * time-slot text of the booked slot.
     */
    public static final String ARG_DATE = "date";
    public static final String ARG_TIME = "time";
    /**
     * Action codes passed to BottomSheetClickListener.onBottomSheetClick; ACTION_CLOSE comes with
     * an empty bundle, ACTION_DONE with ARG_DATE and ARG_TIME.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_DONE = 2;
    /**
     * Values accepted by setViewState, restricted through the ViewStates annotation below.
     */
    private static final int LOADING = 0;
    private static final int SCHEDULE = 1;
    private static final int CONFIRM = 2;

    private TextView mAppointmentMessage;
    private FrameLayout mProgressLoadingLayout;
    private LinearLayout mSpinnerContainer;
    private Spinner mSpinnerDate;
    private Spinner mSpinnerTime;
    private ImageView mAppointmentStatusImageView;
    /**
     * Prompt string at index 0 followed by the sorted date keys, so a spinner position indexes
     * this list directly.
     */
    private List<String> mScheduleDateList;
    /**
     * Slots of the currently chosen date, without a prompt entry, so time spinner position p maps
     * to index p - 1.
     */
    private List<Appointment.TimeSlot> mTimeSlotList;
    private AppointmentService mAppointmentService;
    /**
     * Starts empty; scheduleAppointment treats an empty or null value as no date chosen yet.
     */
    private String mScheduleDate = "";
    /**
     * Null until a time slot is picked or a confirmed appointment is loaded; it is cleared each
     * time a new date is picked.
     */
    private Appointment.TimeSlot mScheduledTimeSlot;
    private BottomSheetClickListener mBottomSheetClickListener;
    /**
     * Stored by showDialog.
     */
    private Bundle extraBundle;

    /**
     * Maps each formatted start date to its slots in arrival order; a LinkedHashMap keeps keys in
     * insertion order, and the date spinner sorts them separately.
     */
    private LinkedHashMap<String, List<Appointment.TimeSlot>> mDateSlotTreeMap = new LinkedHashMap<>();

    /**
     * Returns a new, unconfigured sheet; callers set the listener and then call showDialog.
     */
    public static ScheduleAppointmentBottomSheetFragment getInstance() {
        return new ScheduleAppointmentBottomSheetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is built once per fragment instance and reused for both the fetch and the
        // booking request.
        mAppointmentService = new AppointmentService(getActivity());
        // Starts the grouping map empty; prepareAppointmentData only appends to it and never
        // clears it.
        mDateSlotTreeMap.clear();
    }

    @Override
    public View setupDialogView(final Dialog dialog) {
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_schedule_appointment, null);
        dialog.setContentView(contentView);
        // getWindow can return null, so the rounded background is applied only when a window
        // exists.
        if (dialog.getWindow() != null) {
            // design_bottom_sheet is the frame the Material bottom sheet dialog wraps content in,
            // so its background gives the sheet its rounded shape.
            FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }

        mProgressLoadingLayout = contentView.findViewById(R.id.progress_loading_layout);
        ((TextView) contentView.findViewById(R.id.progress_loading_text)).setText(R.string.loading_available_slots);
        ((TextView) contentView.findViewById(R.id.txt_title_schedule_appointment)).setText(R.string.schedule_call_appointment);
        mSpinnerContainer = contentView.findViewById(R.id.ll_schedule_spinner_container);

        mSpinnerDate = contentView.findViewById(R.id.spinner_schedule_date);
        mSpinnerTime = contentView.findViewById(R.id.spinner_schedule_time);

        mSpinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt and is skipped; setting a new adapter selects position
                // 0, so this check also ignores that automatic selection.
                if (null != mScheduleDateList && i < mScheduleDateList.size() && i != 0) {
                    mScheduleDate = mScheduleDateList.get(i);
                    // Picking a date rebuilds the time spinner, which also clears any slot chosen
                    // for the previous date.
                    renderScheduleTimeSlotSpinner(mScheduleDate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mSpinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is shifted by one for the prompt; for example, picking the third row
                // (i = 2) selects mTimeSlotList.get(1).
                if (null != mTimeSlotList && i != 0 && i - 1 < mTimeSlotList.size()) {
                    mScheduledTimeSlot = mTimeSlotList.get(i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSpinnerTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Runs on both press and release; returning false below lets the spinner still
                // handle the touch itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A count of 1 means the adapter holds only the prompt, which is the case
                    // until a date has been picked.
                    if (mSpinnerTime.getAdapter().getCount() == 1) {
                        Toast.makeText(getActivity(), R.string.error_select_date_for_appointment, Toast.LENGTH_SHORT).show();
                        hideSpinnerDropDown(mSpinnerTime);
                    }
                }
                return false;
            }
        });

        mAppointmentStatusImageView = contentView.findViewById(R.id.img_appointment_status);
        mAppointmentMessage = contentView.findViewById(R.id.txt_appointment_message);
        // The same button books in the scheduling state and closes the sheet in the loading and
        // confirmed states, where the spinner container is gone.
        Button mScheduleAppointmentButton = contentView.findViewById(R.id.btn_appointment_action);
        Button mCloseScheduleAppointmentButton = contentView.findViewById(R.id.btn_close_schedule);

        mScheduleAppointmentButton.setOnClickListener(view -> {
            if (mSpinnerContainer.getVisibility() == View.VISIBLE) {
                scheduleAppointment();
            } else {
                dialog.dismiss();
            }
        });

        // The retry message is the initial text; the confirmed state replaces it with the success
        // text.
        mAppointmentMessage.setText(Html.fromHtml(String.format(getString(R.string.schedule_appointment_message_retry))));
        mCloseScheduleAppointmentButton.setOnClickListener(view -> {
            // The sheet is dismissed first, and then the listener, if one is set, gets
            // ACTION_CLOSE with an empty bundle.
            dialog.dismiss();
            Bundle bundle = new Bundle();
            if (mBottomSheetClickListener != null)
                mBottomSheetClickListener.onBottomSheetClick(ACTION_CLOSE, bundle);
        });

        // Started last so that every view setViewState touches is already bound when the loading
        // state is shown.
        getAvailableSlots();
        return contentView;
    }

    /**
     * Shows the loader and fetches appointment data; only a response accepted as an
     * AppointmentDetailsModel moves on, and any other success leaves the sheet in the loading
     * state.
     */
    private void getAvailableSlots() {
        setViewState(LOADING);
        mAppointmentService.getAppointments(null, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel successResponse) {
                // The callback can arrive after the fragment is detached, when getString and
                // getActivity would fail, so the result is dropped.
                if (!isAdded()) return;
                if (WebServiceResponse.assertResponse(successResponse, AppointmentDetailsModel.class)) {
                    AppointmentDetailsModel appointmentDetailsModel = (AppointmentDetailsModel) successResponse;
                    parseAppointmentData(appointmentDetailsModel);
                }
            }

            // A failure shows its message and closes the sheet.
            @Override
            public void onFailure(DomainErrors errors) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), WebServiceResponse.getErrorMessage(getActivity(), errors,
                            R.string.fetch_appointment_failure), Toast.LENGTH_SHORT).show();
                    dismissAllowingStateLoss();
                }
            }
        }, "TELE_VERIFICATION");
    }

    /**
     * Does the same as getAvailableSlots but parses a fixed JSON body with Gson and delivers it
     * through MockServerCall instead of calling the service.
     */
    private void getAvailableSlotsMock() {
        setViewState(LOADING);

        String availableSlotsResponse = "{\n" +
                "  \"appointments\": [\n" +
                "    {\n" +
                "      \"purpose\": \"TELE_VERIFICATION\",\n" +
                "      \"status\": \"SLOT_REQUESTED\",\n" +
                "      \"timeslots\": [\n" +
                "        {\n" +
                "          \"start\": \"2018-02-02T06:30:00+0000\",\n" +
                "          \"end\": \"2018-02-02T05:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-02T05:30:00+0000\",\n" +
                "          \"end\": \"2018-02-02T07:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-02T07:30:00+0000\",\n" +
                "          \"end\": \"2018-02-02T09:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-02T09:30:00+0000\",\n" +
                "          \"end\": \"2018-02-02T11:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-02T11:30:00+0000\",\n" +
                "          \"end\": \"2018-02-02T13:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-05T03:30:00+0000\",\n" +
                "          \"end\": \"2018-02-05T05:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-05T05:30:00+0000\",\n" +
                "          \"end\": \"2018-02-05T07:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-05T07:30:00+0000\",\n" +
                "          \"end\": \"2018-02-05T09:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-05T09:30:00+0000\",\n" +
                "          \"end\": \"2018-02-05T11:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-05T11:30:00+0000\",\n" +
                "          \"end\": \"2018-02-05T13:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-06T03:30:00+0000\",\n" +
                "          \"end\": \"2018-02-06T05:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-06T05:30:00+0000\",\n" +
                "          \"end\": \"2018-02-06T07:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-06T07:30:00+0000\",\n" +
                "          \"end\": \"2018-02-06T09:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-06T09:30:00+0000\",\n" +
                "          \"end\": \"2018-02-06T11:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-06T11:30:00+0000\",\n" +
                "          \"end\": \"2018-02-06T13:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-07T03:30:00+0000\",\n" +
                "          \"end\": \"2018-02-07T05:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-07T05:30:00+0000\",\n" +
                "          \"end\": \"2018-02-07T07:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-07T07:30:00+0000\",\n" +
                "          \"end\": \"2018-02-07T09:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-07T09:30:00+0000\",\n" +
                "          \"end\": \"2018-02-07T11:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-07T11:30:00+0000\",\n" +
                "          \"end\": \"2018-02-07T13:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-08T03:30:00+0000\",\n" +
                "          \"end\": \"2018-02-08T05:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-08T05:30:00+0000\",\n" +
                "          \"end\": \"2018-02-08T07:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-08T07:30:00+0000\",\n" +
                "          \"end\": \"2018-02-08T09:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-08T09:30:00+0000\",\n" +
                "          \"end\": \"2018-02-08T11:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        },\n" +
                "        {\n" +
                "          \"start\": \"2018-02-08T11:30:00+0000\",\n" +
                "          \"end\": \"2018-02-08T13:30:00+0000\",\n" +
                "          \"agencies\": null\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  ]\n" +
                "}";

        Gson gson = new Gson();
        AppointmentDetailsModel appointmentDetails = gson.fromJson(availableSlotsResponse, AppointmentDetailsModel.class);
        // The lambda runs the same assert-then-parse path as the real success callback.
        MockServerCall<DomainModel> instance = new MockServerCall<>(getActivity(), appointmentDetails, (domainModel) -> {
            if (WebServiceResponse.assertResponse(domainModel, AppointmentDetailsModel.class)) {
                AppointmentDetailsModel appointmentDetailsModel = (AppointmentDetailsModel) domainModel;
                parseAppointmentData(appointmentDetailsModel);
            }
        }, 0, true);
        instance.execute();
    }

    /**
     * Only two cases change the view: an open request (SLOT_REQUESTED) shows the spinners, and an
     * existing booking (CONFIRMED) goes straight to the confirmed layout; any other purpose or
     * status leaves the loader showing.
     */
    private void parseAppointmentData(AppointmentDetailsModel appointmentResponse) {
        if (appointmentResponse.getPurpose().equals("TELE_VERIFICATION") && appointmentResponse.getStatus().equals("SLOT_REQUESTED")) {
            prepareAppointmentData(appointmentResponse, false);
            renderScheduleDateSpinner();
            setViewState(SCHEDULE);
        } else if (appointmentResponse.getPurpose().equals("TELE_VERIFICATION") && appointmentResponse.getStatus().equals("CONFIRMED")) {
            // Grouping and the date spinner still run here because the confirmed path relies on
            // prepareAppointmentData to fill mScheduleDate and mScheduledTimeSlot.
            prepareAppointmentData(appointmentResponse, true);
            renderScheduleDateSpinner();
            setViewState(CONFIRM);
        }
    }

    /**
     * Groups slots by their formatted start date; for example, two slots starting on one day and
     * one on the next give two keys, the first holding a two-element list in response order.
     */
    private void prepareAppointmentData(AppointmentDetailsModel appointmentDetails, boolean isConfirmed) {
        List<Appointment.TimeSlot> appointmentTimeSlotList = appointmentDetails.getAvailableTimeSlots();
        for (Appointment.TimeSlot timeSlot : appointmentTimeSlotList) {
            String mScheduleDateNew = DateUtils.getNetBankingFormattedDate(timeSlot.getStart());
            // In confirmed mode every pass overwrites the selection, so the last slot in the
            // response is the one the confirmed state shows.
            if (isConfirmed) {
                mScheduleDate = mScheduleDateNew;
                mScheduledTimeSlot = timeSlot;
            }
            List<Appointment.TimeSlot> timeSlotList = new ArrayList<>();

            // For a known date the list stored in the map is appended to in place; a new date gets
            // a fresh one-element list.
            if (mDateSlotTreeMap.containsKey(mScheduleDateNew)) {
                timeSlotList = mDateSlotTreeMap.get(mScheduleDateNew);
                timeSlotList.add(timeSlot);
            } else {
                timeSlotList.add(timeSlot);
            }
            mDateSlotTreeMap.put(mScheduleDateNew, timeSlotList);
        }
    }

    /**
     * Builds the date list from the map keys, sorted by plain string comparison of the formatted
     * text, then resets the time spinner to its prompt alone.
     */
    private void renderScheduleDateSpinner() {
        mScheduleDateList = new ArrayList<>(mDateSlotTreeMap.keySet());
        Collections.sort(mScheduleDateList, new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                return s.compareTo(t1);
            }
        });
        // The prompt is inserted after sorting so it always stays at position 0, which both
        // date-spinner listeners rely on.
        mScheduleDateList.add(0, getString(R.string.title_dropdown_select_date));
        SpinnerAdapter spinnerDateAdapter = new SpinnerAdapter(getActivity(), mScheduleDateList, true);
        mSpinnerDate.setAdapter(spinnerDateAdapter);
        // An empty date makes the time spinner show only its prompt and leaves the current slot
        // selection untouched.
        renderScheduleTimeSlotSpinner("");
    }

    /**
     * Labels are built in the same order as mTimeSlotList so that spinner position p always
     * matches slot p - 1.
     */
    private void renderScheduleTimeSlotSpinner(String scheduleDate) {
        List<String> appointmentTimeSlotList = new ArrayList<>();
        if (!scheduleDate.isEmpty()) {
            // Picking a new date drops the earlier slot, so scheduleAppointment cannot send a slot
            // from another date.
            mScheduledTimeSlot = null;
            mTimeSlotList = mDateSlotTreeMap.get(scheduleDate);
            for (Appointment.TimeSlot timeSlot : mTimeSlotList) {
                appointmentTimeSlotList.add(DateUtils.getScheduledTimeSlot(timeSlot.getStart(), timeSlot.getEnd()));
            }
        }
        // Added at index 0 after the slot labels, so an empty date yields a one-item list, the
        // state the touch listener checks for.
        appointmentTimeSlotList.add(0, getString(R.string.title_dropdown_select_time));
        SpinnerAdapter spinnerTimeAdapter = new SpinnerAdapter(getActivity(), appointmentTimeSlotList, false);
        mSpinnerTime.setAdapter(spinnerTimeAdapter);
    }

    /**
     * Closes an open spinner drop-down by calling the spinner's declared onDetachedFromWindow
     * through reflection.
     */
    public static void hideSpinnerDropDown(Spinner spinner) {
        try {
            // Invoking the hidden onDetachedFromWindow closes an open drop-down
            Method onDetached = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            onDetached.setAccessible(true);
            onDetached.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs both a date and a slot; each missing piece gets its own toast and no request is sent.
     */
    private void scheduleAppointment() {
        if (null != mScheduleDate && !mScheduleDate.isEmpty()) {
            if (null == mScheduledTimeSlot) {
                Toast.makeText(getActivity(), R.string.error_select_time_slot, Toast.LENGTH_SHORT).show();
                return;
            }
            // The request carries only the purpose and the chosen slot.
            AppointmentDetailsModel appointmentDetailsModel = new AppointmentDetailsModel();
            appointmentDetailsModel.setPurpose("TELE_VERIFICATION");
            appointmentDetailsModel.setSelectedTimeSlot(mScheduledTimeSlot);
            mAppointmentService.scheduleAppointment(null, new DomainCallback() {
                @Override
                public void onSuccess(DomainModel successResponse) {
                    if (!isAdded()) return;
                    if (WebServiceResponse.assertResponse(successResponse, Appointment.class)) {
                        Appointment appointmentResponse = (Appointment) successResponse;
                        ArrayList<Appointment.AppointmentItem> appointmentList = appointmentResponse.getAppointments();
                        // Only a first appointment reported as CONFIRMED switches to the confirmed
                        // state; an empty list or any other status changes nothing on screen.
                        if (!appointmentList.isEmpty() && appointmentList.get(0).getStatus().equals("CONFIRMED")) {
                            AnalyticsManager.trackGeneralAction("Appointment Scheduled");
                            setViewState(CONFIRM);
                        }
                    }
                }

                // The spinners stay, so the slot can be sent again.
                @Override
                public void onFailure(DomainErrors errors) {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), WebServiceResponse.getErrorMessage(getActivity(), errors,
                                R.string.error_generic), Toast.LENGTH_SHORT).show();
                    }
                }
            }, appointmentDetailsModel);
        } else {
            Toast.makeText(getActivity(), R.string.error_select_date_for_appointment, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows exactly one of the loader, the spinner block or the status message for each state.
     */
    private void setViewState(@ViewStates int viewState) {
        switch (viewState) {
            case LOADING:
                mProgressLoadingLayout.setVisibility(View.VISIBLE);
                mSpinnerContainer.setVisibility(View.GONE);
                mAppointmentStatusImageView.setVisibility(View.GONE);
                mAppointmentMessage.setVisibility(View.GONE);
                break;
            // The scheduling state keeps the status image and the retry text set in
            // setupDialogView.
            case SCHEDULE:
                mProgressLoadingLayout.setVisibility(View.GONE);
                mSpinnerContainer.setVisibility(View.VISIBLE);
                mAppointmentStatusImageView.setVisibility(View.VISIBLE);
                mAppointmentMessage.setVisibility(View.VISIBLE);
                break;
            case CONFIRM:
                // Needs mScheduleDate and mScheduledTimeSlot set, which the booking path checks
                // and the confirmed-load path fills from the response slots.
                mAppointmentStatusImageView.setImageResource(R.drawable.ic_check_circle_success_24dp);
                mAppointmentMessage.setText(Html.fromHtml(String.format(getString(R.string.schedule_appointment_message_success),
                        DateUtils.getScheduleFormat(getActivity(), mScheduleDate),
                        DateUtils.getScheduledTimeSlot(mScheduledTimeSlot.getStart(), mScheduledTimeSlot.getEnd()))));
                mSpinnerContainer.setVisibility(View.GONE);
                mAppointmentStatusImageView.setVisibility(View.VISIBLE);
                mAppointmentMessage.setVisibility(View.VISIBLE);
                mProgressLoadingLayout.setVisibility(View.GONE);
                // The listener gets ACTION_DONE with the same date and time text shown in the
                // message, so it can reflect the booking outside the sheet.
                if (mBottomSheetClickListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ARG_DATE, mScheduleDate);
                    bundle.putString(ARG_TIME, DateUtils.getScheduledTimeSlot(mScheduledTimeSlot.getStart(), mScheduledTimeSlot.getEnd()));
                    mBottomSheetClickListener.onBottomSheetClick(ACTION_DONE, bundle);
                }
                break;
        }
    }

    /**
     * Lets lint flag setViewState calls that pass any int other than LOADING, SCHEDULE or CONFIRM.
     */
    @IntDef({LOADING, SCHEDULE, CONFIRM})
    public @interface ViewStates {
    }

    @Override
    public void showDialog(FragmentActivity fragmentManager, Bundle extraBundle) {
        this.extraBundle = extraBundle;
        AnalyticsManager.trackGeneralAction("Schedule Appointment Shown");
        FragmentUtils.showBottomSheetFragment(fragmentManager.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

    @Override
    public ScheduleAppointmentBottomSheetFragment setBottomSheetClickListener(BottomSheetClickListener bottomSheetClickListener) {
        this.mBottomSheetClickListener = bottomSheetClickListener;
        return this;
    }
}
