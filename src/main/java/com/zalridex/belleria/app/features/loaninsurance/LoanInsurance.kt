/*
 * Reads the stored loan insurance details from app preferences into a companion value when the
 * companion is first used, and answers every query from that snapshot. Eligibility means at least
 * one available provider. The provider lookups and the premium calculation check eligibility first
 * and fall back to null or 0.0 when it fails.
 */
package com.zalridex.belleria.app.features.loaninsurance

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.model.LoanInsuranceProvider

class LoanInsurance {
    companion object {

        private val loanInsuranceDetails = MTApplication.getInstance().preferences.loanInsuranceDetails

        @JvmStatic
        fun getLogoResource(providerName: String): Int {
            // Unknown provider names yield 0, which is not a drawable id.
            return when (providerName) {

                "ACKO" -> R.drawable.acko_logo
                else -> 0
            }
        }

        @JvmStatic
        fun getProvider(providerName: String): LoanInsuranceProvider? {
            // The match ignores case, and first throws if the user is eligible but no provider has
            // this name.
            return if (isEligibleForLoanInsurance()) loanInsuranceDetails!!.availableProviders.first { providerName.equals(it.providerName, true) } else null
        }

        @JvmStatic
        fun isInsuranceOpted(): Boolean {
            return !loanInsuranceDetails?.insuranceProviderOpted.isNullOrEmpty()
        }

        @JvmStatic
        fun isEligibleForLoanInsurance(): Boolean {
            return loanInsuranceDetails != null && loanInsuranceDetails.availableProviders != null && loanInsuranceDetails.availableProviders.size > 0
        }

        @JvmStatic
        fun getProvider(): LoanInsuranceProvider? {
            return if (isEligibleForLoanInsurance()) loanInsuranceDetails!!.availableProviders[0] else null
        }

        @JvmStatic
        fun getPremiumAmount(loanAmount: Double, numberOfMonths: Int): Double {
            val provider = getProvider()
            var premiumAmount = 0.0
            provider?.let {
                // Tenures of up to 12 months are charged as one year. At 2 percent on 50000, 6
                // months gives 1000, and 24 months gives ceil(2.0 × 0.02 × 50000) = 2000.
                premiumAmount = if (numberOfMonths <= 12) Math.ceil(provider.premiumPercentage / 100 * loanAmount) else Math.ceil(numberOfMonths / 12.0 * (provider.premiumPercentage / 100) * loanAmount)
            }
            return premiumAmount
        }

    }

}
