package com.zalridex.belleria.app.features.postaip

import com.google.gson.Gson
import com.zalridex.belleria.app.application.BelleRiaApplication
import com.zalridex.belleria.app.features.postaip.fragment.AipApprovedFragment
import com.zalridex.belleria.app.features.postaip.fragment.AipRejectedFragment
import com.zalridex.belleria.app.features.postaip.fragment.ApplicationStatusErrorFragment
import com.zalridex.belleria.app.features.postaip.fragment.BankerRejectedFragment
import com.zalridex.belleria.app.features.postaip.fragment.CMDashboardFragment
import com.zalridex.belleria.app.libs.base.model.ApplicationState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Which page the post-approval screen shows for the customer's application state on a credit
 * line: the credit line dashboard once the line is approved, the rejection pages, the approval
 * page, and the error page when the state is unknown (the credit lines are read from the app's store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BelleRiaApplication::class)
class PostAipRoutingTest {

    private fun pageFor(code: String?) = Router.getPostAipFragmentToDisplay(
        code?.let { Gson().fromJson("{\"applicationStatusCode\":\"$it\"}", ApplicationState::class.java) }
    )::class.java

    @Test
    fun eachApplicationStateOpensItsPage() {
        assertEquals(CMDashboardFragment::class.java, pageFor(ApplicationState.CM_LINE_ISSUED))
        assertEquals(AipApprovedFragment::class.java, pageFor(ApplicationState.AIP_SUCCESS))
        assertEquals(AipRejectedFragment::class.java, pageFor(ApplicationState.AIP_REJECTED))
        assertEquals(BankerRejectedFragment::class.java, pageFor("90000.40000"))
        assertEquals(ApplicationStatusErrorFragment::class.java, pageFor(ApplicationState.QUAL_CREATED))
        assertEquals(ApplicationStatusErrorFragment::class.java, pageFor(null))
    }
}
