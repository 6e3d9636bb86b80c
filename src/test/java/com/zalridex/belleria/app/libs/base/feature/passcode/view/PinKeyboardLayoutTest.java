package com.zalridex.belleria.app.libs.base.feature.passcode.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.zalridex.belleria.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The passcode's keypad: each key tapped reaches the passcode screen as its digit, the delete key
 * as a deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class PinKeyboardLayoutTest {

    @Test
    public void digitsAndDeleteReachTheListener() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        PinKeyboardLayout keyboard = new PinKeyboardLayout(context, null);
        final List<String> keys = new ArrayList<>();
        keyboard.setPinValueChangedListener(new PinKeyboardLayout.PinValueChangedListener() {
            @Override
            public void onAddCharacter(int value) {
                keys.add(String.valueOf(value));
            }

            @Override
            public void onDeleteCharacter() {
                keys.add("delete");
            }
        });

        keyboard.findViewById(R.id.pin_button_4).performClick();
        keyboard.findViewById(R.id.pin_button_0).performClick();
        keyboard.findViewById(R.id.pin_button_delete).performClick();

        assertEquals(Arrays.asList("4", "0", "delete"), keys);
    }
}
