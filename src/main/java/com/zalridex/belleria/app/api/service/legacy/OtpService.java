package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.legacy.OtpRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.libs.base.model.PhoneOtp;

import retrofit2.Call;

/**
 * Sends and verifies the OTPs of the older login and phone-change screens. A signed-in customer
 * asks through the authenticated endpoint; before sign-in the phone and purpose travel in the query.
 */
public class OtpService extends MTService<PhoneOtp> {

    public OtpService(Context context) {
        super(context);
    }

    public void generateOtp(boolean authenticated, String phone, @PhoneOtp.OtpPurpose String purpose, DomainCallback callback) {
        PhoneOtp phoneOtp = new PhoneOtp();
        phoneOtp.setPhone(phone);
        phoneOtp.setPurpose(purpose);
        OtpRestService service = getRestClientLegacy().createService(OtpRestService.class);
        Call<PhoneOtp> call = authenticated ? service.generateOtpAuthenticated(phoneOtp)
                : service.generateOtpUnauthenticated(phone, purpose, null, phoneOtp);
        call.enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void verifyOtp(String phone, String otp, @PhoneOtp.OtpPurpose String purpose, DomainCallback callback) {
        PhoneOtp phoneOtp = new PhoneOtp();
        phoneOtp.setPhone(phone);
        phoneOtp.setOtp(otp);
        phoneOtp.setPurpose(purpose);
        getRestClientLegacy().createService(OtpRestService.class)
                .verifyOTP(phoneOtp).enqueue(new DomainCallbackAdapter<>(callback));
    }
}
