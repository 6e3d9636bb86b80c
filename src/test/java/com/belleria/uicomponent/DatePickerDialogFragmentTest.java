package com.belleria.uicomponent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.belleria.uicomponent.widget.datepicker.DatePickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogFragmentTest {

    @Test
    public void pickedDateIsShownAndReportedWithAOneBasedMonthWithinTheLimits() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] decided = new int[3];
        DatePickerDialogFragment picker = new DatePickerDialogFragment();
        picker.setMinDate(new GregorianCalendar(1950, Calendar.JANUARY, 1).getTimeInMillis());
        picker.setMaxDate(new GregorianCalendar(2005, Calendar.DECEMBER, 31).getTimeInMillis());
        picker.setSelectedDate(1995, 3, 14);
        picker.setDateDecidedCallback((year, month, day) -> decided[0] = year * 10000 + month * 100 + day);
        picker.show(activity.getSupportFragmentManager(), "dob");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("14 March 1995", picker.pickedDateView.getText().toString());
        picker.decideButton.performClick();
        assertEquals(19950314, decided[0]);

        picker.setSelectedDate(2010, 6, 1);
        assertArrayEquals(new int[]{2005, 12, 31},
                new int[]{picker.datePicker.getYear(), picker.datePicker.getMonth(), picker.datePicker.getDay()});
    }
}
