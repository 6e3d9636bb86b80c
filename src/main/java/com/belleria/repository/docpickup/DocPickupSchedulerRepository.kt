/*
 * Declares how document-pickup appointment slots are fetched for four filter values and how a
 * chosen appointment is submitted. Each call returns a Flow of Resource-wrapped results.
 */
package com.belleria.repository.docpickup

import com.belleria.models.docpickup.AppointmentDetailsModel
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface DocPickupSchedulerRepository {
    suspend fun fetchAppointmentSlots(
        purpose: String,
        bankName: String,
        city: String,
        mode: String
    ): Flow<Resource<AppointmentDetailsModel>>

    suspend fun submitAppointmentDetails(appointmentDetails: AppointmentDetailsModel): Flow<Resource<Unit>>
}
