/*
 * Forwards invite-code validation and saving directly to InviteRestService and returns its
 * Deferred Retrofit responses unchanged, adding no state or checks.
 */
package com.belleria.remote.invite

import com.belleria.models.onboarding.InviteCode

class InviteRestDataSource(private val inviteRestService: InviteRestService) {
    fun validateInviteCode(inviteCode: InviteCode) = inviteRestService.validateInviteCode(inviteCode)
    fun saveInviteCode(customerId: String, inviteCode: InviteCode) = inviteRestService.saveInviteCode(customerId, inviteCode)
}
