package com.zalridex.common.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.NumberPicker;

import com.zalridex.common.framework.R;
import com.zalridex.common.framework.ui.view.NumberPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The years-and-months duration picker, as the stability form opens it: the earlier answer is
 * preselected, the text follows the pickers, the linked last year locks the months, and OK hands
 * the choice back.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerDialogTest {

    @Test
    public void aPickedDurationIsHandedBackWithItsText() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] years = {"0", "1", "2", "3", "4", "5+"};
        String[] months = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
        NumberPickerDialog dialog = new NumberPickerDialog();
        dialog.setRanges(0, years.length - 1, years, 0, months.length - 1, months);
        dialog.setUnitResIds(R.plurals.years, R.plurals.months);
        dialog.setLinkedPickers(years.length - 1, 0);
        dialog.setPendingSelection("2", "3");
        final String[] chosen = new String[3];
        dialog.setListener((position1, position2, value1, value2, text) -> {
            chosen[0] = value1;
            chosen[1] = value2;
            chosen[2] = text;
        });
        dialog.show(host.getSupportFragmentManager(), "duration");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 Years, 3 Months", dialog.getSelectionText());

        NumberPicker yearPicker = dialog.getView().findViewById(R.id.picker_dialog_picker_1);
        NumberPicker monthPicker = dialog.getView().findViewById(R.id.picker_dialog_picker_2);
        yearPicker.setValue(5);
        shadowOf(yearPicker).getOnValueChangeListener().onValueChange(yearPicker, 2, 5);
        assertEquals(0, monthPicker.getValue());
        assertFalse(monthPicker.isEnabled());

        dialog.getView().findViewById(R.id.picker_dialog_button_ok).performClick();
        assertEquals("5+", chosen[0]);
        assertEquals("0", chosen[1]);
        assertEquals(dialog.getSelectionText(), chosen[2]);
    }
}
