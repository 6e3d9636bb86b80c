package com.zalridex.belleria.app.features.poslending

import com.google.gson.Gson
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The interest a shop pays for the buyer on a point-of-sale loan (subvention): all of it when the
 * buyer's rate is zero, part of it when the rate is below the configured one, shown as the share
 * of the configured rate.
 */
@RunWith(RobolectricTestRunner::class)
class PosSubventionTest {

    private fun term(rate: Double, configured: Double) = Gson().fromJson(
        "{\"tenure\":6,\"interestRate\":$rate,\"interestRateConfigured\":$configured}", CreditBalanceTerm::class.java)

    @Test
    fun fullPartialAndNoSubvention() {
        val full = term(0.0, 18.0)
        assertTrue(full.isFullSubvention())
        assertFalse(full.isPartialSubvention())
        assertEquals(100, full.getSubventionDiscountPercentage())

        val partial = term(9.0, 12.0)
        assertTrue(partial.isPartialSubvention())
        assertEquals(25, partial.getSubventionDiscountPercentage())

        val none = term(18.0, 18.0)
        assertFalse(none.isFullSubvention() || none.isPartialSubvention())
        assertEquals(0, none.getSubventionDiscountPercentage())
    }
}
