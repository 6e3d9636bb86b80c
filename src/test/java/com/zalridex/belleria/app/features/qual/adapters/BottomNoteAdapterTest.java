package com.zalridex.belleria.app.features.qual.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.zalridex.belleria.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BottomNoteAdapterTest {

    @Test
    public void aPrefixThatMatchesNothingLeavesTheListShowingTheNoteAlone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomNoteAdapter adapter = new BottomNoteAdapter(activity, R.layout.item_auto_suggest,
                new ArrayList<>(Arrays.asList("Engineer", "Manager")), "designation");
        ListView list = new ListView(activity);
        list.setAdapter(adapter);

        adapter.getFilter().filter("zz");
        for (int i = 0; i < 200 && adapter.getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getCount());
        assertEquals(1, list.getCount());
    }
}
