/*
 * Implements the document-pickup repository by wrapping each REST call in an anonymous
 * NetworkBoundResource and returning its asFlow() result. Both requests go to the network only.
 * Their storage hooks do no real work, and responses are passed through unchanged.
 */
package com.belleria.repository.docpickup

import com.belleria.models.docpickup.AppointmentDetailsModel
import com.belleria.remote.docpickup.DocPickupSchedulerRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class DocPickupSchedulerRepositoryImpl constructor(private val docPickupSchedulerRestDataSource: DocPickupSchedulerRestDataSource): DocPickupSchedulerRepository {

    override suspend fun fetchAppointmentSlots(
        purpose: String,
        bankName: String,
        city: String,
        mode: String
    ): Flow<Resource<AppointmentDetailsModel>> {

        return object : NetworkBoundResource<AppointmentDetailsModel>() {

            override fun createApiCallAsync(): Deferred<Response<AppointmentDetailsModel>> {
                // The four filter values are captured from the enclosing call and forwarded in the
                // same order.
                return docPickupSchedulerRestDataSource.fetchAppointmentSlots(
                    purpose, bankName, city, mode
                )
            }

            /**
             * No local store backs the slots, so this cache hook returns a freshly built default
             * model rather than null.
             */
            override suspend fun loadCachedResponseFromStorage(): AppointmentDetailsModel {
                return AppointmentDetailsModel()
            }

            /**
             * Slot responses are not persisted, so any save step the base class runs does nothing
             * here.
             */
            override suspend fun saveApiResponse(model: AppointmentDetailsModel?) { }

            override fun processResponse(response: AppointmentDetailsModel): AppointmentDetailsModel {
                return response
            }
        }.asFlow()
    }

    override suspend fun submitAppointmentDetails(appointmentDetails: AppointmentDetailsModel): Flow<Resource<Unit>> {

        // Submission yields Unit, so every hook below is empty and the Flow carries no payload
        // beyond Unit.
        return object : NetworkBoundResource<Unit>() {

            override fun createApiCallAsync(): Deferred<Response<Unit>> {
                return docPickupSchedulerRestDataSource.submitAppointmentDetails(appointmentDetails)
            }

            override suspend fun loadCachedResponseFromStorage() { }

            override suspend fun saveApiResponse(e: Unit?) { }

            override fun processResponse(response: Unit) { }
        }.asFlow()
    }
}
