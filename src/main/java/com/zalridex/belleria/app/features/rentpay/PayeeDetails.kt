/*
 * Holds a single payee id for Jackson serialization, null by default.
 */
package com.zalridex.belleria.app.features.rentpay

import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize
data class PayeeDetails(var id: String? = null)
