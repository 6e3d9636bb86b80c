/*
 * Shows a DatePicker in a full-width dialog pinned to the bottom of the screen and reports the
 * chosen date through DateDecidedCallback. The selection, date bounds and animation may be set
 * before the view exists. They are kept in fields and applied in onCreateView once the picker is
 * inflated, while the bound setters also push straight to an existing picker. Each selection the
 * picker reports reformats the date text. The decide button reads the date back from the picker,
 * calls the callback, then dismisses. Months here are 1-based and are converted to Calendar's
 * 0-based months before Calendar.set.
 */
package com.belleria.uicomponent.widget.datepicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belleria.uicomponent.ComponentIds;
import com.belleria.uicomponent.LayoutIds;
import com.belleria.uicomponent.StyleIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog shown at the bottom of the screen that hosts a {@link DatePicker} and reports the
 * chosen date through a {@link DateDecidedCallback}.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePicker.OnDateSelectedListener {

    public DatePicker datePicker;
    public TextView pickedDateView;
    public String title;
    public Button cancelButton;
    public ImageView decideButton;
    public DateDecidedCallback dateDecidedCallback;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * -1 means no date chosen yet. onViewCreated then shows today's date, and onCreateView skips
     * refreshPicker unless selectedYear is positive.
     */
    public int selectedYear = -1, selectedMonth = -1, selectedDay = -1;
    /**
     * The constructor sets both to -1L as "no bound". onCreateView forwards only values greater
     * than zero to the picker.
     */
    public Long maxDate, minDate;
    public boolean animated;

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        if (datePicker != null) {
            datePicker.setMaxDate(maxDate);
        }
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
        if (datePicker != null) {
            datePicker.setMinDate(minDate);
        }
    }

    public interface DateDecidedCallback {
        void onDateDecided(int year, int month, int day);
    }

    public void setDateDecidedCallback(DateDecidedCallback dateDecidedCallback) {
        this.dateDecidedCallback = dateDecidedCallback;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public DatePickerDialogFragment() {
        maxDate = minDate = -1L;
        this.animated = true;
    }

    /**
     * Does nothing before onCreateView assigns datePicker. The stored fields are applied there
     * instead.
     */
    public final void refreshPicker() {
        if (datePicker != null)
            datePicker.selectDate(selectedYear, selectedMonth, selectedDay, false);
    }

    public void setSelectedDate(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;

        refreshPicker();
    }


    public final void updatePickedDateText(Calendar c) {
        if (pickedDateView != null) {
            // Pads the day to two digits and spells out the month name in the device's default
            // locale.
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            String text = outputDateFormat.format(c.getTime());

            pickedDateView.setText(text);
        }
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is null when the "title" argument is absent, and onCreateView applies it only
        // when it is non-empty.
        if (getArguments()!=null)                                   { this.title = getArguments().getString("title"); }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), StyleIds.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(LayoutIds.picker_dialog_date);

        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            if (animated) {
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.windowAnimations = StyleIds.DatePickerDialogAnim;
            }
            // make the dialog full width and align to bottom
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dim amount takes effect only together with FLAG_DIM_BEHIND, which is added just
            // after setAttributes.
            wlp.dimAmount = 0.35f;
            window.setAttributes(wlp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutIds.picker_dialog_date, container);

        datePicker = (DatePicker) rootView.findViewById(ComponentIds.dayPicker_dialog);
        cancelButton = (Button)rootView.findViewById(ComponentIds.btn_dialog_date_cancel);
        decideButton = (ImageView) rootView.findViewById(ComponentIds.btn_dialog_date_decide);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        decideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the picker's current values rather than the selected fields, so the
                // callback gets whatever the user last chose. The callback is optional, and the
                // dialog is dismissed either way.
                if (dateDecidedCallback!=null) { dateDecidedCallback.onDateDecided(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay()); }
                dismiss();
            }
        });

        TextView tvTitle = (TextView)rootView.findViewById(ComponentIds.tv_title);
        pickedDateView = (TextView) rootView.findViewById(ComponentIds.tv_date_picked);

        // Setting the title
        if (title!=null && !title.isEmpty()) { tvTitle.setText(title); }

        datePicker.setOnDateSelectedListener(this);
        // The layout direction is set before the stored selection and bounds are applied below.
        datePicker.setHorizontal(true);

        // Calling setMaxDate and setMinDate now re-stores the same bounds and, since datePicker is
        // no longer null, pushes them to the picker.
        if (selectedYear>0) { refreshPicker(); }
        if (maxDate > 0) { setMaxDate(maxDate); }
        if (minDate > 0) { setMinDate(minDate); }

        return rootView;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        // Calendar months start at 0, so a picker month of 3 becomes index 2, which is March.
        c.set(year, month - 1, day);
        updatePickedDateText(c);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles its own dismissal first, then the optional external listener is
        // told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If any of the three parts is -1, today's date is shown. This runs after onCreateView, so
        // the text is filled in even if the picker never reports a selection.
        if (selectedYear == -1 || selectedMonth == -1 || selectedDay == -1) {
            updatePickedDateText(Calendar.getInstance(Locale.getDefault()));
        } else {
            Calendar currentDate = Calendar.getInstance(Locale.getDefault());

            currentDate.set(selectedYear, (selectedMonth - 1), selectedDay);
            updatePickedDateText(currentDate);
        }
    }
}
