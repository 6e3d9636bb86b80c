/*
 * Shows the activity_pin_lock screen and reads its launch options from intent extras into fields:
 * the view type, an optional in-app auth key, a message, a Serializable return object and an
 * exit-on-back flag. The companion builds intents that carry the view type and message, while
 * start launches PinLockActivity for a result instead. The activity implements
 * PinValidationListener for validation, dismissal, retry-exhaustion and exit events.
 */
package com.zalridex.belleria.app.features.cupi.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment.PinLockViewType
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment.PinValidationListener
import com.zalridex.belleria.app.view.activity.AppActivity
import java.io.Serializable

class UpiPinLockActivity : AppActivity(), PinValidationListener {

    companion object {

        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val EXTRA_IN_APP_AUTH_KEY = "IN_APP_AUTH_KEY"
        const val EXTRA_VIEW_TYPE = "VIEW_TYPE"
        const val EXTRA_RETURN_OBJECT = "EXTRA_RETURN_OBJECT"
        const val EXTRA_EXIT_ON_BACK_PRESS = "EXTRA_EXIT_ON_BACK_PRESS"
        const val EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE"


        @JvmStatic
        fun createIntent(context: Context?, type: PinLockViewType?, string: String?): Intent {
            val intent = Intent(context, UpiPinLockActivity::class.java)
            intent.putExtra(EXTRA_VIEW_TYPE, type)
            intent.putExtra(EXTRA_MESSAGE, string)
            return intent
        }

        @JvmStatic
        fun start(activityContext: Context, type: PinLockViewType?) {
            // Builds PinLockActivity's intent, not this class's, and launches it with request code
            // 9, so the result arrives in the calling activity's onActivityResult. activityContext
            // must be an Activity or the cast throws ClassCastException.
            val pinLockActivityIntent = PinLockActivity.createIntent(activityContext, type)
            (activityContext as Activity).startActivityForResult(pinLockActivityIntent,
                9)
        }

        @JvmStatic
        fun createIntent(context: Context?, type: PinLockViewType?): Intent {
            return createIntent(context, type, null)
        }
    }

    private var mPinLockViewType: PinLockViewType? = null
    private var mInAppAuthKey: String? = null
    private var mInAppAuth = false
    private var mMessage: String? = null
    private var mReturnObject: Serializable? = null
    private var mExitOnBackPress = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_lock)

        val extras = intent.extras
        // The non-null cast throws if the extras or the view-type extra are missing. Once it
        // succeeds, extras is smart-cast to non-null for the reads below.
        mPinLockViewType = extras?.getSerializable(EXTRA_VIEW_TYPE) as PinLockViewType
        mInAppAuthKey = extras.getString(EXTRA_IN_APP_AUTH_KEY)
        // In-app auth is on only for a non-empty key, so an absent or empty EXTRA_IN_APP_AUTH_KEY
        // both leave it false.
        mInAppAuth = !TextUtils.isEmpty(mInAppAuthKey)
        mMessage = extras.getString(EXTRA_MESSAGE)
        mReturnObject = extras.getSerializable(EXTRA_RETURN_OBJECT)
        mExitOnBackPress = extras.getBoolean(EXTRA_EXIT_ON_BACK_PRESS)
    }

    override fun onPinValidated(isNewPinSet: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onDismissed() {
        TODO("Not yet implemented")
    }

    override fun onMaxRetriesExhausted() {
        TODO("Not yet implemented")
    }


    override fun onExited() {
        TODO("Not yet implemented")
    }
}
