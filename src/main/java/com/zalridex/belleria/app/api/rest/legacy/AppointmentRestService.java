package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.features.docpickup.model.AppointmentDetailsModel;
import com.zalridex.belleria.app.features.docpickup.model.DocPickupAppointment;
import com.zalridex.belleria.app.model.Appointment;
import com.zalridex.belleria.app.model.EmptyServerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface AppointmentRestService {

    /**
     * Paths starting with a slash resolve from the host root and skip any path segment of the base
     * URL.
     */
    @POST("/v1/appointment/customer/{customerId}")
    Call<Appointment> scheduleAppointment(@Path("customerId") String customerId, @Body Appointment appointment);

    @GET("/v1/appointment/customer/{customerId}")
    Call<Appointment> getAppointments(@Path("customerId") String customerId, @Query("purpose") String purpose);

    @GET("/v1/appointment/pickup/slot/customer/{customerId}/application/{applicationId}")
    Call<DocPickupAppointment> getDocPickupAppointment(@Path("customerId") String customerId,
                                                       @Path("applicationId") String applicationId,
                                                       @Query("purpose") String purpose,
                                                       @Query("bank") String bank,
                                                       @Query("city") String city);

    @POST("/v1/appointment/pickup/customer/{customerId}")
    Call<EmptyServerResponse> scheduleDocPickupAppointment(@Path("customerId") String customerId, @Body DocPickupAppointment payload);

    /**
     * Same path prefix as scheduleDocPickupAppointment, but a GET that carries the applicationId
     * in the path.
     */
    @GET("/v1/appointment/pickup/customer/{customerId}/application/{applicationId}")
    Call<DocPickupAppointment> getAppointmentDetails(@Path("customerId") String customerId,
                                                     @Path("applicationId") String applicationId,
                                                     @Query("purpose") String purpose);

    /**
     * The open slots for a purpose (document pick-up, tele-verification) and the one booking of it.
     */
    @GET("/v2/appointment/schedule")
    Call<AppointmentDetailsModel> getAppointmentSlots(@Query("purpose") String purpose, @Query("bank") String bank,
                                                      @Query("city") String city, @Query("mode") String mode);

    @POST("/v2/appointment/schedule")
    Call<AppointmentDetailsModel> submitAppointmentDetails(@Body AppointmentDetailsModel appointmentDetails);

    @POST("/v1/appointment/customer/{customerId}")
    Call<Appointment> scheduleAppointment(@Path("customerId") String customerId, @Body AppointmentDetailsModel appointmentDetails);

    @GET("/v1/appointment/customer/{customerId}")
    Call<AppointmentDetailsModel> getScheduledAppointment(@Path("customerId") String customerId, @Query("purpose") String purpose);
}
