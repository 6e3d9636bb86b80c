package com.zalridex.belleria.app.common.ui.view.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalridex.belleria.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older screens' status bar (their pages' loading, saving and error line): an error offers
 * Retry, which runs the screen's retry; loading takes the label away again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressLoadingLayoutTest {

    @Test
    public void errorOffersRetryAndLoadingClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressLoadingLayout bar = new ProgressLoadingLayout(activity);
        assertEquals(View.GONE, bar.getVisibility());
        final boolean[] retried = {false};
        bar.setAction(new Runnable() {
            @Override
            public void run() {
                retried[0] = true;
            }
        });

        bar.showWithMessage(3, "No connection");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("No connection", bar.getMessageTextView().getText().toString());
        assertEquals(activity.getString(R.string.retry), bar.getActionButton().getText().toString());
        bar.getActionButton().performClick();
        assertTrue(retried[0]);

        bar.showLoading();
        assertEquals(activity.getString(R.string.loading), bar.getMessageTextView().getText().toString());
        assertEquals("", bar.getActionButton().getText().toString());
    }
}
