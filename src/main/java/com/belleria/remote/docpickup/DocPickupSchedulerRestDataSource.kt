/*
 * Wraps DocPickupSchedulerRestService as a plain pass-through. Each method hands its arguments on
 * unchanged and returns the service's Deferred, so callers await the response and check its status
 * themselves.
 */
package com.belleria.remote.docpickup

import com.belleria.models.docpickup.AppointmentDetailsModel
import kotlinx.coroutines.Deferred
import retrofit2.Response

class DocPickupSchedulerRestDataSource(private val docPickupSchedulerRestService: DocPickupSchedulerRestService) {

  fun submitAppointmentDetails(appointmentDetails: AppointmentDetailsModel): Deferred<Response<Unit>> {
    return docPickupSchedulerRestService.submitAppointmentDetails(appointmentDetails)
  }

  /**
   * The four strings are passed in the same order the service declares them.
   */
  fun fetchAppointmentSlots(purpose: String, bankName: String, city: String, mode: String): Deferred<Response<AppointmentDetailsModel>> {
    return docPickupSchedulerRestService.fetchAppointmentSlots(purpose, bankName, city, mode)
  }

}
