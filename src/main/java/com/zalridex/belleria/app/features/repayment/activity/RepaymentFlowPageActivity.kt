/*
 * Hosts RepaymentFlowPageFragment as the page of a DefaultPageActivity and lets that fragment
 * handle back presses. When a child started with request code 46 returns RESULT_OK, this activity
 * finishes with RESULT_OK too.
 */
package com.zalridex.belleria.app.features.repayment.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalridex.belleria.app.features.repayment.fragment.RepaymentFlowPageFragment
import com.zalridex.belleria.app.view.activity.DefaultPageActivity

class RepaymentFlowPageActivity : DefaultPageActivity() {

    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var mRepaymentFlowPageFragment: RepaymentFlowPageFragment

    /**
     * Called when a child (fragment, activity) of this activity returns data back when closed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code or result code leaves this activity open.
        if (requestCode == 46 && resultCode == Activity.RESULT_OK) {
            // This is the intent that launched this activity, not the child's data, so the child's
            // extras are not passed on.
            val resultIntent: Intent = intent
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only if the fragment makes it
        // close.
        mRepaymentFlowPageFragment.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mRepaymentFlowPageFragment = RepaymentFlowPageFragment.newInstance()
        setPageFragment(mRepaymentFlowPageFragment)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Builds an explicit intent with no extras for starting this screen.
            return Intent(context, RepaymentFlowPageActivity::class.java)
        }
    }
}
