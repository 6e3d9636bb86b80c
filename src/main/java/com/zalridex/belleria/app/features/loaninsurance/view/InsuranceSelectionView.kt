/*
 * Compound layout with a switch that lets the user opt in or out of loan insurance, showing the
 * premium for the current loanAmount and tenureInMonths. Toggling the switch stores the choice,
 * rewrites the opt-in text and notifies optInListener. The text is not refreshed when amount or
 * tenure change, so callers set them and then call invalidateOptInText.
 */
package com.zalridex.belleria.app.features.loaninsurance.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance
import com.zalridex.belleria.app.features.loaninsurance.activity.InsuranceCoverageDetailsActivity
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils

@Suppress("unused")
class InsuranceSelectionView : LinearLayout {

    /**
     * Holds the last switch state seen by the listener, or a value set directly through
     * setDidOptInForInsurance.
     */
    private var didOptInForInsurance: Boolean? = null
    var optInListener: InsuranceOptInListener? = null
    var loanAmount: Double = 0.0
    var tenureInMonths: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }


    private fun init() {

        View.inflate(context, R.layout.item_insurance_protection, this)

        findViewById<SwitchCompat>(R.id.switch_enable_insurance).setOnCheckedChangeListener(checkedChangeListener)
        // Set after the listener is attached, so if the layout starts unchecked this fires the
        // listener and opts in by default.
        findViewById<SwitchCompat>(R.id.switch_enable_insurance).isChecked = true
        invalidateOptInText()

        ViewUtils.addLinkToTextView(findViewById<TextView>(R.id.txt_check_insurance_coverage), R.color.mt_accent, context.getString(R.string.check_insurance_coverage)) {
            context.startActivity(InsuranceCoverageDetailsActivity.createIntent(context))
        }

    }

    /**
     * Initialized before init() runs, since property initializers execute ahead of a secondary
     * constructor's body.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->

        didOptInForInsurance = isChecked
        invalidateOptInText()
        optInListener?.onInsuranceOptInChanged(isChecked)
    }


    fun invalidateOptInText() {
        // During init, loanAmount and tenureInMonths are still 0, so the premium shown is 0 until
        // they are set and this is called again.
        val formattedPremium = StringUtils.getFormattedIndianCurrencyWithSymbol(LoanInsurance.getPremiumAmount(loanAmount, tenureInMonths))
        findViewById<TextView>(R.id.txt_insurance_opt_in_out).text = Html.fromHtml(if (findViewById<SwitchCompat>(R.id.switch_enable_insurance).isChecked) resources.getString(R.string.insurance_opt_in, formattedPremium) else resources.getString(R.string.insurance_opt_out, formattedPremium))
    }

    fun didOptInForInsurance(): Boolean? {
        return didOptInForInsurance
    }

    fun setDidOptInForInsurance(didOptInForInsurance: Boolean?) {
        // Changes only the stored value; the switch and the text are left as they are.
        this.didOptInForInsurance = didOptInForInsurance
    }

    fun setInsuranceCheck(checkStatus: Boolean) {
        // A real change of state goes through checkedChangeListener, which updates the stored
        // value, the text and the listener.
        findViewById<SwitchCompat>(R.id.switch_enable_insurance).isChecked = checkStatus
    }

    fun setInsuranceSwitchDisabled() {
        findViewById<SwitchCompat>(R.id.switch_enable_insurance).isEnabled = false
    }

    interface InsuranceOptInListener {
        fun onInsuranceOptInChanged(optedIn: Boolean)
    }
}
