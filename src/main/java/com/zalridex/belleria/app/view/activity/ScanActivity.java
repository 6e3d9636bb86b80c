/*
 * Barcode scanning screen built on ZXingScannerView. Callers build an intent carrying flash,
 * autofocus and format names, and onCreate turns those names back into BarcodeFormat values for
 * the view. onResume starts the camera and onPause stops it. The first decoded result reaches
 * handleResult, which returns its text under KEY_RESULT to the caller.
 */
package com.zalridex.belleria.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private static final String TAG = "ScanActivity";
    public static final String KEY_RESULT = "SCAN_RESULT";
    private static final String ARG_FLASH = "FLASH";
    private static final String ARG_AUTOFOCUS = "AUTOFOCUS";
    private static final String ARG_SELECTED_FORMATS = "SELECTED_FORMATS";
    private static final String ARG_CAMERA_ID = "CAMERA_ID";

    private boolean mFlash;
    private boolean mAutoFocus;
    private ArrayList<Integer> mSelectedIndices;
    /**
     * onCreate sets this back to -1 after any restore from saved state, so the value passed to
     * startCamera is always -1.
     */
    private int mCameraId = -1;
    private ZXingScannerView mScannerView;
    private ArrayList<BarcodeFormat> mScanFormats;

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    /**
     * Varargs form: Arrays.asList wraps the array and the list overload does the encoding.
     */
    public static Intent createIntent(Context context, boolean flash, boolean autoFocus,
                                      BarcodeFormat... scanFormats) {
        return createIntent(context, flash, autoFocus, Arrays.asList(scanFormats));
    }

    /**
     * Formats travel as enum names because the intent carries a string list. For example, QR_CODE
     * is sent as "QR_CODE" and rebuilt in onCreate with BarcodeFormat.valueOf.
     */
    public static Intent createIntent(Context context, boolean flash, boolean autoFocus,
                                      List<BarcodeFormat> scanFormats) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra(ARG_FLASH, flash);
        intent.putExtra(ARG_AUTOFOCUS, autoFocus);
        ArrayList<String> selectedFormats = new ArrayList<>();
        for (BarcodeFormat format : scanFormats) {
            selectedFormats.add(format.toString());
        }
        intent.putStringArrayListExtra(ARG_SELECTED_FORMATS, selectedFormats);
        return intent;
    }

    /**
     * Plays the default notification sound, if the device has one, then returns RESULT_OK with the
     * value. Any exception returns RESULT_CANCELED instead. The screen finishes after the first
     * result either way.
     */
    @Override
    public void handleResult(Result result) {
        try {
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone mRingtone = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
            if (mRingtone != null) {
                mRingtone.play();
            }
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT, result.getText());
            setResult(Activity.RESULT_OK, intent);
        } catch (Exception e) {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Saved state is read first, then intent extras override it, since the recreated activity
        // still holds its original intent. The autofocus defaults differ: true when read from
        // state, false when read from the intent.
        if (state != null) {
            mFlash = state.getBoolean(ARG_FLASH, false);
            mAutoFocus = state.getBoolean(ARG_AUTOFOCUS, true);
            mSelectedIndices = state.getIntegerArrayList(ARG_SELECTED_FORMATS);
            mCameraId = state.getInt(ARG_CAMERA_ID, -1);
        }

        Intent callingIntent = getIntent();
        if (callingIntent.hasExtra(ARG_FLASH)) {
            mFlash = callingIntent.getBooleanExtra(ARG_FLASH, false);
        }
        if (callingIntent.hasExtra(ARG_AUTOFOCUS)) {
            mAutoFocus = callingIntent.getBooleanExtra(ARG_AUTOFOCUS, false);
        }
        // Without this extra mScanFormats stays null and setFormats receives null. A name that
        // matches no BarcodeFormat makes valueOf throw IllegalArgumentException.
        if (callingIntent.hasExtra(ARG_SELECTED_FORMATS)) {
            ArrayList<String> selectedFormats = callingIntent.getStringArrayListExtra(ARG_SELECTED_FORMATS);
            mScanFormats = new ArrayList<>(selectedFormats.size());
            for (String formatName : selectedFormats) {
                mScanFormats.add(BarcodeFormat.valueOf(formatName));
            }
        }
        mCameraId = -1;
        mScannerView = new ZXingScannerView(this);
        mScannerView.setFormats(mScanFormats);
        setContentView(mScannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result handler is set before the camera starts, so decodes from this session reach
        // handleResult. Flash and autofocus are applied after startCamera.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera(mCameraId);         // Start camera
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(mAutoFocus);
    }

    /**
     * Writes the same keys that onCreate reads back when state is restored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_FLASH, mFlash);
        outState.putBoolean(ARG_AUTOFOCUS, mAutoFocus);
        outState.putIntegerArrayList(ARG_SELECTED_FORMATS, mSelectedIndices);
        outState.putInt(ARG_CAMERA_ID, mCameraId);
    }
}
