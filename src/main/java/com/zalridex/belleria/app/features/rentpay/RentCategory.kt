/*
 * Wraps one payment category id for Jackson serialization, null by default.
 */
package com.zalridex.belleria.app.features.rentpay

import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize
data class RentCategory(var paymentCategoryId: String? = null)
