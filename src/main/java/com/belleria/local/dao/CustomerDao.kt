/*
 * Room DAO over the customerDetails table, whose queries treat it as holding one customer: each
 * read takes the first row with LIMIT 1, and updateFlags sets the four flags on every row. Reads
 * return small projections such as EmailStatusMinimum rather than the whole entity.
 */
package com.belleria.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belleria.local.common.EntityDao
import com.belleria.local.entity.BigCookieEntity
import com.belleria.local.entity.EmailPhoneStatusMinimum
import com.belleria.local.entity.EmailStatusMinimum
import com.belleria.local.entity.PhoneStatusMinimum

@Dao
abstract class CustomerDao : EntityDao<BigCookieEntity>() {

    @Query("SELECT customerId from customerDetails LIMIT 1")
    abstract suspend fun getCustomerId() : String

    /**
     * Returns null when no row has isEmailExist set to 1.
     */
    @Query("SELECT emailId,emailVerificationStatus from customerDetails WHERE isEmailExist = 1 LIMIT 1")
    abstract suspend fun getCustomer() : EmailStatusMinimum?

    @Query("UPDATE customerDetails SET isEmailExist = :isEmailExist,isEmailVerified = :isEmailVerified,isPhoneExist = :isPhoneNumberExist,isPhoneVerified = :isPhoneVerified")
    abstract suspend fun updateFlags(isEmailExist: Boolean, isEmailVerified: Boolean,isPhoneNumberExist: Boolean,isPhoneVerified: Boolean)

    /**
     * REPLACE overwrites a row whose primary key matches instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCustomer(entity: BigCookieEntity) : Long

    /**
     * Unlike getCustomer there is no flag filter, so the first row is returned whatever its flags.
     */
    @Query("SELECT emailId,emailVerificationStatus,phoneNumber,phoneVerificationStatus from customerDetails LIMIT 1")
    abstract suspend fun getCustomerDetails() : EmailPhoneStatusMinimum?

    @Query("SELECT phoneNumber,phoneVerificationStatus from customerDetails WHERE isPhoneExist = 1 LIMIT 1")
    abstract suspend fun getCustomerProfile() : PhoneStatusMinimum?

    @Query("SELECT COUNT(*) FROM customerDetails LIMIT 1")
    abstract suspend fun getCount() : Int


}
