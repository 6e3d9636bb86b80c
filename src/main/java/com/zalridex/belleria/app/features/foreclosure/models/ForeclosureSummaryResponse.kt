/*
 * Holds a foreclosure cost breakdown together with the loans it covers; every amount defaults to
 * null and the loan list to an empty list, so an instance can be built with no arguments.
 */
package com.zalridex.belleria.app.features.foreclosure.models

import com.zalridex.common.framework.model.DomainModel

import java.math.BigDecimal
import java.util.ArrayList

data class ForeclosureSummaryResponse(
    val selectedLoans: ArrayList<SelectedLoansModel> = ArrayList(),

    val principalOutstanding: Float? = null,
    val advanceEmiPayment:Float? =null,
    val netPrincipalEOD: Float? = null,
    val bounceCharges: Float? = null,
    val foreClosureCharges: Float? = null,
    val moratoriumInterest:BigDecimal? =null,
    val gstCharges: Float? = null,
    val interestPerDay :BigDecimal? =null,
    val arrears: Float? = null,
    val interestAmt: Float? = null,
    val overdueAmt: Float? = null,
    val outstandingAmt: Float? = null,
    val noOfDays: Long?=null,

) : DomainModel
