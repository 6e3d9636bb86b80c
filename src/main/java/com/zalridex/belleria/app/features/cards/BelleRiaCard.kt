/*
 * Reads the cards data held in the application preferences to answer eligibility and
 * pending-transaction checks. It opens the Flutter cards screen at a start route chosen from the
 * customer's KYC status.
 */
package com.zalridex.belleria.app.features.cards

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.utils.now
import java.util.Date

class BelleRiaCard {
	companion object {
		@JvmStatic
		fun isEligibleForCards(): Boolean {
			return MTApplication.getInstance().preferences.cardsCustomerInfo?.cardEligibility == "ELIGIBLE"
		}

		@JvmStatic
		fun isEligibleForActivation(): Boolean {
			val cardInfo = MTApplication.getInstance().preferences.cardsCardInfo
			return cardInfo != null && cardInfo.cardType == "VIRTUAL" && cardInfo.status == "ACTIVE"
		}

		@JvmStatic
		fun hasNewTransactions(): Boolean {
			val transactions = MTApplication.getInstance().preferences.cardsPendingTransactions
			// True when at least one stored transaction is TRANSACTED and its amortizationDueBy is
			// earlier than Date().now(). An empty list gives false.
			return transactions.filter { "TRANSACTED" == it.amortizationStatus && it.amortizationDueBy < Date().now() }.isNotEmpty()
		}

		/**
		 * Both a missing customer record and any KYC status other than PENDING lead to
		 * MTCardsHome.
		 */
		private fun routeToLaunch(): Route {
			val customerInfo = MTApplication.getInstance().preferences.cardsCustomerInfo
			return if (customerInfo == null) {
				Route.MTCardsHome
			} else {
				if (customerInfo.kycStatus == "PENDING") {
					Route.MTCardsDocsVerificationInProgress
				} else Route.MTCardsHome
			}
		}

		@JvmStatic
		fun launchCardsModule(activityContext: Context) {
			activityContext.startActivity(FlutterPluginActivity.createIntent(activityContext, routeToLaunch()))
		}
	}
}
