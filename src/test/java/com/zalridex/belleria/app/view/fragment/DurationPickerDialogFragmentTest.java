package com.zalridex.belleria.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.common.framework.R;
import com.zalridex.common.framework.ui.view.PickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The duration picker of the older residence and work stability screen: the stored duration is
 * preselected, and OK hands back the picked indices, labels and the text shown for them.
 */
@RunWith(RobolectricTestRunner.class)
public class DurationPickerDialogFragmentTest {

    @Test
    public void storedDurationIsPreselectedAndHandedBackOnOk() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = String.valueOf(i);
        }
        DurationPickerDialogFragment picker = DurationPickerDialogFragment.newInstance("6+", "0");
        picker.setPickerValues(0, 6, new String[]{"0", "1", "2", "3", "4", "5", "6+"}, 0, 11, months);
        final Object[] picked = new Object[5];
        picker.setListener(new PickerDialogFragment.PickerValueListener() {
            @Override
            public void onPickerValueSet(int year, int month, String yearLabel, String monthLabel, String text) {
                picked[0] = year;
                picked[1] = month;
                picked[2] = yearLabel;
                picked[3] = monthLabel;
                picked[4] = text;
            }
        });

        picker.show(activity.getSupportFragmentManager(), "duration");
        activity.getSupportFragmentManager().executePendingTransactions();
        picker.getView().findViewById(R.id.picker_dialog_button_ok).performClick();

        assertEquals(6, picked[0]);
        assertEquals(0, picked[1]);
        assertEquals("6+", picked[2]);
        assertEquals("0", picked[3]);
        // Zero months is left out of the text.
        assertEquals("6+ yrs", picked[4]);
        assertFalse(picker.getDialog().isShowing());
    }
}
