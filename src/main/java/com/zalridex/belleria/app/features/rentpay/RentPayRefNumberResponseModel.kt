/*
 * Pairs a status flag and payment gateway name with optional additional information, all nullable.
 */
package com.zalridex.belleria.app.features.rentpay

data class RentPayRefNumberResponseModel(
    var status: Boolean?,
    var paymentGateway: String?,
    var additionalInformation: RentPayAdditionalInformation?
)
