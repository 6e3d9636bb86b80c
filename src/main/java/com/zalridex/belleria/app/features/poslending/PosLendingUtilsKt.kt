/*
 * Compares a credit term's charged interest rate with its configured rate to classify the subsidy
 * as full or partial and to give its size as a rounded percentage.
 */
@file:JvmName("PosLendingUtilsKt")

package com.zalridex.belleria.app.features.poslending

import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm

import kotlin.math.roundToInt

fun CreditBalanceTerm.getSubventionDiscountPercentage(): Int {
    if(this.interestRateConfigured <= this.interestRate) {
        return 0;
    }

    // Example: configured 18 and charged 9 give (9 / 18) × 100 = 50.
    return ((this.interestRateConfigured - this.interestRate) / this.interestRateConfigured * 100).roundToInt()
}

fun CreditBalanceTerm.isFullSubvention(): Boolean {
    return this.interestRate == 0.toDouble()
}

fun CreditBalanceTerm.isPartialSubvention(): Boolean {
    return this.interestRate > 0 && this.interestRateConfigured > 0 && this.interestRateConfigured > this.interestRate
}
