/*
 * Contract for customer session flags, locally stored identity details and a Flow of Resource that
 * loads the BigCookie customer data. doesCustomerExists and saveCustomerExists are plain calls;
 * the rest suspend.
 */
package com.belleria.repository.customerdata

import com.belleria.models.customerdata.BigCookie
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface CustomerDataRepository {
    fun doesCustomerExists(): Boolean
    suspend fun getCustomerData(): Flow<Resource<BigCookie>>
    suspend fun getCustomerID(): String
    suspend fun getCustomerPhone(): String
    suspend fun getCustomerQualFlowVersion(): Int
    suspend fun getSavedCustomerData(): BigCookie?
    fun saveCustomerExists(isTokenRefreshed: Boolean)
}
