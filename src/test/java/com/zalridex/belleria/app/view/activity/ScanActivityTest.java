package com.zalridex.belleria.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The QR scan the profile page starts for the Aadhaar QR: the scanned text goes back to the
 * caller and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void scannedCodeIsReturnedToTheCaller() {
        Intent intent = ScanActivity.createIntent(ApplicationProvider.getApplicationContext(), false, true, BarcodeFormat.QR_CODE);
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, intent).create();
        ScanActivity activity = controller.get();

        activity.handleResult(new Result("<PrintLetterBarcodeData uid=\"123412341234\"/>", null, null, BarcodeFormat.QR_CODE));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("<PrintLetterBarcodeData uid=\"123412341234\"/>",
                shadowOf(activity).getResultIntent().getStringExtra(ScanActivity.KEY_RESULT));
    }
}
