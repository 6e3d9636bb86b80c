/*
 * Base class for the point-of-sale lending screens shown after approval in principle. Its onCreate
 * loads the last loan response and the application model from stored preferences, takes the first
 * product and finds that product's merchant in the app configuration. From these it derives the
 * counter-offer flag, the partner logo and the loan amount to display. Subclasses read these
 * public fields after calling super.onCreate.
 */
package com.zalridex.belleria.app.features.poslending.fragment

import android.os.Bundle
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.poslending.PosLendingUtils
import com.zalridex.belleria.app.features.postaip.fragment.PostAipItemFragment
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse
import com.zalridex.belleria.app.model.ApplicationModel
import com.zalridex.belleria.app.model.PosLendingConfig

abstract class PosLendingPostAipItemFragment : PostAipItemFragment() {

    private lateinit var creditLine: CreditLineInfo
    lateinit var loanResponse: LoanResponse
    private lateinit var applicationModel: ApplicationModel
    lateinit var product: ApplicationModel.ProductDetails
    lateinit var merchant: PosLendingConfig.MerchantConfig
    lateinit var logoRes: ImageResource
    /**
     * Stays null until onCreate runs; subclasses unwrap it with !!.
     */
    var counterOffer: Boolean? = null
    var incomeVerificationRequired: Boolean = false
    var loanAmount: Double = .0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        creditLine = CreditLineManager.getInstance().activeCreditLine
        loanResponse = MTApplication.getInstance().preferences.lastKnownLoanResponse
        applicationModel = MTApplication.getInstance().preferences.applicationModel
        // Only the first product is used; an empty list or a product of another type throws here.
        product = applicationModel.products[0] as ApplicationModel.ProductDetails
        // Merchant codes match ignoring case, so "ab1" matches "AB1"; when nothing matches, first
        // throws NoSuchElementException.
        merchant = ConfigurationManager.getInstance().appConfiguration!!.posLendingConfig.merchants
            .first { it.merchantCode.equals(product.merchantCode, ignoreCase = true) }
        counterOffer = PosLendingUtils.isCounterOffer(product, loanResponse)
        logoRes = Resource.parse(context, merchant.merchantPartnerLogo) as ImageResource
        // A positive banker-approved amount replaces the requested one: 40,000 approved against
        // 50,000 requested yields 40,000, while 0 approved yields 50,000.
        loanAmount = if (loanResponse.bankerApprovedAmount > 0)
            loanResponse.bankerApprovedAmount
        else
            loanResponse.loanAmount
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
