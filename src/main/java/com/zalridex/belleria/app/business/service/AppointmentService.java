package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.AppointmentApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.Appointment;
import com.zalridex.belleria.app.common.api.BaseApiCall;

/**
 * The customer's appointments (the tele-verification call the schedule sheet books). The first
 * argument is unused; what the request needs comes in the trailing arguments.
 */
public class AppointmentService extends BaseApiCall<Appointment> {

    private String customerId;

    public AppointmentService(Context context) {
        super(context);
        customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    /**
     * args[0] is the purpose, such as "TELE_VERIFICATION".
     */
    public void fetchAppointment(Appointment appointment, EntityCallback callback, Object... args) {
        ApiClient.createService(AppointmentApi.class).fetchAppointment(customerId, (String) args[0])
                .enqueue(new ResponseCallback<>(callback));
    }

    /**
     * args[0] is the appointment to book.
     */
    public void createAppointment(Appointment appointment, EntityCallback callback, Object... args) {
        ApiClient.createService(AppointmentApi.class).createAppointment(customerId, (Appointment) args[0])
                .enqueue(new ResponseCallback<>(callback));
    }
}
