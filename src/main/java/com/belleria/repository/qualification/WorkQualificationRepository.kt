/*
 * Declares a suspending fetch of the company list as a Flow of Resource values.
 */
package com.belleria.repository.qualification

import com.belleria.models.qualification.CompanyList
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface WorkQualificationRepository {

    suspend fun getCompanyList(): Flow<Resource<CompanyList>>
}
