/*
 * Declares the two appointment-schedule calls, which share one path and differ only by HTTP
 * method. The GET call sends its four filters as query parameters named by the companion
 * constants. The POST call sends the whole model as the request body.
 */
package com.belleria.remote.docpickup

import com.belleria.models.docpickup.AppointmentDetailsModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DocPickupSchedulerRestService {
  @GET("/v2/appointment/schedule")
  fun fetchAppointmentSlots(@Query(PURPOSE) purpose: String, @Query(BANK_NAME) bankName: String, @Query(CITY) city: String, @Query(MODE) mode: String): Deferred<Response<AppointmentDetailsModel>>

  @POST("/v2/appointment/schedule")
  fun submitAppointmentDetails(@Body appointmentDetails: AppointmentDetailsModel): Deferred<Response<Unit>>

  companion object {
    private const val PURPOSE = "purpose"
    // The bankName argument goes out under the query key bank, not bankName.
    private const val BANK_NAME = "bank"
    private const val CITY = "city"
    private const val MODE = "mode"
  }
}
