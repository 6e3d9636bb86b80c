package com.belleria.uicomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.uicomponent.helper.TextHelperKt;
import com.belleria.uicomponent.utils.DateUtils;
import com.belleria.uicomponent.utils.DateUtils2;
import com.belleria.uicomponent.utils.RadioUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void ticketTimesDatesAndLinksAreReadAndWrittenAsTheScreensNeed() {
        assertEquals(1683195330000L, TextHelperKt.parseIsoDate("2023-05-04T10:15:30Z").getTime());
        assertEquals(1683175530000L, TextHelperKt.parseIsoDate("2023-05-04T10:15:30+05:30").getTime());
        assertNull(TextHelperKt.toDate("04-05-2023"));
        assertEquals("https://esign.example/form?access_token=a%20b",
                TextHelperKt.withParams("https://esign.example/form", Collections.singletonMap("access_token", "a b")));

        assertEquals(1995, DateUtils.Companion.getParser().getYear("1995-03-14"));
        assertEquals(3, DateUtils.Companion.getParser().getMonth("1995-03-14"));
        assertEquals("Mar 1, 2024", DateUtils2.Companion.getParser().reformatDate("2024-03-01", "yyyy-MM-dd", "MMM d, yyyy"));
        assertEquals("", DateUtils2.Companion.getParser().reformatDate(null, "yyyy-MM-dd", "MMM d, yyyy"));

        RadioGroup gender = new RadioGroup(ApplicationProvider.getApplicationContext());
        for (String tag : new String[]{"MALE", "FEMALE"}) {
            RadioButton button = new RadioButton(gender.getContext());
            button.setId(tag.length());
            button.setTag(tag);
            gender.addView(button);
        }
        RadioUtils.Companion.getSelector().checkMatchingRadio("female", gender);
        assertEquals(6, gender.getCheckedRadioButtonId());
    }
}
