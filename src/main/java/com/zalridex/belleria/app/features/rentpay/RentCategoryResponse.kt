/*
 * Jackson-serialized domain model stating whether a rent payment can be made, the monthly
 * transaction cap, allowed payment modes and categories.
 */
package com.zalridex.belleria.app.features.rentpay

import com.fasterxml.jackson.databind.annotation.JsonSerialize
import com.zalridex.common.framework.model.DomainModel

@JsonSerialize
data class RentCategoryResponse(
    val canMakePayment: Boolean = false,
    val maxTxnsAllowedPerMonth: Int,
    val paymentModes: List<String>,
    val paymentCategories: List<RentCategory>
) : DomainModel
