/*
 * Holds helpers for point-of-sale lending: checks against the remote lending configuration and the
 * stored application model, a flat-interest EMI estimate, and merchant-type-specific label text.
 * The config checks all return false when the configuration, the lending section or the stored
 * application model is missing. shouldAllowAllCities builds on isPosApplicationSource, so a source
 * must be a configured merchant before the all-cities list is consulted. The text helpers choose a
 * string resource by the exact merchant type and fall back to a generic one.
 */
package com.zalridex.belleria.app.features.poslending

import android.content.Context

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse
import com.zalridex.belleria.app.model.ApplicationModel
import com.zalridex.belleria.app.model.PosLendingConfig

import kotlin.math.roundToInt

class PosLendingUtils {
    companion object {
        /**
         * True only when the product costs strictly more than the amount the loan response
         * granted. Equal amounts are not a counter offer.
         */
        fun isCounterOffer(product: ApplicationModel.ProductDetails, loanResponse: LoanResponse) : Boolean {
            return product.amountPayable > loanResponse.loanAmount
        }

        @JvmStatic
        fun isLenderEnabled(partnerCode: String): Boolean {
            val appConfig = ConfigurationManager.getInstance().appConfiguration
            val posLendingConfig = appConfig?.posLendingConfig

            // A missing configuration, lending section or lender list all yield false rather than
            // throwing.
            return posLendingConfig?.lenders?.contains(partnerCode) ?: false

        }

        @JvmStatic
        fun shouldAllowAllCities() : Boolean {
            // only POS application sources may allow all cities
            if(!isPosApplicationSource()) {
                return false;
            }

            val applicationModel = MTApplication.getInstance().preferences.applicationModel ?: return false
            val posLendingConfig = ConfigurationManager.getInstance().appConfiguration?.posLendingConfig ?: return false

            // The first merchant code that matches the stored application source returns true. An
            // empty list yields false.
            posLendingConfig.merchantsEnabledForAllCities.forEach { merchantCode ->
                if (applicationModel.isApplicationSource(merchantCode)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun isPosApplicationSource() : Boolean {
            val applicationModel = MTApplication.getInstance().getPreferences().getApplicationModel() ?: return false
            val posLendingConfig = ConfigurationManager.getInstance().appConfiguration?.posLendingConfig ?: return false

            // A null merchant list is skipped, so the method falls through to false.
            posLendingConfig.merchants?.forEach { merchant ->
                if(applicationModel.isApplicationSource(merchant.merchantCode)) {
                    return true;
                }
            }
            return false
        }

        /**
         * Uses flat interest on the full principal, with the annual percentage rate divided by
         * 1200 to give a monthly fraction. Example: 12000 over 12 months at 12 gives interest
         * 12000 × 0.01 × 12 = 1440, a total of 13440 and an EMI of 1120. Tenure must be positive
         * because it is the divisor.
         */
        fun calculateEmi(loanPrincipal: Double, loanTenure : Int, loanInterestRate : Double): Int {
            val loanTenureInMonths = loanTenure.toDouble();
            // The interest is rounded to a whole amount before it is added, so the EMI is rounded
            // twice.
            val interestAmount = (loanPrincipal * (loanInterestRate / 1200) * loanTenureInMonths).roundToInt()
            val totalRepayableAmount = loanPrincipal + interestAmount
            return (totalRepayableAmount / loanTenureInMonths).roundToInt()
        }

        fun getDownPaymentWarningAmountText(context : Context, formattedAmount: String, merchant : PosLendingConfig.MerchantConfig) : String {
            // The match is case-sensitive. Any type other than the three exact strings gets the
            // generic wording.
            val warningText = when(merchant.merchantType) {
                "healthcare" -> {
                    context.getString(R.string.down_payment_warning_detail_healthcare, formattedAmount, merchant.merchantName)
                }
                "vehicle" -> {
                    context.getString(R.string.down_payment_warning_detail_vehicle, formattedAmount, merchant.merchantName)
                }
                "education" -> {
                    context.getString(R.string.down_payment_warning_detail_education,
                            formattedAmount, merchant.merchantName)
                }
                else -> {
                    context.getString(R.string.down_payment_warning_detail_generic,
                            formattedAmount, merchant.merchantName)
                }
            }

            return warningText
        }

        fun getProductFeeText(context : Context, merchant : PosLendingConfig.MerchantConfig) : String {
            val feeText = when(merchant.merchantType) {
                "healthcare" -> {
                    context.getString(R.string.item_title_product_fee_healthcare, merchant.merchantName)
                }
                "vehicle" -> {
                    context.getString(R.string.item_title_product_fee_vehicle, merchant.merchantName)
                }
                "education" -> {
                    context.getString(R.string.item_title_product_fee_education, merchant.merchantName)
                }
                else -> {
                    context.getString(R.string.item_title_product_fee_generic, merchant.merchantName)
                }
            }

            return feeText
        }
    }
}
