/*
 * Hosts the foreclosure flow page: onCreate builds a ForeclosureFlowPageFragment, keeps it in
 * mPageFragment and hands it to the base class as pageFragment, and from then on both actions and
 * back presses are forwarded to that fragment.
 */
package com.zalridex.belleria.app.features.foreclosure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.features.foreclosure.fragment.ForeclosureFlowPageFragment
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import kotlin.jvm.JvmStatic

class ForeclosureFlowPageActivity : DefaultPageActivity() {

    lateinit var mPageFragment: ForeclosureFlowPageFragment

    override fun doAction(action: String?, data: Any?, callback: Actionable.ActionCallback?) {
        pageFragment.doAction(action, data, callback)
    }

    /**
     * mPageFragment is lateinit, so a back press before onCreate has assigned it would throw.
     */
    override fun onBackPressed() {
        mPageFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPageFragment = ForeclosureFlowPageFragment.newInstance()
        pageFragment = mPageFragment
        setOverrideBackPress(true)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ForeclosureFlowPageActivity::class.java)
        }
    }

}
