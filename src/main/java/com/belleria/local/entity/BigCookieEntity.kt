package com.belleria.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.belleria.models.converters.MTEntity
import com.belleria.models.customerdata.BigCookie

/**
 * One row per customer; customer_id is unique because the child tables point at it.
 */
@Entity(tableName = "big_cookie", indices = [Index(value = ["customer_id"], unique = true)])
data class BigCookieEntity(
    @PrimaryKey
    override val id: Long = 0,
    @ColumnInfo(name = "customer_id") val customerId: String? = null,
    @ColumnInfo(name = "client_data") val clientData: String? = null,
    @ColumnInfo(name = "can_reapply") val canReApply: Boolean = false,
    @ColumnInfo(name = "can_reroute") val canReRoute: Boolean = false,
    @ColumnInfo(name = "moengage_id_type") val moengageIdType: String? = null,
    @ColumnInfo(name = "can_beneficiary_update") val canBeneficiaryUpdate: Boolean = false,
    @ColumnInfo(name = "application_id") val applicationId: String? = null,
    @ColumnInfo(name = "application_created_on") val applicationCreatedOn: String? = null,
    @ColumnInfo(name = "qual_flow") val qualFlow: Int = 1,
    @ColumnInfo(name = "phone_available") val phoneAvailable: Boolean = false,
    @ColumnInfo(name = "phone_verified") val phoneVerified: Boolean = false,
    @ColumnInfo(name = "email_available") val emailAvailable: Boolean = false,
    @ColumnInfo(name = "email_verified") val emailVerified: Boolean = false,
    @ColumnInfo(name = "available_partner_codes") val availablePartnerCodes: List<String>? = emptyList()
) : MTEntity {

    companion object {
        /**
         * The id stays 0, so each save replaces the single customer row.
         */
        fun fromBigCookie(bigCookie: BigCookie) = BigCookieEntity(
            customerId = bigCookie.customerId,
            clientData = bigCookie.clientData,
            canReApply = bigCookie.canReApply,
            canReRoute = bigCookie.canReRoute,
            moengageIdType = bigCookie.moengageIdType,
            canBeneficiaryUpdate = bigCookie.canBeneficiaryUpdate,
            applicationId = bigCookie.applicationId,
            applicationCreatedOn = bigCookie.applicationCreatedOn,
            qualFlow = bigCookie.qualFlow,
            phoneAvailable = bigCookie.phoneAvailable,
            phoneVerified = bigCookie.phoneVerified,
            emailAvailable = bigCookie.emailAvailable,
            emailVerified = bigCookie.emailVerified,
            availablePartnerCodes = bigCookie.applicationState?.availablePartnerCodes
        )
    }
}
