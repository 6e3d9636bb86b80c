package com.belleria.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.belleria.models.converters.MTEntity
import com.belleria.models.customerdata.CustomerDetails

/**
 * Rows go away with their big_cookie row (ON DELETE CASCADE on customer_id).
 */
@Entity(
    tableName = "customer_details",
    foreignKeys = [ForeignKey(entity = BigCookieEntity::class, parentColumns = ["customer_id"], childColumns = ["customer_id"], onDelete = ForeignKey.CASCADE)]
)
data class CustomerDetailsEntity(
    @PrimaryKey
    override val id: Long = 0,
    @ColumnInfo(name = "customer_id") val customerId: String? = null,
    @ColumnInfo(name = "email_id") val emailId: String? = null,
    @ColumnInfo(name = "phone_number") val phoneNumber: String? = null,
    @ColumnInfo(name = "first_name") val firstName: String? = null,
    @ColumnInfo(name = "middle_name") val middleName: String? = null,
    @ColumnInfo(name = "last_name") val lastName: String? = null,
    @ColumnInfo(name = "image_url") val imageUrl: String? = null,
    @ColumnInfo(name = "phone_verified") val phoneVerified: Boolean = false,
    @ColumnInfo(name = "aadhaar_link") val aadhaarLink: String? = null,
    @ColumnInfo(name = "marital_status") val maritalStatus: String? = null,
    @ColumnInfo(name = "loan_status") val loanStatus: String? = null,
    @ColumnInfo(name = "is_account_locked") val isAccountLocked: String? = null,
    @ColumnInfo(name = "current_city") val currentCity: String? = null,
    @ColumnInfo(name = "source") val source: String? = null,
    @ColumnInfo(name = "id_token") val idToken: String? = null,
    @ColumnInfo(name = "auth_type") val authType: String? = null,
    @ColumnInfo(name = "preferred_line_type") val preferredLineType: String? = null,
    @ColumnInfo(name = "invite_code") val inviteCode: String? = null,
    @ColumnInfo(name = "device_id") val deviceId: String? = null,
    @ColumnInfo(name = "phone_verification_required") val phoneVerificationRequired: Boolean = false
) : MTEntity {

    companion object {
        fun fromCustomerDetails(customerId: String?, details: CustomerDetails) = CustomerDetailsEntity(
            customerId = customerId,
            emailId = details.emailId,
            phoneNumber = details.phone,
            firstName = details.firstName,
            middleName = details.middleName,
            lastName = details.lastName,
            imageUrl = details.imageUrl,
            phoneVerified = details.phoneVerified,
            aadhaarLink = details.aadhaarLink,
            maritalStatus = details.maritalstatus,
            loanStatus = details.loanStatus,
            isAccountLocked = details.isAcctLocked,
            currentCity = details.currentCity,
            source = details.source,
            idToken = details.idToken,
            authType = details.authType,
            preferredLineType = details.preferredLineType,
            inviteCode = details.inviteCode,
            deviceId = details.deviceId,
            phoneVerificationRequired = details.phoneVerificationRequired
        )
    }
}
