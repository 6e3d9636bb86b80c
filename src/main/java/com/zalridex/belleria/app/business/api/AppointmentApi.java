package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.Appointment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppointmentApi {
    @GET("/v1/appointment/customer/{customerId}")
    Call<Appointment> fetchAppointment(@Path("customerId") String customerId, @Query("purpose") String purpose);

    @POST("/v1/appointment/customer/{customerId}")
    Call<Appointment> createAppointment(@Path("customerId") String customerId, @Body Appointment appointment);
}
