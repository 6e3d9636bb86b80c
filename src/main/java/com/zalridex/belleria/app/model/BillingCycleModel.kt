/*
 * Immutable data holder for billing cycle details; every field is nullable, and dates, counts and
 * indexes are all held as strings.
 */
package com.zalridex.belleria.app.model

import com.melveren.helper.common.TransactionCycle

data class BillingCycleModel(
    val startDate: String?,
    val endDate: String?,
    val mode: String?,
    val currentBillingCycleDates: String?,
    val numberOfTransaction: String?,
    val selectedTransactionCycle: TransactionCycle?,
    val isMemoTransaction: Boolean?,
    val isDownloaded: Boolean?,
    val documentIndex: String?,
    val numberOfMonths: String?,
    val allWithEmiOption: String?
)
