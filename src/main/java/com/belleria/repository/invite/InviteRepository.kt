/*
 * Declares invite-code operations. Saving and validating a code return Flows of Resource results,
 * while the onboarding code is read directly and may be null.
 */
package com.belleria.repository.invite

import com.belleria.models.onboarding.InviteCode
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface InviteRepository {

    suspend fun saveInviteCode(code: InviteCode): Flow<Resource<InviteCode>>

    suspend fun getOnBoardingInviteCode(): InviteCode?

    suspend fun validateInviteCode(inviteCode: InviteCode): Flow<Resource<InviteCode>>
}
