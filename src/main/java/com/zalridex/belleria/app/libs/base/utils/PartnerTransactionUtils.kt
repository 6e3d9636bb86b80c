/*
 * Credit line payout arithmetic. It computes what reaches the user after upfront deductions, and
 * the monthly EMI for a loan, choosing formulas by partner and partner bank configuration. Both
 * functions are stateless and exposed as statics for Java callers.
 */
package com.zalridex.belleria.app.libs.base.utils

import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.model.creditline.LoanDeductions
import com.zalridex.belleria.app.libs.base.model.fund.Term
import com.zalridex.belleria.app.libs.transaction.fundtransfer.TransactionWrapper
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import java.math.BigDecimal
import java.math.RoundingMode

class PartnerTransactionUtils {
    companion object {
        @JvmStatic
        fun getAmountForUpiDeduction(
            selectedTerm: Term,
            transactionWrapper: TransactionWrapper<Term>
        ): Double {
            // A partner without configured deductions falls back to a default LoanDeductions
            // instead of failing.
            val deductions: LoanDeductions =
                transactionWrapper.channelPartner.deductionsFromWithdrawalAmount
                    ?: LoanDeductions()
            val loanAmount = transactionWrapper.amount
            val rInterest = selectedTerm.interestRate
            // Each fee is rounded up to whole units with BigDecimal CEILING. A computed fee of
            // 199.2 becomes 200, and 18% GST on it, 36.0, stays 36.
            val processingFee =
                BigDecimal(selectedTerm.getProcessingFee(transactionWrapper.amount)).setScale(
                    0,
                    RoundingMode.CEILING
                ).toDouble()
            val processingFeeGst = BigDecimal(
                processingFee * selectedTerm.impsTransferTaxOnProcessingFee / 100
            ).setScale(0, RoundingMode.CEILING)
                .toDouble()
            val lineSetupFee = deductions.lineSetupFeeAmount
            // Simple interest for the configured number of days over a 365-day year. For example,
            // 10000 at 18% for 5 days gives 24.66, which is rounded up to 25.
            val dailyInterest = loanAmount * deductions.interestForDays * rInterest / 100.0 / 365.0
            val interestForDays = BigDecimal(
                dailyInterest
            ).setScale(0, RoundingMode.CEILING)
                .toDouble()
            // The amount remaining after all deductions is returned
            return loanAmount - processingFee - processingFeeGst - lineSetupFee - interestForDays
        }

        @JvmStatic
        fun getEmiAmount(amount: Double, tenure: Int, rate: Double): Double {
            // INCRED divides the amount by a different constant than other partners. Other
            // partners add GST only when the partner bank config explicitly enables it, and a null
            // config uses plain calculateEmi. The AppUtils result has its sign flipped before it
            // is returned.
            return if (PartnerSpecific.condition(BelleRiaPartner.INCRED)) {
                AppUtils.calculateEmi(
                    amount / 1216.6667f, tenure.toDouble(), rate, 0.0, false
                ) * -1f
            } else {
                val partnerBankConfiguration: PartnerBank? = ConfigurationManager.getInstance().partnerBankConfiguration
                (if (partnerBankConfiguration?.addGstToEmiConfig == true) AppUtils.calculateEmiWithGST(
                    amount / 1200f,
                    tenure.toDouble(),
                    rate,
                    0.0,
                    false
                ) else AppUtils.calculateEmi(
                    amount / 1200f,
                    tenure.toDouble(),
                    rate,
                    0.0,
                    false
                )) * -1f
            }

        }
    }
}
