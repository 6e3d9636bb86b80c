package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.legacy.AppointmentRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.docpickup.model.AppointmentDetailsModel;

/**
 * Document pick-up appointments: the free slots, booking one, and the one booked. Each callback
 * gets an AppointmentDetailsModel.
 */
public class AppointmentService extends MTService<AppointmentDetailsModel> {

    private static final String PURPOSE_DOCUMENT_PICKUP = "DOCUMENT_PICKUP";

    public AppointmentService(Context context) {
        super(context);
    }

    private AppointmentRestService rest() {
        return getRestClientLegacy().createService(AppointmentRestService.class);
    }

    /**
     * The free slots for the purpose, the partner bank, the city and the mode (DELAYED in the
     * OKYC flow).
     */
    public void getDocPickupAppointment(DomainCallback callback, String purpose, String bank, String city, String mode) {
        rest().getAppointmentSlots(purpose, bank, city, mode).enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void postDocPickupAppointment(DomainCallback callback, AppointmentDetailsModel appointmentDetails) {
        rest().scheduleAppointmentSlot(appointmentDetails).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The document pick-up the customer booked.
     */
    public void getScheduledAppointmentDetail(DomainCallback callback) {
        rest().getScheduledAppointment(MTApplication.getInstance().getPreferences().getCustomerId(), PURPOSE_DOCUMENT_PICKUP)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }
}
