package com.zalridex.belleria.app.jobs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.Telephony;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.api.rest.legacy.SmsCaptureRestService;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.model.SmsExtractData;

import dagger.hilt.EntryPoints;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Sends the messages of the phone's SMS inbox (sender, text, time) to the backend once the
 * customer has allowed reading them, as the qualification asks.
 */
public class SmsReaderService extends JobIntentService {

    private static final int JOB_ID = 1008;

    public static void startSmsFetch(Context context) {
        if (context == null) {
            return;
        }
        JobIntentService.enqueueWork(context, SmsReaderService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<SmsExtractData> smsList = new ArrayList<>();
        String[] columns = {Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE};
        try (Cursor cursor = getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, columns, null, null,
                Telephony.Sms.DEFAULT_SORT_ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                SmsExtractData sms = new SmsExtractData();
                sms.setSenderId(cursor.getString(0));
                sms.setRawSms(cursor.getString(1));
                sms.setReceivedOn(new Date(cursor.getLong(2)));
                sms.setMode(SmsExtractData.MODE_OFFLINE);
                sms.setSyncType(SmsExtractData.SYNC_TYPE_RAW);
                smsList.add(sms);
            }
        }
        if (smsList.isEmpty()) {
            return;
        }
        try {
            EntryPoints.get(getApplicationContext(), AppDependencies.class).getRestClientLegacy()
                    .createService(SmsCaptureRestService.class).sendSmsList(smsList).execute();
        } catch (IOException e) {
            // sent again the next time the fetch is started
            Timber.e(e);
        }
    }
}
