package com.zalridex.belleria.app.features.applicationstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatus;
import com.zalridex.belleria.app.features.applicationstatus.view.ApplicationStatusItemView;
import com.zalridex.belleria.app.features.applicationstatus.view.ApplicationStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The application status tracker as the status screen fills it from the server's list: steps in
 * sequence order, and only the step held for the customer offers its action, which reaches the
 * screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStatusTrackerTest {

    @Test
    public void stepsRunInSequenceAndTheHeldOneAsksForAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApplicationStatus status = new Gson().fromJson("{\"statuses\":["
                + "{\"sequence\":3,\"status\":\"UNBEGUN\",\"code\":\"credit_decision\",\"title\":\"Credit decision\"},"
                + "{\"sequence\":1,\"status\":\"COMPLETED\",\"code\":\"created_profile\",\"title\":\"Profile\"},"
                + "{\"sequence\":2,\"status\":\"HELD\",\"code\":\"documents_uploaded\",\"title\":\"Documents\"}]}",
                ApplicationStatus.class);
        assertTrue(status.isHeld());

        ApplicationStatusView tracker = new ApplicationStatusView(activity);
        List<ApplicationStatusItemView> requested = new ArrayList<>();
        tracker.setListener(requested::add);
        tracker.setData(status);

        ViewGroup rows = tracker.findViewById(R.id.pane_application_status_items);
        assertEquals(3, rows.getChildCount());
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ApplicationStatusItemView row = (ApplicationStatusItemView) rows.getChildAt(i);
            order.append(row.getData().getTitle()).append(row.getActionView().getVisibility() == View.VISIBLE ? "*" : "").append(";");
            row.getActionView().performClick();
        }
        assertEquals("Profile;Documents*;Credit decision;", order.toString());
        assertEquals(1, requested.size());
        assertSame(status.getHeldStatusItem(), requested.get(0).getData());
    }
}
