/*
 * Picks which post-AIP screen fragment to show for an application. The public entry point returns
 * the error fragment when the state is null. Otherwise it asks the CreditLineManager singleton
 * whether the current line is a POS line and delegates to one of two private when-chains. Each
 * chain tests state flags in a fixed order and returns the first match, so a state that carries
 * several flags gets the earliest screen.
 */
package com.zalridex.belleria.app.features.postaip

import com.zalridex.belleria.app.features.poslending.fragment.PosAipFragment
import com.zalridex.belleria.app.features.poslending.fragment.PosSanctionedFragment
import com.zalridex.belleria.app.features.postaip.fragment.AipApprovedFragment
import com.zalridex.belleria.app.features.postaip.fragment.AipRejectedFragment
import com.zalridex.belleria.app.features.postaip.fragment.ApplicationStatusErrorFragment
import com.zalridex.belleria.app.features.postaip.fragment.BankerRejectedFragment
import com.zalridex.belleria.app.features.postaip.fragment.CMDashboardFragment
import com.zalridex.belleria.app.features.postaip.fragment.PostAipItemFragment
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.ApplicationState
import kotlin.jvm.JvmStatic

class Router {
    companion object {
        @JvmStatic
        private fun fragmentForCreditLine(state: ApplicationState): PostAipItemFragment {
            // Order matters here: a state that is both in credit management and AIP-rejected shows
            // the dashboard, not the rejection screen.
            return when {
                state.isInCreditManagement -> {
                    CMDashboardFragment.newInstance()
                }
                state.isBankerPortalRejected -> {
                    BankerRejectedFragment.newInstance()
                }
                // A closed line reuses the banker-rejected screen rather than having a screen of
                // its own.
                state.isLineClosed -> {
                    BankerRejectedFragment.newInstance()
                }
                state.isAipRejected || state.isQualBlocked -> {
                    AipRejectedFragment.newInstance()
                }
                // Reached only when no earlier flag matched, so a state flagged both AIP-rejected
                // and AIP-success lands on the rejection screen.
                state.isAipSuccess -> {
                    AipApprovedFragment.newInstance()
                }
                else -> {
                    /* Show error message */
                    ApplicationStatusErrorFragment.newInstance()
                }
            }
        }

        private fun fragmentForPosLine(state: ApplicationState): PostAipItemFragment {
            // Unlike the credit-line chain, this one has no credit-management or line-closed
            // branch, so those flags fall through to later checks or to the error screen.
            return when {
                state.isPosSanctioned -> {
                    /* Show Sanctioned Screen */
                    PosSanctionedFragment.getInstance()
                }
                state.isBankerPortalRejected -> {
                    /* Show Banker Portal rejected */
                    BankerRejectedFragment.newInstance()
                }
                state.isAipRejected || state.isQualBlocked -> {
                    /* Show AipRejected screen */
                    AipRejectedFragment.newInstance()
                }
                // Uses the instance property rather than a newInstance call like the other
                // branches.
                state.isAipSuccess -> {
                    /* Show AIP Success Screen */
                    PosAipFragment.instance
                }
                else -> {
                    // Show Error Screen
                    ApplicationStatusErrorFragment.newInstance()
                }
            }
        }

        @JvmStatic
        fun getPostAipFragmentToDisplay(state: ApplicationState?): PostAipItemFragment {
            return when {
                state == null -> { // Application State is not determined.
                    ApplicationStatusErrorFragment.newInstance()
                }
                // The line type comes from the manager and not from the state, so the same state
                // can map to different screens depending on it.
                CreditLineManager.getInstance().isPosLine -> {
                    return fragmentForPosLine(state)
                }
                else -> {
                    return fragmentForCreditLine(state)
                }
            }
        }
    }
}
