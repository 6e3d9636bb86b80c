/*
 * Declares the single POST that stores a notification registration and returns the parsed model in
 * the response.
 */
package com.belleria.remote.fcm

import com.belleria.models.push.GcmRegistrationModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FCMRestService {
  @POST("/v1/customer/notifications/registration")
  fun saveFcmToken(@Body registrationModel: GcmRegistrationModel): Deferred<Response<GcmRegistrationModel>>
}
