/*
 * Answers card-dashboard queries for one pending RBLMethodCallback through a DashboardPresenter,
 * which reports back via the DashboardView overrides. Two flows answer in two steps.
 * cardDataSuccess only records the primary card, and getSuccessCustomerDetails later sends it.
 * availableLimitAndAmountSuccess only caches the limit, and getBalanceSuccess later sends it.
 * These cached fields persist between requests, so a reply can carry values from an earlier fetch.
 * Each delivery or failure clears the callback, and a new request replaces it.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.google.gson.Gson
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.melveren.models.response.GetBalanceResponse
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse
import com.melveren.models.response.dashboard.DashboardResponseEntity
import com.melveren.models.response.dashboard.UCICAllCardsResponse
import com.melveren.presenter.DashboardPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.DashboardView
import timber.log.Timber
import java.lang.ref.WeakReference

class DashboardHelper : DashboardView {

    private var callback: RBLMethodCallback? = null

    /**
     * Set by availableLimitAndAmountSuccess and sent only from getBalanceSuccess; it is null if
     * the balance arrives before any limit response.
     */
    private var availableLimitResponse: DashboardAvailableLimitAndAmountResponse? = null

    private val dashboardPresenter = DashboardPresenter(this)

    /**
     * Primary card state from cardDataSuccess; null and -1 mean no primary card has been seen.
     * Neither is reset on a new fetch, so a list with no primary card leaves earlier values in
     * place.
     */
    private var cardModel: UCICAllCardsResponse.CardArray? = null
    private var primaryCardIndex: Int = -1

    companion object {
        private val TAG: String = DashboardHelper::class.java.simpleName
    }

    fun getCardData(callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getCardData called")
        this.callback = callback
        dashboardPresenter.getCardData()
    }

    fun getCardDescription(cardIndex: Int, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getCardDescription called")
        this.callback = callback
        dashboardPresenter.getCardDescription(cardIndex)
    }

    fun getAvailableCardLimit(cardIndex: Int, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getAvailableCardLimit called")
        this.callback = callback
        dashboardPresenter.availableAmountAndLimitDetails(cardIndex)
    }

    override fun getSuccessCustomerDetails(response: GetCustomerDetailsResponse?) {
        Timber.tag(TAG).d("getSuccessCustomerDetails: ${Gson().toJson(response)}")
        // Calls the interface's default implementation before the reply is built.
        super.getSuccessCustomerDetails(response)

        // The customer details response is not forwarded. The reply is built from the stored card
        // state, for example index 2 with that card's accountNo, or -1 with nulls when no card was
        // flagged primary.
        val data = mapOf(
            "primaryCardIndex" to primaryCardIndex,
            "primaryAccountNumber" to cardModel?.accountNo,
            "cardModel" to cardModel
        )
        callback?.onSuccess(data)
        callback = null
    }

    override fun getBalanceSuccess(response: GetBalanceResponse?) {
        Timber.tag(TAG).d("getBalanceSuccess: ${Gson().toJson(response)}")
        super.getBalanceSuccess(response)
        // Replies with the cached limit response, not with the balance response it received.
        callback?.onSuccess(availableLimitResponse)
        callback = null
    }

    override fun showError(error: String?) {
        Timber.tag(TAG).d("showError: $error")
        var errorCode = RBLErrorCodes.GENERIC_ERROR
        when {
            // Only session-expired text gets its own code. Every other message, including null,
            // becomes GENERIC_ERROR with the text passed through.
            error?.contains("Session expired") == true -> errorCode = RBLErrorCodes.SESSION_EXPIRED
        }
        callback?.onFailure(
            RBLResponseModel(
                errorCode = errorCode,
                errorMessage = error
            )
        )
        callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(
            RBLResponseModel(
                errorCode = RBLErrorCodes.GENERIC_ERROR,
                errorMessage = "Device is rooted. Cannot proceed"
            )
        )
        callback = null
    }

    /**
     * Only logs; the pending callback stays set and is not answered.
     */
    override fun onSessionExpired(error: String?) {
        Timber.tag(TAG).d("onSessionExpired: $error")
    }

    override fun genericError(error: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $error")
        callback?.onFailure(
            RBLResponseModel(
                errorCode = RBLErrorCodes.GENERIC_ERROR,
                errorMessage = "$error"
            )
        )
        callback = null
    }

    override fun onSSLPinningFailed() {
        // Only logs, unlike CreditLineHelper, so the pending callback stays set and is not
        // answered.
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun getViewContext(): WeakReference<Context?> {
        Timber.tag(TAG).d("getViewContext")
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    override fun cardDataSuccess(cardArray: MutableList<UCICAllCardsResponse.CardArray?>?) {
        Timber.tag(TAG).d("cardDataSuccess: ${Gson().toJson(cardArray)}")
        // Tracks the success with the card count, which is 0 when the list is null.
        AnalyticsManager.trackRblSdkSuccess(
            mapOf(
                "event_origin" to "platform_flutter_android",
                "event_name" to RBLNativeMethod.GetCardData.methodName,
                "event_properties" to Gson().toJson(mapOf("card_count" to (cardArray?.size ?: 0)))
            )
        )

        // No callback is answered here. Each card flagged primary overwrites the stored one, so
        // with several primaries the last wins. indexOf gives the first element equal to the card,
        // which can be an earlier duplicate.
        cardArray?.forEach { card ->
            if (card?.primary?.equals(true) == true) {
                Timber.tag(TAG).d("Primary card model: ${Gson().toJson(card)}")
                primaryCardIndex = cardArray.indexOf(card)
                cardModel = card
            }
        }
    }

    override fun cardDescriptionSuccess(entity: DashboardResponseEntity?) {
        Timber.tag(TAG).d("cardDescriptionSuccess: ${Gson().toJson(entity)}")
        callback?.onSuccess(entity)
        callback = null
    }

    override fun availableLimitAndAmountSuccess(response: DashboardAvailableLimitAndAmountResponse?) {
        Timber.tag(TAG).d("availableLimitAndAmountSuccess: ${Gson().toJson(response)}")
        // Only caches the response; the reply waits for getBalanceSuccess.
        availableLimitResponse = response
    }

    override fun cardDataFailure(error: String?) {
        Timber.tag(TAG).d("cardDataFailure: $error")
        // Card list failures get CARD_DATA_FETCH_FAILED instead of the generic code, and the
        // presenter's text is passed through.
        callback?.onFailure(
            RBLResponseModel(
                errorCode = RBLErrorCodes.CARD_DATA_FETCH_FAILED,
                errorMessage = error
            )
        )
        callback = null
    }

    override fun cvvSuccess(response: DashboardResponseEntity?) {
        // Only logs; the pending callback is not answered.
        Timber.tag(TAG).d("cvvSuccess: $response")
    }
}
