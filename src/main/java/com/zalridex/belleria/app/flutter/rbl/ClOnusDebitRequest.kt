/*
 * Holds the inputs of an on-us debit request as a data class whose properties are all nullable
 * Strings defaulting to null, so callers can set any subset by name.
 */
package com.zalridex.belleria.app.flutter.rbl

data class ClOnusDebitRequest(
    val otpRefNo: String? = null,
    val otp: String? = null,
    val refID: String? = null,
    val beneficiaryIfscCode: String? = null,
    val beneficiaryAccountNum: String? = null,
    val partnerCode: String? = null,
    val planID: String? = null,
    val beneficiaryMobileNumber: String? = null,
    val beneficiaryMailId: String? = null,
    val beneficiaryBank: String? = null,
    val beneficiaryName: String? = null,
    val beneficiaryAddress: String? = null,
    val transactionDesc: String? = null
)
