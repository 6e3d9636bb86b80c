/*
 * Routes taps on action-center cards to a matching screen or action, with one nested
 * ActionListener per card kind. Each onAction first calls getContextFromParams to find the
 * application's current foreground activity. It then reads keys from the card's data map and
 * starts an intent from that activity, often with startActivityForResult so the result comes back
 * under a request code. Many intents also carry the card's messageId. Some listeners act only when
 * the foreground screen is a PostQualActivity or PostAipActivity, some branch on a partner check
 * and an SDK preference, and the rent listener waits for a network reply before deciding.
 */
package com.zalridex.belleria.app.features.postaip.common.interfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.rest.RestProvider
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity
import com.zalridex.belleria.app.features.cupi.activity.UpiPageActivity
import com.zalridex.belleria.app.features.moratorium.MoratoriumConsentActivity
import com.zalridex.belleria.app.features.postaip.PostAipActivity
import com.zalridex.belleria.app.features.postaip.actioncenter.rating.RatingReviewActivity
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.features.postaip.limitenhance.LimitEnhancementBottomSheetFragment
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity
import com.zalridex.belleria.app.features.rblrevamp.activity.TransactionListActivity
import com.zalridex.belleria.app.features.rentpay.RentCategoryResponse
import com.zalridex.belleria.app.features.repayment.activity.MakePaymentActivity
import com.zalridex.belleria.app.features.repaymentV2.activity.RepaymentPageActivity
import com.zalridex.belleria.app.flutter.FAQManager
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.libs.base.api.AppService
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.manager.social.CyveRiaManager
import com.zalridex.belleria.app.model.ChannelPartner
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.activity.ActivityRequestCode


import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 * Serves as a namespace: each nested class handles one kind of card, and the companion holds the
 * shared lookup of the launching activity.
 */
class PostQualActionCenterListener {

