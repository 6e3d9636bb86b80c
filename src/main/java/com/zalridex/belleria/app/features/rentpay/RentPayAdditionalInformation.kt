/*
 * Carries the key, transaction reference, three hashes and the surl, curl and furl strings nested
 * in RentPayRefNumberResponseModel; every field is nullable and mutable.
 */
package com.zalridex.belleria.app.features.rentpay

data class RentPayAdditionalInformation(
    var key: String?,
    var transactionRefNo: String?,
    var paymentHash: String?,
    var vasForMobileSdkHash: String?,
    var payuPaymentRelatedDetailsForMobileSdkHash: String?,
    var surl: String?,
    var curl: String?,
    var furl: String?
)
