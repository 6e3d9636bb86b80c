/*
 * Room row holding one snapshot of a customer's application state, copied field by field from
 * ApplicationState and back. List fields are stored as pipe-joined text through PipeListConverter
 * and the map as JSON through StringMapConverter, both registered on BelleRiaDb.
 * ApplicationStateDao reads the newest snapshot by rowId.
 */
package com.belleria.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belleria.models.converters.MTEntity
import com.belleria.models.customerdata.ApplicationState

/**
 * With autoGenerate and id 0, Room assigns a fresh key, so inserting a converted state adds a row
 * instead of replacing an older one.
 */
@Entity(tableName = "applicationState")
data class ApplicationStateEntity(
    @PrimaryKey(autoGenerate = true)
    override val id : Long = 0,
    val customerId : String? = "default",
    val availablePartnerCodes  : List<String> = emptyList(),
    val qualBlockMilestones : List<String> = emptyList(),
    val applicationStatus : String? = null,
    val creditLineStatus : String? = null,
    val applicationStatusCode : String? = null,
    val tuSubmitStatus : String? = null,
    val perfiosSubmitStatus : String? = null,
    val canEsign : Boolean = false,
    val eSignStatus : String? = null,
    val currentPartnerCode : String? = null,
    val newApplicationStatus : String? = null,
    val appPermissionsRequired : List<String>? = emptyList(),
    val userInterestStatus : Map<String,String>? = emptyMap(),
    val incomeVerificationRequired : Boolean = false
) : MTEntity {

    companion object {
        /**
         * The caller supplies customerId, and every other field is copied from applicationState by
         * name.
         */
        fun fromApplicationState(customerId: String?,applicationState : ApplicationState) = ApplicationStateEntity(
            customerId = customerId,
            availablePartnerCodes = applicationState.availablePartnerCodes,
            qualBlockMilestones = applicationState.qualBlockMilestones,
            applicationStatus = applicationState.applicationStatus,
            creditLineStatus = applicationState.creditLineStatus,
            applicationStatusCode = applicationState.applicationStatusCode,
            tuSubmitStatus = applicationState.tuSubmitStatus,
            perfiosSubmitStatus = applicationState.perfiosSubmitStatus,
            canEsign = applicationState.canEsign,
            eSignStatus = applicationState.eSignStatus,
            currentPartnerCode = applicationState.currentPartnerCode,
            newApplicationStatus = applicationState.newApplicationStatus,
            appPermissionsRequired = applicationState.appPermissionsRequired,
            userInterestStatus = applicationState.userInterestStatus,
            incomeVerificationRequired = applicationState.incomeVerificationRequired)
    }

    /**
     * The arguments are positional and must follow ApplicationState's constructor order exactly,
     * since a swapped pair of same-typed fields would still compile. id and customerId are not
     * carried over.
     */
    fun toApplicationState() = ApplicationState(
        availablePartnerCodes,qualBlockMilestones,applicationStatus,creditLineStatus,
        applicationStatusCode,tuSubmitStatus,perfiosSubmitStatus,canEsign,eSignStatus,
        currentPartnerCode,newApplicationStatus,appPermissionsRequired,userInterestStatus,incomeVerificationRequired
    )
}
