/*
 * A bottom sheet that fetches TELE_VERIFICATION appointments, groups their offered slots by day,
 * and lets the user pick a date and then a time from two spinners before submitting that one slot
 * as a new appointment. createView builds the views, wires the listeners and starts
 * loadAppointments. Its callback fills slotsByDate through addTimeSlots, rebuilds the date spinner
 * and switches the visible layout through showState. The fields selectedDate and selectedSlot are
 * shared by the spinner listeners, scheduleAppointment and the success message. The ResultListener
 * gets code 2 whenever the success state is shown and code 1 when the close button is pressed.
 */
package com.zalridex.belleria.app.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.Appointment;
import com.zalridex.belleria.app.business.service.AppointmentService;
import com.zalridex.belleria.app.common.ui.callback.ResultListener;
import com.zalridex.belleria.app.common.ui.helper.ScheduleSpinnerAdapter;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.util.ResponseErrors;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ScheduleAppointmentSheet extends BaseBottomSheet{
    /**
     * Optional; while it is null, results are simply not reported.
     */
    private ResultListener resultListener;
    private FrameLayout loadingLayout;
    private LinearLayout spinnerContainer;
    private Spinner dateSpinner, timeSpinner;
    private ImageView statusIcon;
    private TextView messageText;
    private AppointmentService appointmentService;
    /**
     * Index 0 holds the prompt, so position n in the date spinner maps directly to
     * dateLabels.get(n).
     */
    private List<String> dateLabels;
    /**
     * Slots of the currently chosen day, in the same order as the time spinner items after its
     * prompt, so spinner position p maps to index p - 1.
     */
    private List<Appointment.TimeSlot> timeSlots;
    private Appointment.TimeSlot selectedSlot;
    /**
     * Insertion order is kept, so days appear in the date spinner in the order their first slot
     * was seen in the response.
     */
    private LinkedHashMap<String, List<Appointment.TimeSlot>> slotsByDate=new LinkedHashMap<>();
    /**
     * Empty means no day has been chosen yet; scheduleAppointment rejects the request in that
     * case.
     */
    private String selectedDate="";
    private Bundle pendingArgs;
    // Closes an open spinner popup by invoking its hidden onDetachedFromWindow
    public static void detachSpinner(Spinner spinner) {
        try {
            // getDeclaredMethod searches only Spinner itself; any lookup or invocation error is
            // caught below, and the popup then stays open.
            Method m = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            // The method is not public, so access must be forced before invoke.
            m.setAccessible(true);
            m.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Groups the item's slots under their day ("dd-MM-yyyy"). When isDef is true, each slot
     * overwrites the selection, so the last slot ends up selected. A repeated slot is added again,
     * not merged.
     */
    private void addTimeSlots(Appointment.AppointmentItem appt,boolean isDef){
        for (Appointment.TimeSlot slot: appt.getTimeslots()) {
            String date = DateUtils.formatDdMmYyyy(slot.getStart());
            if(isDef){
                selectedDate=date;
                selectedSlot=slot;
            }
            // The fresh list is swapped for the stored one when the day is already known, so two
            // slots on the same day land in one list and put only re-stores it.
            List<Appointment.TimeSlot> timeSlot=new ArrayList<>();
            if (slotsByDate.containsKey(date)) {
                timeSlot = slotsByDate.get(date);
            }
            timeSlot.add(slot);
            slotsByDate.put(date,timeSlot);
        }
    }
    /**
     * Only items with purpose TELE_VERIFICATION and status SLOT_REQUESTED or CONFIRMED are used;
     * an empty list or no match leaves the loading view up. Each matching item rebuilds the date
     * spinner, so with several items the state set by the last one is what shows.
     */
    private void handleAppointments(Appointment response) {
        ArrayList<Appointment.AppointmentItem> appointments=response.getAppointments();
        if(!appointments.isEmpty()){

            for (Appointment.AppointmentItem item :  appointments) {
                if(item.getPurpose().equals("TELE_VERIFICATION")&& item.getStatus().equals("SLOT_REQUESTED")){
                    // Offered slots are added without touching the current selection, leaving the
                    // choice to the user.
                    addTimeSlots(item,false);
                    populateDateSpinner();
                   showState(STATE_SPINNER);
                }
                else if(item.getPurpose().equals("TELE_VERIFICATION")&& item.getStatus().equals("CONFIRMED")){
                    // Passing true makes the item's last slot the selection, which the success
                    // message and result bundle read.
                    addTimeSlots(item,true);
                    populateDateSpinner();
                    showState(STATE_SUCCESS);
                }
            }
        }
    }
    /**
     * No arguments are set; a listener is attached afterwards through setResultListener.
     */
    public static ScheduleAppointmentSheet newInstance() {
        ScheduleAppointmentSheet sheet = new ScheduleAppointmentSheet();
        return sheet;
    }

    private void populateDateSpinner() {
        // Labels come from the map keys, so every non-prompt label is guaranteed to be a key of
        // slotsByDate.
        dateLabels = new ArrayList<>(slotsByDate.keySet());
        dateLabels.add(0,getString(R.string.title_dropdown_select_date));
        ScheduleSpinnerAdapter dateAdapter = new ScheduleSpinnerAdapter(
                getActivity(),
                dateLabels,
                true
        );
        dateSpinner.setAdapter(dateAdapter);
        // An empty date leaves the time spinner with only its prompt and, unlike a real date,
        // keeps selectedSlot, so a slot chosen from a CONFIRMED item survives for the success
        // message.
        populateTimeSpinner("");

    }
    private void loadAppointments() {
        // Loading is shown until a matching item arrives in the callback. A failed fetch shows its
        // message and closes the sheet.
        showState(STATE_LOADING);
        appointmentService.fetchAppointment(null, new EntityCallback() {
            @Override
            public void onFailure(Failure failure) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), ResponseErrors.getErrorMessage(getActivity(), failure,
                            R.string.fetch_appointment_failure), Toast.LENGTH_SHORT).show();
                    dismissAllowingStateLoss();
                }
            }
            @Override
            public void onSuccess(Entity entity) {
                // The callback can arrive after the sheet is detached; getString and getActivity
                // would then fail or return null.
                if (!isAdded()) return;
                // A response of another class is ignored, leaving the loading view showing.
                if (ResponseErrors.checkResponseClass(entity, Appointment.class)) {
                    Appointment response =  (Appointment) entity;
                    handleAppointments(response);
                }
            }


        }, "TELE_VERIFICATION");
    }
    /**
     * The date is checked before the slot. Choosing a date clears selectedSlot, so after every
     * date change a time must be picked again.
     */
    private void scheduleAppointment() {
        if (selectedDate==null || selectedDate.isEmpty()) {
            Toast.makeText(getActivity(),R.string.error_select_date_for_appointment,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedSlot == null) {
            Toast.makeText(getActivity(),R.string.error_select_time_slot,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries a single item with only its purpose and the one chosen slot.
        Appointment appointment = new Appointment();
        ArrayList<Appointment.AppointmentItem> appointments= new ArrayList<>();
        Appointment.AppointmentItem item=new Appointment.AppointmentItem();
        item.setPurpose("TELE_VERIFICATION");
        ArrayList<Appointment.TimeSlot> timeslots= new ArrayList<>();
        timeslots.add(selectedSlot);
        item.setTimeslots(timeslots);
        appointments.add(item);
        appointment.setAppointments(appointments);
        appointmentService.createAppointment(null, new EntityCallback() {
            @Override
            public void onFailure(Failure failure) {
                // The spinners stay, so the slot can be sent again.
                if (isAdded()) {
                    // Failures show a message built from the failure, falling back to the generic
                    // error text.
                    Toast.makeText(getActivity(), ResponseErrors.getErrorMessage(getActivity(), failure,
                            R.string.error_generic), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Entity entity) {
                if (!isAdded()) return;
                if (ResponseErrors.checkResponseClass(entity, Appointment.class)) {
                    Appointment response =  (Appointment) entity;
                    ArrayList<Appointment.AppointmentItem> appointments=response.getAppointments();
                    // Success counts only when the first returned item is CONFIRMED; any other
                    // reply changes nothing on screen.
                    if(!appointments.isEmpty()&& appointments.get(0).getStatus().equals("CONFIRMED")){
                        AnalyticsEvents.logRawEvent("Appointment Scheduled");
                        // The message and the result bundle are built from the user's own
                        // selectedDate and selectedSlot.
                        showState(STATE_SUCCESS);
                    }
                }
            }



        }, appointment);
    }
    /**
     * The parameter shadows the field. For two slots on a day the labels become prompt, first
     * range, second range, and picking position 2 selects timeSlots index 1.
     */
    private void populateTimeSpinner(String selectedDate) {
        // Get time slots for selected date
        List<String> timeLabels = new ArrayList<>();
        if(!selectedDate.isEmpty()) {
            selectedSlot = null;
            // The date always comes from dateLabels, whose entries are map keys, so a list is
            // found here.
            timeSlots = slotsByDate.get(selectedDate);
            for (Appointment.TimeSlot slot : timeSlots) {
                timeLabels.add(DateUtils.formatTimeRange(slot.getStart(), slot.getEnd()));
            }
        }
        // Add default prompt as first item
        timeLabels.add(0, getString(R.string.title_dropdown_select_time));

        ScheduleSpinnerAdapter timeAdapter = new ScheduleSpinnerAdapter(
                getActivity(),
                timeLabels,
                false
        );

        timeSpinner.setAdapter(timeAdapter);

    }
    /**
     * showState has no default branch, so any other value changes nothing.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_SPINNER = 1;
    private static final int STATE_SUCCESS = 2;
    private void showState(int state) {
        switch (state) {
            case STATE_LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                spinnerContainer.setVisibility(View.GONE);
                statusIcon.setVisibility(View.GONE);
                messageText.setVisibility(View.GONE);
                break;
            // The icon and message stay visible next to the spinners, showing the retry text set
            // in createView.
            case STATE_SPINNER:
                loadingLayout.setVisibility(View.GONE);
                spinnerContainer.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                break;

            case STATE_SUCCESS:
                // Needs a non-null selectedSlot and a selectedDate in the day format produced by
                // addTimeSlots; Html.fromHtml renders any markup in the formatted string.
                statusIcon.setImageResource(R.drawable.ic_check_circle_success_24dp);
                messageText.setText(Html.fromHtml(String.format(getString(R.string.schedule_appointment_message_success),
                        DateUtils.formatDayOfWeekAndDate(getActivity(),selectedDate),
                        DateUtils.formatTimeRange(selectedSlot.getStart(), selectedSlot.getEnd()))));
                spinnerContainer.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                // Code 2 is sent each time success is shown, including straight after loading when
                // a CONFIRMED item exists.
                if (resultListener != null) {

                    Bundle result = new Bundle();
                    result.putString("date", selectedDate);
                    result.putString("time", DateUtils.formatTimeRange(
                            selectedSlot.getStart(), selectedSlot.getEnd()));
                    resultListener.onResult(2, result);
                }
                break;
        }
    }

    @Override
    public View createView(Dialog dialog) {
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_schedule_appointment, null);
        dialog.setContentView(contentView);
        loadingLayout = (FrameLayout) contentView.findViewById(R.id.progress_loading_layout);
        ((TextView)contentView.findViewById(R.id.progress_loading_text)).setText(R.string.loading_available_slots);
        ((TextView)contentView.findViewById(R.id.txt_title_schedule_appointment)).setText(R.string.schedule_call_appointment);
        spinnerContainer = (LinearLayout) contentView.findViewById(R.id.ll_schedule_spinner_container);
        dateSpinner = (Spinner) contentView.findViewById(R.id.spinner_schedule_date);
        timeSpinner = (Spinner) contentView.findViewById(R.id.spinner_schedule_time);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt and is ignored, so selecting it keeps the previous day
                // and its time list.
                if (dateLabels != null && position < dateLabels.size() && position != 0) {
                    selectedDate = dateLabels.get(position);
                    populateTimeSpinner(selectedDate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The prompt is skipped and position - 1 indexes timeSlots; until a real time is
                // picked, selectedSlot stays null.
                if (timeSlots != null && position != 0 && (position - 1) < timeSlots.size()) {
                    selectedSlot = timeSlots.get(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        timeSpinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle the touch as usual, so its popup still
                // opens; that is why it must be closed through detachSpinner.
                if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP)) {

                    // Only the prompt item is present, so no date has been picked yet
                    if (timeSpinner.getAdapter().getCount() == 1) {
                        Toast.makeText(getActivity(),R.string.error_select_date_for_appointment,
                                Toast.LENGTH_SHORT).show();
                        detachSpinner(timeSpinner);
                    }
                }
                return false;
            }
        });
        statusIcon = (ImageView) contentView.findViewById(R.id.img_appointment_status);
        messageText = (TextView) contentView.findViewById(R.id.txt_appointment_message);
        Button actionButton = (Button) contentView.findViewById(R.id.btn_appointment_action);
        Button closeButton = (Button) contentView.findViewById(R.id.btn_close_schedule);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether the spinners are visible decides the role: while choosing, the button
                // submits; in the loading or success state, it closes the dialog.
                if (spinnerContainer.getVisibility() == View.VISIBLE) {
                    scheduleAppointment();
                } else {
                    dialog.dismiss();
                }
            }
        });
        messageText.setText(Html.fromHtml(String.format(getString(R.string.schedule_appointment_message_retry))));
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing reports code 1 with an empty bundle, after the dialog has been
                // dismissed.
                dialog.dismiss();
                Bundle result = new Bundle();
                if (resultListener != null) {
                    resultListener.onResult(1, result);
                }

            }
        });
        // Loading starts only after every view and listener is set, because its callback writes
        // into the spinners and status views.
        loadAppointments();

        return contentView;
    }
    /**
     * Returns this so the listener can be chained onto newInstance.
     */
    public ScheduleAppointmentSheet setResultListener(ResultListener listener) {
        this.resultListener = listener;
        return this;
    }
    public void showSheet(FragmentActivity activity, Bundle args) {
        this.pendingArgs = args;
        AnalyticsEvents.logRawEvent("Schedule Appointment Shown");
        // The fragment is shown under its simple class name as the tag.
        FragmentHelper.showFragment(activity.getSupportFragmentManager(), this, this.getClass().getSimpleName());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same service instance serves both the fetch and the create request.
        appointmentService =new AppointmentService(getActivity());
        // Empties slotsByDate so that each creation starts without slots left over from earlier
        // fetches.
        slotsByDate.clear();

    }
}
