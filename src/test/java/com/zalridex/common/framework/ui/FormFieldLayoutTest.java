package com.zalridex.common.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalridex.common.framework.R;
import com.zalridex.common.framework.ui.view.FormFieldLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A form field of the qualification forms: a validation error is shown under the input and goes
 * away as soon as the user edits the input.
 */
@RunWith(RobolectricTestRunner.class)
public class FormFieldLayoutTest {

    @Test
    public void anErrorIsShownUntilTheInputIsEdited() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormFieldLayout field = new FormFieldLayout(activity);
        EditText pan = new EditText(activity);
        field.addView(pan);
        TextView error = field.findViewById(R.id.tv_form_field_error);

        field.setError("Enter a valid PAN");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Enter a valid PAN", error.getText().toString());

        pan.setText("ABCDE1234F");
        assertNull(field.getError());
        assertEquals(View.INVISIBLE, error.getVisibility());
    }
}
