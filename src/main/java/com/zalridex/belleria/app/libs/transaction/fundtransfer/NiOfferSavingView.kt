/*
 * Computes and shows how much the applied offers save on the active credit line. Every constructor
 * inflates the layout and runs the calculation at once, so the text is fixed when the view is
 * built. The saving adds up three parts: the repayment total at the offer rate against the current
 * rate, the processing fee with tax, and the line setup fee with tax. All of them are worked out
 * on the sanctioned limit and the longest tenure.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm
import com.zalridex.belleria.app.libs.base.model.fund.Term
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils
import com.zalridex.belleria.app.model.ChannelPartner
import com.zalridex.belleria.app.model.CreditLineOptions
import com.zalridex.belleria.app.utils.StringUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.round

class NiOfferSavingView : FrameLayout {
    private lateinit var txtNiSavingTitle: TextView
    private lateinit var txtNiSavingDesc: TextView
    private lateinit var txtNiSavingLabel: TextView
    private lateinit var txtNiDisclaimer: TextView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The text views must be bound before calculateSavings runs, since it writes to them
        // straight away.
        val view: View = View.inflate(context, R.layout.layout_ni_offers_saving_amount, this)
        txtNiSavingTitle = view.findViewById(R.id.txt_ni_savings_title)
        txtNiSavingDesc = view.findViewById(R.id.txt_ni_saving_desc)
        txtNiSavingLabel = view.findViewById(R.id.tv_label)
        txtNiDisclaimer = view.findViewById(R.id.txt_ni_disclaimer)
        calculateSavings()
    }

    constructor(context: Context, attrRes: AttributeSet) : super(context, attrRes) {
        initView(context)
    }

    constructor(context: Context, attrRes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrRes,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun calculateSavings() {
        val partner: ChannelPartner? = CreditLineManager.getInstance().getActiveChannel()
        val terms: ArrayList<CreditBalanceTerm>? = partner?.getTenureList()
        val preferences = MTApplication.getInstance().getPreferences()
        val offerResponse: CreditLineOptions? = preferences.getCreditLineOptions()
        // With no stored options, the title, description and disclaimer keep their layout text.
        if (offerResponse == null) return
        val offersCount: Int = offerResponse.getAppliedOptionCount()
        txtNiSavingTitle.setText(
            context.getString(
                R.string.ni_offers_applied_title,
                offersCount
            )
        )
        var saving = 0.0
        var term: Term? = null
        var maxTenure = 0
        // Picks the term with the largest tenure and keeps the first one on a tie. Tenures of zero
        // or less are never chosen, so the view returns after setting only the title.
        if (terms != null && terms.size > 0) {
            for (creditLineTerm in terms) {
                if (creditLineTerm.getTenure() > maxTenure) {
                    maxTenure = creditLineTerm.getTenure()
                    term = creditLineTerm
                }
            }
        }
        if (term == null) return

        val amount: Double = CreditLineManager.getInstance().getActiveCreditLine()
            .getLimit().getSanctioned()

        var emi = 0.0
        var emiWithOffer = 0.0

        //EMI Impact
        val initialOptionRoi: Double = offerResponse.getInitialRoiValue()
        val rate: Double = term.getInterestRate()
        if (initialOptionRoi > 0) {
            // The EMI is rounded to paise and its total to whole rupees. For example, an EMI of
            // 1234.567 becomes 1234.57, and times 12 months gives 14814.84, which rounds to 14815.
            emi = round(
                PartnerTransactionUtils.getEmiAmount(
                    rate, term.getTenure(),
                    amount
                ) * 100.0
            ) / 100.0
            emi = round(emi * term.getTenure())
            val newEmi = round(
                PartnerTransactionUtils.getEmiAmount(
                    initialOptionRoi,
                    term.getTenure(), amount
                ) * 100.0
            ) / 100.0
            emiWithOffer = round(newEmi * term.getTenure())
            // Total at the initial offer rate minus total at the term's own rate; this part is
            // skipped if the initial rate is not positive.
            saving = emiWithOffer - emi + saving
        }
        val processingFee = term.getProcessingFee(amount)
        // The fee is rounded up to whole rupees before tax is added. For example, 99.2 becomes
        // 100, and at 18% tax the total is 118.0.
        val totalProcessingFee = BigDecimal(processingFee).setScale(0,
            RoundingMode.CEILING).toDouble() + BigDecimal(processingFee).setScale(0,
            RoundingMode.CEILING).toDouble() * term.getImpsTransferTaxOnProcessingFee() / 100

        //Processing fee impact
        val initialProcFeeValue: Double =
            offerResponse.getInitialProcFeeValue(totalProcessingFee)
        if (initialProcFeeValue > 0) {
            // Added only when the initial fee value is positive.
            saving = saving + (initialProcFeeValue - totalProcessingFee)
        }
        //Line setup fee impact, including 18% tax on the IMPS base fee
        val impsChannel = CreditLineManager.getInstance()
            .getChannelPartnerByChannel("IMPS")
        val impsSetupFee: Double = impsChannel.getBaseLineSetupFee()
        val lineSetupFeeTax: Double = (18 * impsSetupFee) / 100
        val totalLineSetupFee = impsSetupFee + lineSetupFeeTax
        if (totalLineSetupFee > 0) {
            // The full taxed setup fee minus what the active channel already deducts. For example,
            // a base of 500 gives 590, and with a deduction of 0 the saving grows by 590.
            val lineSetupDiff: Double = totalLineSetupFee - CreditLineManager.getInstance()
                .getActiveChannel().getDeductionsFromWithdrawalAmount().getLineSetupFeeAmount()
            saving = saving + lineSetupDiff
        }
        txtNiSavingDesc.setText(
            Html.fromHtml(
                context.getString(
                    R.string.ni_offers_applied_desc,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(saving)
                )
            )
        )
        txtNiSavingLabel.setText("OFFER APPLIED")
        // The disclaimer quotes the sanctioned limit, which is the same amount used as principal
        // above.
        txtNiDisclaimer.setText(Html.fromHtml(context.getString(R.string.ni_offers_disclaimer, StringUtils.getFormattedIndianCurrencyWithSymbol(amount))))
    }
}
