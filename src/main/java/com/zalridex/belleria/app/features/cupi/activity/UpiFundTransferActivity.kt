/*
 * Hosts UpiFundTransferPageFragment in DefaultPageActivity's page container. createIntent packs an
 * int action type and an optional Bundle into extras. onCreate unpacks both and passes them, with
 * the activity itself, to the fragment factory.
 */
package com.zalridex.belleria.app.features.cupi.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalridex.belleria.app.features.cupi.fragment.UpiFundTransferPageFragment
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class UpiFundTransferActivity : DefaultPageActivity() {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ActionType

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing action extra arrives as -1, which is passed on unchanged rather than rejected.
        val actionType = intent.getIntExtra(ARG_ACTION_TYPE, -1)
        val bundle = intent.getParcelableExtra<Bundle>(ARG_UPI_BUNDLE)
        setPageFragment(UpiFundTransferPageFragment.newInstance(this, actionType, bundle))
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // finish follows the default back handling, closing the activity whatever that handling
        // did.
        finish()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val ACTION_UPI_FUND_TRANSFER = 3
        const val ACTION_SCAN_AND_PAY_FUND_TRANSFER = 4
        private const val ARG_CHANNEL_PARTNER = "ARG_CHANNEL_PARTNER"
        private const val ARG_INTENT_SOURCE = "ARG_INTENT_SOURCE"
        const val STATE_CHANNEL_PARTNER = "STATE_CHANNEL_PARTNER"
        const val ARG_ACTION_TYPE = "ARG_ACTION_TYPE"
        const val ARG_UPI_BUNDLE = "ARG_UPI_BUNDLE"

        @JvmStatic
        fun createIntent(context: Context?,
            @ActionType type: Int,
            bundle: Bundle?): Intent {
            val intent = Intent(context, UpiFundTransferActivity::class.java)
            intent.putExtra(ARG_ACTION_TYPE, type)
            // The Bundle is stored as a Parcelable extra under ARG_UPI_BUNDLE, which is how
            // onCreate reads it back; a null bundle gives the fragment a null argument.
            intent.putExtra(ARG_UPI_BUNDLE, bundle)
            return intent
        }
    }
}
