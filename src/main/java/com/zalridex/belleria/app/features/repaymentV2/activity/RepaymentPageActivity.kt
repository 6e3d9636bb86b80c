/*
 * Hosts the repayment screen: onCreate builds a RepaymentPageFragment and hands it to
 * setPageFragment, and back presses are sent to that fragment. Other screens start it through the
 * Intent returned by createIntent.
 */
package com.zalridex.belleria.app.features.repaymentV2.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalridex.belleria.app.features.repaymentV2.fragment.RepaymentPageFragment
import com.zalridex.belleria.app.view.activity.DefaultPageActivity

import kotlin.jvm.JvmStatic

class RepaymentPageActivity : DefaultPageActivity() {
    private lateinit var repaymentPageFragment: RepaymentPageFragment

    /**
     * Does not call super, so whether back closes the screen depends on how the fragment handles
     * it.
     */
    override fun onBackPressed() {
        repaymentPageFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repaymentPageFragment = RepaymentPageFragment.newInstance()
        setPageFragment(repaymentPageFragment)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, RepaymentPageActivity::class.java)
        }
    }
}
