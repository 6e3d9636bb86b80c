/*
 * Hosts UpiPageFragment, built from a flow Bundle that createIntent stores under ARG_FLOW_TYPE,
 * and passes back presses and activity results on to that fragment. The toolbar helpers let code
 * holding this activity hide or show its support action bar.
 */
package com.zalridex.belleria.app.features.cupi.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalridex.belleria.app.features.cupi.fragment.UpiPageFragment
import com.zalridex.belleria.app.view.activity.DefaultPageActivity

class UpiPageActivity : DefaultPageActivity() {
    private lateinit var upiPageFragment: UpiPageFragment
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.getBundleExtra(ARG_FLOW_TYPE)
        if (extras != null) {
            upiPageFragment = UpiPageFragment.newInstance(extras)
        }
        setPageFragment(upiPageFragment)
        setOverrideBackPress(true)
    }

    fun hideToolBar() {
        supportActionBar?.hide()
    }

    fun showToolBar() {
        supportActionBar?.show()
    }

    public override fun onBackPressed() {
        // super is not called, so the fragment alone decides what back does, including whether the
        // activity closes.
        upiPageFragment.onBackPressed()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the default handling first, then to the fragment.
        upiPageFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val ARG_FLOW_TYPE = "FLOW_TYPE"
        const val ARG_FLOW_ACTIVATION = "ACTIVATION"
        const val ARG_FLOW_BNPL = "BNPL"
        const val ARG_FLOW_SETTINGS = "SETTINGS"


        @JvmStatic
        fun createIntent(context: Context,
            flowType: Bundle): Intent {
            val intent = Intent(context, UpiPageActivity::class.java)
            intent.putExtra(ARG_FLOW_TYPE, flowType)
            return intent
        }
    }
}
