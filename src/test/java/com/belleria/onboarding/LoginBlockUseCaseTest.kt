package com.belleria.onboarding

import com.belleria.models.customerdata.ApplicationState
import com.belleria.onboarding.login.domain.block.LoginBlockType
import com.belleria.onboarding.login.domain.block.LoginBlockUseCase
import com.belleria.repository.applicationstate.ApplicationStateParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Which signed-in customers the app turns away: those of a partner it does not serve (the pay-later
 * ones), but not a rejected application, which has its own screens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBlockUseCaseTest {

    private val blocks = LoginBlockUseCase(ApplicationStateParser())

    @Test
    fun onlyAnUnservedPartnersLiveApplicationIsBlocked() = runBlocking {
        assertFalse(blocks.matchesPartnerCode("", isVerified = false))
        assertFalse(blocks.matchesPartnerCode("FULLERTON", isVerified = false))
        assertTrue(blocks.matchesPartnerCode("PAYLATER", isVerified = false))
        assertEquals(LoginBlockType.FREO_PAY_CUSTOMER, blocks.classify(blocks.findPartnerByCode("PAYLATER")))

        assertTrue(blocks.isRejectedUser(ApplicationState(applicationStatusCode = "90000.10000")))
        assertFalse(blocks.isRejectedUser(ApplicationState(applicationStatusCode = "30000.10000")))
        assertFalse(blocks.isRejectedUser(null))
    }
}
