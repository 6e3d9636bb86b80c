package com.belleria.uicomponent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.belleria.qualification.R;
import com.belleria.uicomponent.form.adapters.KeyValueSpinnerAdapter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeyValueSpinnerAdapter2Test {

    @Test
    public void newItemsReachTheSpinnerThatShowsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyValueSpinnerAdapter2 adapter = new KeyValueSpinnerAdapter2(activity, R.layout.keyvalue_spinner_item);
        adapter.setItems(Collections.singletonList("Salaried"), Collections.singletonList("1"), false);
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);

        adapter.setItems(Arrays.asList("Salaried", "Self-employed"), Arrays.asList("1", "2"), false);
        assertEquals(2, spinner.getCount());
    }
}
