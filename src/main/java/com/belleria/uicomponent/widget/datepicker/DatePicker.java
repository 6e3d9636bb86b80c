package com.belleria.uicomponent.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Day, month and year wheels side by side (or stacked). Months are 1-based in and out. The chosen
 * date stays between the minimum and maximum dates when they are set.
 */
public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.set(2100, Calendar.DECEMBER, 31);
        dayPicker = addWheel();
        monthPicker = addWheel();
        yearPicker = addWheel();
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        Calendar today = Calendar.getInstance();
        updateRanges(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener listener = (picker, oldValue, newValue) -> {
            updateRanges(getYear(), getMonth(), getDay());
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDay());
            }
        };
        dayPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        yearPicker.setOnValueChangedListener(listener);
    }

    private NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Puts the wheels side by side when true, one under the other when false. */
    public void setHorizontal(boolean horizontal) {
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public void setMinDate(long millis) {
        minDate.setTimeInMillis(millis);
        updateRanges(getYear(), getMonth(), getDay());
    }

    public void setMaxDate(long millis) {
        maxDate.setTimeInMillis(millis);
        updateRanges(getYear(), getMonth(), getDay());
    }

    /** Shows the date, moved into the allowed range. The wheels show it at once either way. */
    public void selectDate(int year, int month, int day, boolean animate) {
        updateRanges(year, month, day);
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDay() {
        return dayPicker.getValue();
    }

    private void updateRanges(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.before(minDate)) date.setTimeInMillis(minDate.getTimeInMillis());
        if (date.after(maxDate)) date.setTimeInMillis(maxDate.getTimeInMillis());
        yearPicker.setMinValue(minDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
        yearPicker.setValue(date.get(Calendar.YEAR));
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
    }
}
