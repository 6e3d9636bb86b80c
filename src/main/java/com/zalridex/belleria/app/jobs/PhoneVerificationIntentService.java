package com.zalridex.belleria.app.jobs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import androidx.core.app.JobIntentService;
import com.zalridex.belleria.app.api.service.legacy.OtpService;
import com.zalridex.belleria.app.libs.base.model.PhoneOtp;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;

/**
 * Starts the verification of the signed-in customer's phone: an OTP for phone verification is
 * sent to the stored number, and the verification is marked in progress until it is sent.
 */
public class PhoneVerificationIntentService extends JobIntentService {

    private static final int JOB_ID = 1009;

    public static void attemptPhoneVerification(Context context) {
        if (context == null) {
            return;
        }
        JobIntentService.enqueueWork(context, PhoneVerificationIntentService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        MTPreferencesManager preferences = MTPreferencesManager.getInstance(getApplicationContext());
        String phone = preferences.getPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        preferences.setPhoneVerificationInProgress(true);
        new OtpService(getApplicationContext()).generateOtp(true, phone, PhoneOtp.PHONE_VERIFICATION, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
            }

            @Override
            public void onFailure(DomainErrors errors) {
                preferences.setPhoneVerificationInProgress(false);
            }
        });
    }
}
