/*
 * Base broadcast receiver that gives subclasses an injected VerifyOTPUseCase; its onReceive only
 * calls the parent's onReceive.
 */
package com.belleria.onboarding.login.receiver

import android.content.Context
import android.content.Intent
import com.belleria.onboarding.login.domain.mobile.VerifyOTPUseCase
import javax.inject.Inject

abstract class BaseOtpReceiver : HiltBroadcastReceiver() {

	@Inject
	lateinit var verifyOTPUseCase: VerifyOTPUseCase

	override fun onReceive(context: Context?, intent: Intent?) {
		super.onReceive(context, intent)
	}
}
