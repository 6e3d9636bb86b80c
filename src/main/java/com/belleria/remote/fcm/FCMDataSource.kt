/*
 * Sends an FCM registration token for a customer by wrapping both values in a GcmRegistrationModel
 * and posting it through FCMRestService.
 */
package com.belleria.remote.fcm

import com.belleria.models.push.GcmRegistrationModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.Retrofit

class FCMDataSource(private val retrofit: Retrofit) {
  fun saveFcmToken(customerId: String, registrationToken: String): Deferred<Response<GcmRegistrationModel>> {
    val registrationModel = GcmRegistrationModel(customerId, registrationToken)
    return service.saveFcmToken(registrationModel)
  }

  /**
   * This getter calls retrofit.create on every access, so each saveFcmToken call builds a fresh
   * service proxy.
   */
  private val service: FCMRestService
    get() = retrofit.create(FCMRestService::class.java)
}
