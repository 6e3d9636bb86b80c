/*
 * Routes a tap from the Flutter application-status tracker to a native screen, chosen by the
 * "code" entry in the params map. When params is non-null, the MethodChannel result is first
 * handed to the host FlutterPluginActivity, and then the code picks the screen: e-sign for the
 * loan application form, the KYC document page, e-sign eligibility, repayment setup or profile
 * completion. Most screens are started for a result with a request code, while e-sign eligibility
 * uses a plain startActivity. When params is null nothing happens, and the result is not
 * registered either.
 */
package com.zalridex.belleria.app.features.applicationstatus

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belleria.repository.session.UserManager
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.emandate.InitRepaymentActivity
import com.zalridex.belleria.app.features.esign.ESignActivity
import com.zalridex.belleria.app.features.kyc.KycDocumentPageActivity
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileCompletionActivity
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.utils.IdentityUtils
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.view.activity.ActivityRequestCode
import io.flutter.plugin.common.MethodChannel

class FlutterApplicationStatusTrackerClickListener {

    fun handleClick(
        activityContext: FlutterPluginActivity,
        params: Map<String, String>?,
        userManager: UserManager,
        methodChannelResult: MethodChannel.Result
    ) {
        when {
            params != null -> {
                // Registration happens before the code is examined, so it also occurs for codes
                // that launch nothing, such as an unrecognised code or a loan form with no
                // esign_pending actionable.
                activityContext.registerApplicationStatusTrackerResult(methodChannelResult)
                when(params["code"]) {

                    "loan_application_form", "loan_application_form_od" -> {
                        // The OD variant always opens e-sign, while the plain form opens it only
                        // when an esign_pending actionable exists.
                        if (params["code"] =="loan_application_form_od" || ActionCenterUtils.isActionablePresent("esign_pending")) {
                            val intent = ESignActivity.createIntent(
                                activityContext, "actionable", "type_e_sign"
                            )

                            // For OD, the URL is taken as given from the caller's params and no
                            // query parameters are added.
                            if(params["code"] == "loan_application_form_od") {
                                intent.putExtra("EXTRA_URL", params.get("url"))
                                activityContext.startActivityForResult(intent, 1002)
                            }
                            else {
                                // For the plain form, the URL is assembled from the esign_pending
                                // actionable's data instead of from the Flutter params.
                                val optionalData =
                                     ActionCenterUtils.getDataForActionable("esign_pending")
                                // The e-sign page is only opened when the actionable carries a base URL
                                if (optionalData?.containsKey("baseUrl") == true) {
                                    val creditLine =
                                        CreditLineManager.getInstance().activeCreditLine
                                    // Inside this block, params names this local query map, so the
                                    // outer Flutter params map cannot be reached here.
                                    val params = mutableMapOf<String, String?>(
                                        "customerId" to MTApplication.getInstance().preferences.customerId,
                                        "token" to userManager.accessToken,
                                        "deviceId" to IdentityUtils.getDeviceId(),
                                        "sourceId" to "actionable",
                                        "source" to "ANDROID",
                                    )
                                    // A missing active credit line does not stop the launch:
                                    // creditLineType is simply left out of the query and an
                                    // exception is recorded in Crashlytics.
                                    if (creditLine != null) {
                                        params["creditLineType"] = creditLine.lineType
                                    } else {
                                        FirebaseCrashlytics.getInstance()
                                            .recordException(Exception("openEsignActivity:CreditLineInfo was null"))
                                    }
                                    // The URL is baseUrl with the actionable's url appended, so
                                    // "base" plus "path" gives "basepath". It is then passed with
                                    // the query map to StringUtils.buildUrlWithParams.
                                    val url =
                                        optionalData.get("baseUrl")?.plus(optionalData.get(
                                            "url"
                                        ))
                                    intent.putExtra(
                                        "EXTRA_URL",
                                        StringUtils.buildUrlWithParams(url, params)
                                    )
                                    activityContext.startActivityForResult(intent, 1002)
                                }
                            }
                        }
                    }


                    "tele_verification" -> {  }
                    "documents_uploaded" -> {
                        // documents_uploaded does nothing unless a kyc_upload_pending actionable
                        // is present.
                        if (ActionCenterUtils.isActionablePresent("kyc_upload_pending")) {
                            val optionalData =
                                ActionCenterUtils.getDataForActionable("kyc_upload_pending")
                            // The comparison ignores case, so "yes" also selects OKYC. A null map
                            // or a missing okycEnabled value compares false and falls through to
                            // the plain document page.
                            if (optionalData?.get("okycEnabled").equals("YES",true)) {
                                val intent = KycDocumentPageActivity.createIntent(activityContext, "OKYC")
                                intent.putExtra("ARG_OKYC_URL", optionalData?.get("okycVendorURL"))
                                // The OKYC path passes the vendor URL and uses ACTION_OKYC, while
                                // the plain document page uses request code 1001.
                                activityContext.startActivityForResult(intent, ActivityRequestCode.ACTION_OKYC)
                            } else {
                                val intent = KycDocumentPageActivity.createIntent(activityContext)
                                activityContext.startActivityForResult(intent, 1001)
                            }
                        }

                    }
                    "e_sign_eligibility" -> {
                        val intent = ESignActivity.createIntent(
                            activityContext, "application_status_fragment"
                        )
                        // Started without a request code, so no result comes back to the host
                        // activity for this code.
                        activityContext.startActivity(intent)
                    }
                    "setup_emi_repayment" -> {
                        val intent = InitRepaymentActivity.createIntent(activityContext)
                        activityContext.startActivityForResult(
                            intent, ActivityRequestCode.ACTION_CENTER_SETUP_REPAYMENTS
                        )
                    }
                    "complete_your_profile" -> {
                        val intent = CustomerProfileCompletionActivity.createIntent(activityContext)
                        activityContext.startActivityForResult(
                            intent, ActivityRequestCode.ACTION_CENTER_BANK_FORMALITIES_PENDING)
                    }
                }
            }
        }
    }
}
