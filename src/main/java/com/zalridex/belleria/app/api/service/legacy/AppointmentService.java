package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.api.rest.legacy.AppointmentRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.docpickup.model.AppointmentDetailsModel;

/**
 * Appointments of the signed-in customer: the tele-verification call of the application status
 * screen and the document pick-up of the KYC flow.
 */
public class AppointmentService extends MTService<DomainModel> {

    private static final String DOCUMENT_PICKUP = "DOCUMENT_PICKUP";

    public AppointmentService(Context context) {
        super(context);
    }

    private AppointmentRestService service() {
        return getRestClientLegacy().createService(AppointmentRestService.class);
    }

    private String customerId() {
        return MTApplication.getInstance().getPreferences().getCustomerId();
    }

    /**
     * The open slots for the purpose, as an AppointmentDetailsModel. The first argument is not used.
     */
    public void getAppointments(Object unused, DomainCallback callback, String purpose) {
        service().getAppointmentSlots(purpose, null, null, null).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * Books the chosen slot; the answer is the customer's Appointment list. The first argument is not used.
     */
    public void scheduleAppointment(Object unused, DomainCallback callback, AppointmentDetailsModel appointmentDetails) {
        service().scheduleAppointment(customerId(), appointmentDetails)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void getDocPickupAppointment(DomainCallback callback, String purpose, String bank, String city, String mode) {
        service().getAppointmentSlots(purpose, bank, city, mode).enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void postDocPickupAppointment(DomainCallback callback, AppointmentDetailsModel appointmentDetails) {
        service().submitAppointmentDetails(appointmentDetails).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The document pick-up that is booked, as an AppointmentDetailsModel.
     */
    public void getScheduledAppointmentDetail(DomainCallback callback) {
        service().getScheduledAppointment(customerId(), DOCUMENT_PICKUP).enqueue(new DomainCallbackAdapter<>(callback));
    }
}