    /**
     * Opens the payment URL stored in a string resource with an ACTION_VIEW intent, so whichever
     * installed app handles that URI shows it; the card model is not read.
     */
    class MakePaymentReminderListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            var contactUsIntent: Intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(currentActivity!!.getString(R.string.rbl_make_payment_url))
            )
            currentActivity.startActivity(contactUsIntent)
        }
    }

    class SetupUpi : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            // "NEW" is used unless the card data has a regType key; when the key is present, its
            // value replaces the default, even if that value is null.
            var regType: String? = "NEW"
            if(model.data != null && model.data!!.containsKey("regType")) {
                regType = model.data!!.get("regType")
            }

            val bundle = Bundle()
            bundle.putString("FLOW_TYPE", "ACTIVATION")
            bundle.putString("regType", regType)
            // Started for result with request code 41, so the outcome is delivered to
            // onActivityResult of the activity that launched it.
            currentActivity!!.startActivityForResult(UpiPageActivity.createIntent(currentActivity, bundle), 41)
        }
    }

    /**
     * Opens the same UPI screen as SetupUpi with FLOW_TYPE SETTINGS and no regType, and does not
     * wait for a result.
     */
    class UpiDetailsItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            val bundle = Bundle()
            bundle.putString("FLOW_TYPE", "SETTINGS")
            currentActivity!!.startActivity(UpiPageActivity.createIntent(currentActivity, bundle))
        }
    }

    class UpiFundTransfer : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            // Without card data, nothing is launched.
            if (model?.data != null) {
                var errorCode: String? = null
                val bundle = Bundle()
                if (model!!.data!!.containsKey("errorCode")) {
                    errorCode = model!!.data!!.get("errorCode")
                }
                // For these three error codes the branch is empty, so no transfer screen opens;
                // any other code, or no code at all, continues to the payment setup below.
                if (errorCode != null && ("UPI_INVALID_AMOUNT" == errorCode || "UPI_INVALID_PAYEE_CODE" == errorCode || "UPI_TRANSACTION_EXPIRED" == errorCode)) {
                } else {
                    if (model!!.data!!.containsKey("amount")) {
                        val amount = model.data!!.get("amount")

                        // the requested amount must not exceed the available UPI limit
                        var channelPartner: ChannelPartner? = CreditLineManager.getInstance().getChannelPartnerByChannel("UPI")
                        try {
                            // Example: amount "5000" with an available limit of 3000 shows the
                            // toast and returns before any screen opens; when no UPI channel
                            // partner is found, the limit check is skipped.
                            if (channelPartner != null && amount!!.toDouble() > channelPartner.limit.available) {
                                ViewUtils.showInfoToast(currentActivity, R.string.upi_amount_validation_failed)
                                return
                            }
                        } catch (ex: Exception) {

                        }
                        bundle.putString("amount", amount)
                    }
                    // Each payee and transaction field is copied into the bundle only when the
                    // card data has its key, so absent fields are left out of the extras.
                    if (model!!.data!!.containsKey("payeeVirAddr")) {
                        bundle.putString("payeeVirAddr", (model!!.data!!.get("payeeVirAddr")))
                    }
                    if (model!!.data!!.containsKey("payeeCode")) {
                        bundle.putString("payeeCode", (model!!.data!!.get("payeeCode")))
                    }
                    if (model!!.data!!.containsKey("payeeName")) {
                        bundle.putString("payeeName", (model!!.data!!.get("payeeName")))
                    }
                    if (model!!.data!!.containsKey("payeePhone")) {
                        bundle.putString("payeePhone", (model!!.data!!.get("payeePhone")))
                    }
                    if (model!!.data!!.containsKey("expiryTimeStamp")) {
                        bundle.putString("expiryTimeStamp", (model!!.data!!.get("expiryTimeStamp")))
                    }
                    if (model!!.data!!.containsKey("txnId")) {
                        bundle.putString("txnId", (model!!.data!!.get("txnId")))
                    }

                    // The bundle built above and the card's messageId go to the EMI selection
                    // screen, and its result returns under START_UPI_PAYMENT.
                    val intent = FundTransferEmiSelectionActivity.createIntent(currentActivity,
                            3, bundle)
                    intent.putExtra("message_id",model?.messageId)
                    currentActivity!!.startActivityForResult(intent, ActivityRequestCode.START_UPI_PAYMENT)
                }
            }
        }

    }

    /**
     * Opens the repayment page for result under ACTION_LOAN_LEVEL_REPAYMENT and tags the intent
     * with the card's messageId; the card data is not read.
     */
    class LoanLevelRepayment : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            val intent = RepaymentPageActivity.createIntent(currentActivity!!)
            intent.putExtra("message_id",model?.messageId)
            currentActivity!!.startActivityForResult(intent,ActivityRequestCode.ACTION_LOAN_LEVEL_REPAYMENT)
        }
    }

    class MakeRepaymentReminderListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            if (model?.data != null) {
                // Only a card that carries totalAmountDue opens the payment screen, and that value
                // is handed as given to MakePaymentActivity.createIntent.
                if (model!!.data!!.containsKey("totalAmountDue")) {
                    val intent = MakePaymentActivity.createIntent(currentActivity, model!!.data!!.get("totalAmountDue"))
                    intent.putExtra("message_id",model?.messageId)
                    currentActivity!!.startActivityForResult(intent, ActivityRequestCode.ACTION_CENTER_MAKE_PAYMENT)
                }
            }
        }
    }

    /**
     * Error cards reload the action center, but only on PostQualActivity or PostAipActivity; on
     * any other foreground activity the tap has no effect.
     */
    class ErrorListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            if (currentActivity is PostQualActivity) {
                currentActivity!!.refreshActionCenter()
            } else if (currentActivity is PostAipActivity) {
                currentActivity!!.refreshActionCenter()
            }
        }
    }

    class UnknownCardListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            AppUtils.launchMarket(currentActivity)
        }
    }

    class ReferralListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            val sourceName = "Credit Management Dashboard"
            // The fixed source name marks this dashboard as the entry point of the growth screen;
            // the third argument is passed as null.
            CyveRiaManager.getInstance().startGrowthHackActivity(currentActivity, sourceName, null)
        }
    }

    class InitRepayments : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            if (model?.data != null) {
                if (model!!.data!!.containsKey("supported_nach")) {
                    val supportedNachTypes = model!!.data!!.get("supported_nach")
                    // supported_nach is a comma-separated list. For example, "nach,emandate"
                    // splits into ["nach", "emandate"] and opens the e-mandate route, while "nach,
                    // emandate" yields " emandate" with a leading space and opens nothing, because
                    // contains needs an exact match.
                    val nachTypesList = supportedNachTypes!!.split(",".toRegex())
                    if (nachTypesList.contains("emandate")) {
                        val intent: Intent =
                                FlutterPluginActivity.createIntent(currentActivity!!, Route.EmandateRoute)
                        intent.putExtra("message_id",model?.messageId)
                        currentActivity.startActivityForResult(intent,ActivityRequestCode.ACTION_CENTER_SETUP_REPAYMENTS)
                    }
                }

            }

        }
    }

    class CustomerSupportListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            // The intent is built from the passed context but started from the current activity;
            // if there is none, the ?. call skips the launch.
            currentActivity?.startActivity(FAQManager.getDefaultIntent(context))
        }
    }

    class SetPasscodeListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            // Opens the PIN screen in its SET_PIN mode for result under PIN_LOCK, with the card's
            // messageId attached.
            val intent = PinLockActivity.createIntent(currentActivity, PinLockFragment.PinLockViewType.SET_PIN)
            intent.putExtra("message_id",model?.messageId)
            currentActivity!!.startActivityForResult(intent,ActivityRequestCode.PIN_LOCK)
        }
    }

    class LimitEnhancementListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            if (model?.data != null) {
                if (model!!.data!!.containsKey("enhanced_limit_amount")) {
                    val limitAmount = model!!.data!!.get("enhanced_limit_amount")!!.toDouble()

                    val bundle = Bundle()
                    bundle.putDouble("enhanced_limit", limitAmount)
                    bundle.putString("message_id",model?.messageId)
                    // The sheet is shown only when the current activity is a PostAipActivity; on
                    // any other activity, or null, the tap does nothing.
                    if (currentActivity is PostAipActivity) {
                    // Clicks on the sheet go back through the activity's own
                    // bottomSheetClickListener, and the same activity hosts the dialog.
                    LimitEnhancementBottomSheetFragment.newInstance()
                            .setBottomSheetClickListener(currentActivity.bottomSheetClickListener)
                            .showDialog(currentActivity, bundle)
                    }
                }
            }
        }
    }

    /**
     * Fallback listener that opens the card's url, either in an in-app web view or in an external
     * browser.
     */
    class DefaultActionListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            val data = model.data
            // A missing url or title becomes an empty string, so the launch helpers always get
            // non-null values.
            val url = model.url ?: ""
            val title = model.title ?: ""

            // Tracking runs before either launch, using the card's action type and the resolved
            // url.
            AnalyticsManager.trackActionableWebLinkOpen(model.actionType, url)

            // linkType is compared ignoring case, so "Internal" or "INTERNAL" opens the in-app web
            // view; any other value, including null, opens the external browser.
            if ("internal".equals(model.linkType, ignoreCase = true)) {
                AppUtils.launchInAppWebView(currentActivity, url!!, title!!)
            } else {
                AppUtils.launchExternalWebBrowser(currentActivity, url!!)
            }
        }
    }

    /**
     * Starts the get-money flow on PostQualActivity or PostAipActivity; on any other foreground
     * activity nothing happens.
     */
    class AvailOfferListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            if (currentActivity is PostQualActivity) {
                currentActivity.invokeGetMoney()
            } else if (currentActivity is PostAipActivity) {
                currentActivity.invokeGetMoney()
            }
        }
    }

    class RblDsaCardListener : ActionListener {
        override fun onAction(context: Context?, model: ActionCenterItemModel, params: Map<String, Any>) {
            // dismiss runs before the activity lookup, so the card is dismissed even when there is
            // no activity to launch from; the nullable context is not used.
            model.dismiss()
            val currentActivity = getContextFromParams(params)

            if(currentActivity != null){
                currentActivity.startActivityForResult(FlutterPluginActivity.createIntent(currentActivity, Route.RblDsaCardBaseRoute), 1111)
            }
        }

    }

    /**
     * Behaves exactly like AvailOfferListener: the card only triggers invokeGetMoney on the two
     * dashboard activity types.
     */
    class LoanInsuranceListener : ActionListener{
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            if (currentActivity is PostQualActivity) {
                currentActivity.invokeGetMoney()
            } else if (currentActivity is PostAipActivity) {
                currentActivity.invokeGetMoney()
            }
        }
    }

    /**
     * Opens the Flutter limit-increase route without waiting for a result, and skips the launch
     * when no activity is in front.
     */
    class LimitIncreaseListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            if(currentActivity != null){
                currentActivity.startActivity(FlutterPluginActivity.createIntent(currentActivity, Route.LimitIncreaseRoute))
            }
        }
    }

    /**
     * Follows the same pattern as LimitIncreaseListener, with a different Flutter route.
     */
    class FinshotsDailyListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            if(currentActivity != null){
                currentActivity.startActivity(FlutterPluginActivity.createIntent(currentActivity, Route.Finshots))
            }
        }
    }

    class BdNudgeListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            // Without a foreground activity, the listener returns at once.
            val currentActivity = getContextFromParams(params) ?: return
            // A missing data map or a missing key yields "", which falls to the else branch.
            val mandateStatus = model.data?.get("mandateSetupStatus") ?: ""
            // Example: "BD_PENDING" opens penny-drop options with request code 1 and "BLOCKED"
            // opens the same route with code 2, so the caller's onActivityResult can tell them
            // apart by code. The four e-mandate-eligible statuses open the e-mandate route under
            // 1221.
            when (mandateStatus) {
                "BD_PENDING" -> {
                    currentActivity.startActivityForResult(
                        FlutterPluginActivity.createIntent(currentActivity, Route.PennyDropOptionsRoute),
                        1
                    )
                }
                "PICKUP_PENDING_EMANDATE_ELIGIBLE",
                "PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE",
                "EMANDATE_CX_ATN_PENDING",
                "MANDATE_PENDING_EMANDATE_ELIGIBLE" -> {
                    currentActivity.startActivityForResult(
                        FlutterPluginActivity.createIntent(currentActivity, Route.EmandateRoute),
                        1221
                    )
                }
                "BLOCKED" -> {
                    currentActivity.startActivityForResult(
                        FlutterPluginActivity.createIntent(currentActivity, Route.PennyDropOptionsRoute),
                        2
                    )
                }
                else -> {
                    // Any other status, including "", goes to showMandateStatusCommunication, but
                    // only on PostQualActivity; on other activities the tap does nothing.
                    if (currentActivity is PostQualActivity) {
                        currentActivity.showMandateStatusCommunication(mandateStatus)
                    }
                }
            }
        }

    }

    class MoratoriumConsentListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            // Opens the consent screen for result under ACTION_CENTER_MORATORIUM_CONSENT; the card
            // data is not read.
            val intent = MoratoriumConsentActivity.createIntent(currentActivity!!)
            currentActivity.startActivityForResult(intent, ActivityRequestCode.ACTION_CENTER_MORATORIUM_CONSENT)
        }

    }

    class SetupMandateComplete : ActionListener {
        override fun onAction(context: Context?, model: ActionCenterItemModel, params: Map<String, Any>){
            // The card dismisses itself, then dismissActionable is called with the fixed key
            // "setup_mandate_completed"; no screen is opened.
            model.dismiss()
            getContextFromParams(params)
            ActionCenterUtils.dismissActionable("setup_mandate_completed")
        }
    }

    class BeneficiaryDetailsListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            val intent = BankInfoPageActivity.createIntent(currentActivity, "actionable_card")
            intent.putExtra("message_id",model?.messageId)
            // The whole card model goes in as EXTRA_BANK_DATA, so the bank info screen gets the
            // card itself, not only its messageId.
            intent.putExtra("EXTRA_BANK_DATA",model)
            currentActivity!!.startActivityForResult(intent,ActivityRequestCode.ACTION_CENTER_BENEFICIARY_DETAILS_PENDING)
        }
    }

    class ContactUsListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)

            // Opens the support email flow with a fixed subject taken from string resources; the
            // card data is not read.
            AppUtils.startSupportEmailActivity(currentActivity!!, currentActivity!!.getString(R.string.unconfirmed_emi_subject))
        }
    }

    class BankTransferItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            // The SDK preference is read only when the partner check holds; otherwise isRblWc is
            // false and no helper is created.
            val isRblWc = if (PartnerSpecific.condition(BelleRiaPartner.RBL)) MTApplication.getInstance().preferences.isRblSdkEnabled else false
            val rblSdkHelper = if (isRblWc) RBLSdkHelper() else null
            // Example: partner check true, SDK on and user not registered leads to the Flutter
            // base route. Partner check true in any other case leads to the transaction list, with
            // an empty AllBillDetailsModel and a title resource. Partner check false leads to the
            // transactions screen on tab 1.
            var intent =  if (rblSdkHelper != null && !rblSdkHelper.isUserRegistered()) {
                FlutterPluginActivity.createIntent(context, Route.RblBaseRoute)
            } else if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
                TransactionListActivity.createIntent(context, 0, AllBillDetailsModel(),
                        currentActivity?.getString(R.string.all_bill_details_title))
            } else {
                TransactionsActivity.createIntent(currentActivity).putExtra("selected_tab", 1)
            }
            currentActivity!!.startActivity(intent)
        }
    }

    class CreditCardItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            // Opens the transactions screen on tab 0 without reading the card.
            var intent = TransactionsActivity.createIntent(currentActivity).putExtra("selected_tab", 0)
            currentActivity!!.startActivity(intent)
        }
    }

    class PaymentsItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            // When the partner check holds, an unregistered user with the SDK enabled gets the
            // Flutter base route and everyone else gets the transactions list; other partners get
            // the repayment page.
            var intent: Intent? = if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
                val rblSdkHelper = if (MTApplication.getInstance().preferences.isRblSdkEnabled) RBLSdkHelper() else null
                 (if (rblSdkHelper != null && !rblSdkHelper.isUserRegistered()) {
                    FlutterPluginActivity.createIntent(context, Route.RblBaseRoute)
                } else {
                    MyTransactionsActivity.createIntent(currentActivity)
                })
            } else {
                RepaymentPageActivity.createIntent(currentActivity)
            }
            // selected_tab 2 is added to whichever intent was chosen, including the Flutter route.
            intent!!.putExtra("selected_tab", 2)
            currentActivity!!.startActivity(intent)
        }
    }
    class VouchersItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val preferencesManager: MTPreferencesManager = MTPreferencesManager.getInstance(context)
            // Stored transaction notifications are cleared with the passed context before the
            // activity is looked up, so the clearing happens whatever screen is in front.
            preferencesManager.removeAllTransactionNotify()

            val currentActivity = getContextFromParams(params)
            // Tab 1 with origin ORIGIN_VOUCHER; EMITransactionsItemListener opens the same tab
            // with ORIGIN_EMI, so the origin extra is what tells the two entries apart.
            val intent: Intent = MyTransactionsActivity.createIntent(currentActivity)
                    .putExtra("selected_tab", 1)
                    .putExtra("EXTRA_DATA_ORIGIN", "ORIGIN_VOUCHER")
            currentActivity!!.startActivity(intent)
        }
    }

    class BillDetailsItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            // Uses the same gating as BankTransferItemListener, folded into one expression: the
            // helper exists only when the partner check holds and the SDK is enabled.
            val rblSdkHelper = if (PartnerSpecific.condition(BelleRiaPartner.RBL) && MTApplication.getInstance().preferences.isRblSdkEnabled) RBLSdkHelper() else null
            var intent = if (rblSdkHelper != null && !rblSdkHelper.isUserRegistered()) {
                FlutterPluginActivity.createIntent(context, Route.RblBaseRoute)
            } else {
                MyTransactionsActivity.createIntent(currentActivity).putExtra("selected_tab", 0)
            }
            // With no current activity, the ?. call skips the launch.
            currentActivity?.startActivity(intent)
        }
    }

    class EMITransactionsItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            val currentActivity = getContextFromParams(params)
            val rblSdkHelper = if (PartnerSpecific.condition(BelleRiaPartner.RBL) && MTApplication.getInstance().preferences.isRblSdkEnabled) RBLSdkHelper() else null
            // Unregistered SDK users go to the Flutter base route; everyone else goes to tab 1
            // with the ORIGIN_EMI marker.
            val intent = if (rblSdkHelper != null && !rblSdkHelper.isUserRegistered()) {
                FlutterPluginActivity.createIntent(context, Route.RblBaseRoute)
            } else {
                    MyTransactionsActivity.createIntent(currentActivity).putExtra("selected_tab", 1)
                            .putExtra("EXTRA_DATA_ORIGIN", "ORIGIN_EMI")
                }
            currentActivity?.startActivity(intent)
        }
    }

    class RentPaymentItemListener : ActionListener {
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any>) {
            // The legacy REST client from the app dependencies fetches rent categories before the
            // listener decides whether to open rent pay.
            val restClientFacade = AnalyticsManager.getAppDependencies(context).restClientLegacy
            val restProvider = restClientFacade.createService(RestProvider::class.java)
            val call = restProvider.rentCategories
            // The request is asynchronous, so onAction returns at once and the decision is made
            // when the callback runs.
            call.enqueue(AppService.DomainCallbackAdapter(object : DomainCallback {
                override fun onSuccess(model: DomainModel?) {
                    // The success model is cast to RentCategoryResponse, so this listener relies
                    // on rentCategories producing that type.
                    val response = model as RentCategoryResponse
                    if (response.canMakePayment) {
                        // The activity is looked up inside the callback, so the screen opens from
                        // whatever activity is in front when the response arrives, not when the
                        // card was tapped.
                        val currentActivity = getContextFromParams(params)
                        val intent: Intent =
                            FlutterPluginActivity.createIntent(context, Route.RentPayHome)
                        currentActivity?.startActivity(intent)
                    } else {
                        // Example: with maxTxnsAllowedPerMonth 2, the long toast reads "Maximum of
                        // 2 rent payment transactions are allowed in a month." and is shown with
                        // the passed context.
                        Toast.makeText(
                            context,
                            "Maximum of ${response.maxTxnsAllowedPerMonth} rent payment transactions are allowed in a month.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(errors: DomainErrors?) {
                }
            }))
        }
    }

    /**
     * Returns the app's current foreground activity, used as the launching context for actions
     * */
    companion object {

        /**
         * JvmStatic lets Java callers call getContextFromParams directly on
         * PostQualActionCenterListener, without going through Companion.
         */
        @JvmStatic
        fun getContextFromParams(params: Map<String, Any?>): Activity? {
            // The result is null when the application has no current activity; callers here handle
            // that with ?., ?: return or a null check, or assert it with !!.
            var currentActivity = MTApplication.getInstance().currentActivity
            Timber.d("currentActivity:$currentActivity")
            if (currentActivity is PostAipActivity || currentActivity is PostQualActivity || currentActivity is FlutterPluginActivity) {
                return currentActivity
            }
            return currentActivity
        }
    }

    class FeedbackRatingListener : ActionListener {
        /**
         * params is typed Map<String, Any?> here. Kotlin's Map is covariant in its value type, so
         * the other listeners' Map<String, Any> also fits getContextFromParams.
         */
        override fun onAction(context: Context, model: ActionCenterItemModel, params: Map<String, Any?>) {
            var currentActivity = MTApplication.getInstance().currentActivity
            Timber.d("currentActivity:$currentActivity")
            // The rating screen is launched from the foreground activity, including when that
            // activity is itself a rating screen.
            if( currentActivity is RatingReviewActivity) {
                currentActivity = currentActivity
            } else {
                currentActivity = getContextFromParams(params)
            }

            val intent = RatingReviewActivity.createIntent(currentActivity)
            // rating_number must be a Float or absent: an absent key gives null, and any other
            // type fails the cast with ClassCastException.
            intent.putExtra("rating_number",  params["rating_number"] as Float?)
            intent.putExtra("message_id", model?.messageId)
            // Started for result under RATING_REVIEW; nothing is launched if no activity is in
            // front.
            currentActivity?.startActivityForResult(intent, ActivityRequestCode.RATING_REVIEW)
        }
    }
}
