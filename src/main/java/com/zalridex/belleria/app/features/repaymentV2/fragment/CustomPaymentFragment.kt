/*
 * Lets the user pay the EMI due and, when it is shown separately, the other charges, in full or in
 * part, and tracks what remains after each payment. onViewCreated reads the repayment data model
 * from the arguments, seeds emiAmountShown and otherChargesAmountShown, and builds one input card
 * per amount. textController wires each card's click, focus, formatting and editor listeners. A
 * pay click runs validateAmountEntered, then onPayBtnClicked picks a sub-payment type and starts
 * RepaymentMakePaymentActivity with request code 55. onActivityResult subtracts the paid amount,
 * then either returns to the item fragment when nothing remains or redraws the cards and status
 * rows.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentPayCustomAmountBinding
import com.zalridex.belleria.app.databinding.ItemCustomInputViewBinding
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel
import com.zalridex.belleria.app.features.repaymentV2.activity.RepaymentMakePaymentActivity
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.utils.IndianCurrencyTextWatcher
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class CustomPaymentFragment : MTPageItemFragment<DomainModel>() {

    /**
     * Replaced in onViewCreated by the model inside the REPAYMENT_DATA_MODEL argument; every
     * amount getter and status view reads totalEmiDue and otherCharges from it.
     */
    private var repaymentModel: RepaymentModel = RepaymentModel()

    private var binding: FragmentPayCustomAmountBinding? = null
    private var repaymentDataModel: RepaymentDataModel? = null
    /**
     * Set only for PAY_IN_ADVANCE, OVERDUE or CHARGES_DUE; any other argument value leaves it
     * empty, and it is still sent as PAYMENT_TYPE.
     */
    private var paymentType : String = ""

    /**
     * Running remaining amounts: they start at the full dues, fall with each confirmed payment and
     * set the upper validation limit, the prefilled text, the labels and the full-or-custom
     * choice.
     */
    private var otherChargesAmountShown = 0.0
    private var emiAmountShown = 0.0

    /**
     * Kept between clicks; onPayBtnClicked overwrites it only in the branch that matches the card,
     * otherwise the previous value is sent again.
     */
    private var subPaymentType: String = ""

    /**
     * Guards against stacking a second IndianCurrencyTextWatcher on the same input, because
     * textController runs again after every payment through setUpPostPaymentView.
     */
    private val watchedInputs = HashSet<ItemCustomInputViewBinding>()

    companion object {
        // The bundle must hold REPAYMENT_DATA_MODEL and may hold PAYMENT_TYPE; both are read in
        // onViewCreated.
        fun newInstance(bundle: Bundle): CustomPaymentFragment {
            val fragment = CustomPaymentFragment()
            fragment.arguments = bundle
            return fragment
        }

        // The sub-payment values below are sent as ARG_SUB_PAYMENT_TYPE and read back from the
        // result to decide which remaining amount to reduce.
        const val CUSTOM = "CUSTOM"
        const val OTHER_CHARGES = "OTHER_CHARGES"
        const val EMI_AMOUNT = "EMI_AMOUNT"
        const val ARG_SUB_PAYMENT_TYPE = "SUB_PAYMENT_TYPE"

        const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
        const val CUSTOM_PAYMENT = "CUSTOM_PAYMENT"
        const val CUSTOM_CHARGES = "CUSTOM_CHARGES"
        const val CUSTOM_EMI = "CUSTOM_EMI"
        const val FULL_DUE_AMOUNT = "FULL_DUE_AMOUNT"
        const val FULL_CHARGES = "FULL_CHARGES"
        const val FULL_EMI = "FULL_EMI"

        const val FULL = "FULL"
        const val FORECLOSURE = "FORECLOSURE"
        const val INSTALLMENT = "INSTALLMENT"
    }

    /**
     * With other charges shown separately this is the EMI alone; otherwise the charges are folded
     * in, e.g. totalEmiDue 5000 and otherCharges 500 give 5500.
     */
    private fun getEmiAmount(): Double {
        return if(repaymentDataModel?.isShowSeperateOtherCharges == true) repaymentModel!!.totalEmiDue.toDouble()
        else repaymentModel!!.totalEmiDue.toDouble() + repaymentModel!!.otherCharges.toDouble()
    }

    private fun getEmiMinimumAmount(): Double{
        // Falls back to 2000 when the configuration, its partial payment block or the field is
        // absent.
        return ConfigurationManager.getInstance().partnerBankConfiguration?.partialPaymentConfig?.minimumCustomEmiAmount?.toDouble()
            ?: 2000.0
    }
    private fun getOtherChargesMinimumAmount(): Double{
        // Falls back to 1 when no configured minimum is available.
        return ConfigurationManager.getInstance().partnerBankConfiguration?.partialPaymentConfig?.minimumCustomOtherChargesAmount?.toDouble()
            ?: 1.0
    }

    private fun isEmiFieldEditable() : Boolean{
        // Defaults to false, so without configuration the EMI input is locked to its prefilled
        // full amount.
        return ConfigurationManager.getInstance().partnerBankConfiguration?.partialPaymentConfig?.isPartialEmiPaymentAllowed?: false
    }
    private fun isOtherChargesFieldEditable(): Boolean{
        return  ConfigurationManager.getInstance().partnerBankConfiguration?.partialPaymentConfig?.isPartialOtherChargesPaymentAllowed ?: false
    }



    /**
     * subPaymentType is set for the card clicked: below the shown amount it is the custom type, at
     * or above it (a locked field's rounded full amount) the full type.
     */
    private fun onPayBtnClicked(inputAmount: String, amountType: String) {
        // Both click handlers call validateAmountEntered first, so a blank field never reaches
        // this parse.
        val paymentAmount = IndianCurrencyTextWatcher.trimCommaOfString(inputAmount).toDouble()
        // A missing data model is treated like separately shown other charges
        if(repaymentDataModel?.isShowSeperateOtherCharges != false){
            if (amountType == OTHER_CHARGES){
                if(paymentAmount < otherChargesAmountShown) subPaymentType = CUSTOM_CHARGES
                else subPaymentType = FULL_CHARGES
            }
            else {
                // With 5500 remaining, paying 3000 gives CUSTOM_EMI and paying 5500 gives
                // FULL_EMI.
                if(paymentAmount < emiAmountShown) subPaymentType = CUSTOM_EMI
                else subPaymentType = FULL_EMI
            }
        }

        else{
            // In combined mode the EMI card carries the whole due, so its types are CUSTOM_PAYMENT
            // and FULL_DUE_AMOUNT.
            if (amountType == EMI_AMOUNT){
                if(paymentAmount < emiAmountShown) subPaymentType = CUSTOM_PAYMENT
                else subPaymentType = FULL_DUE_AMOUNT
            }
        }

        val bundle = Bundle()
        // The amount travels as a String; onActivityResult reads it back with getStringExtra and
        // parses it again.
        bundle.putSerializable(PAYMENT_AMOUNT, paymentAmount.toString())
        bundle.putSerializable("PAYMENT_TYPE",paymentType)

        bundle.putSerializable(ARG_SUB_PAYMENT_TYPE, subPaymentType)
        // Request code 55 is the only one onActivityResult acts on.
        startActivityForResult(
            RepaymentMakePaymentActivity.createIntent(context, bundle),
            55
        )
    }

    /**
     * Picks one of three states by comparing the remaining EMI with the original EMI amount from
     * getEmiAmount.
     */
    private fun setUpEmiPaymentStatusView() {
        binding?.paymentStatusScreen?.visibility = View.VISIBLE
        binding?.groupStatusEmi?.visibility = View.VISIBLE
        val iconEmiStatus = binding?.iconEmiStatus
        val txtEmiStatus = binding?.txtEmiStatus
        val txtEmiPending = binding?.txtEmiPending

        // Equal means nothing has been paid yet, so the full amount is shown as pending.
        if(emiAmountShown == getEmiAmount()){
            iconEmiStatus?.setImageResource(R.drawable.ic_payment_pending)
            txtEmiStatus?.text = String.format(
                getString(R.string.txt_total_emi_pending),
                StringUtils.getFormattedIndianNumberWithSymbol(emiAmountShown))
        }

        else if(0.0 < emiAmountShown){
            // Partial case, e.g. original 5500 and remaining 4265.44 report 1234.56 received and
            // 4265.44 still pending.
            iconEmiStatus?.setImageResource(R.drawable.ic_partial_payment_done)
            txtEmiStatus?.text = String.format(
                getString(R.string.txt_partial_emi_amount_recieved),
                StringUtils.getFormattedIndianNumberWithSymbol(getEmiAmount() - emiAmountShown))

            txtEmiPending?.visibility = View.VISIBLE
            txtEmiPending?.text = String.format(getString(R.string.txt_emi_amount_still_pending), StringUtils.getFormattedIndianNumberWithSymbol(emiAmountShown))
        }

        else {
            // Reached when the remaining EMI is zero or below, so the original amount is reported
            // as fully received.
            txtEmiPending?.visibility = View.GONE
            iconEmiStatus?.setImageResource(R.drawable.ic_payment_completed)
            txtEmiStatus?.text = String.format(
                getString(R.string.total_emi_amount_recieved),
                StringUtils.getFormattedIndianNumberWithSymbol(getEmiAmount()))
        }
    }

    /**
     * Runs again after each payment, refilling the input with the new remaining amount;
     * setOnClickListener replaces the earlier listener rather than adding another.
     */
    private fun setUpEmiPaymentView(){
        binding?.payCustomEmiAmount?.tvHeading?.setText(R.string.emi_amount)
        binding?.payCustomEmiAmount?.customPayDesc?.text = String.format(getString(R.string.pay_emi_amount), StringUtils.getFormattedIndianNumberWithSymbol(emiAmountShown))
        binding?.payCustomEmiAmount?.inputAmount?.setText(StringUtils.getFormattedIndianNumberWithDecimal(emiAmountShown))
        textController(binding?.payCustomEmiAmount, EMI_AMOUNT)

        binding?.payCustomEmiAmount?.payCustomBtn?.setOnClickListener{
            if(validateAmountEntered(binding?.payCustomEmiAmount, EMI_AMOUNT))
                onPayBtnClicked(binding?.payCustomEmiAmount?.inputAmount?.text.toString(), EMI_AMOUNT)
        }
    }

    /**
     * Same three-state logic as the EMI status, measured against repaymentModel.otherCharges.
     */
    private fun setUpOtherChargesStatusView() {
        binding?.paymentStatusScreen?.visibility = View.VISIBLE
        binding?.groupStatusOtherCharges?.visibility = View.VISIBLE
        val iconOtherChargesStatus = binding?.iconOtherChargesStatus
        val txtOtherChargesStatus = binding?.txtOtherChargesStatus
        val txtOtherChargesPending = binding?.txtOtherChargesPending

        // Equal means no part of the other charges has been paid.
        if (otherChargesAmountShown == repaymentModel!!.otherCharges){
            iconOtherChargesStatus?.setImageResource(R.drawable.ic_payment_pending)
            txtOtherChargesStatus?.text = String.format(
                getString(R.string.txt_total_other_charges_pending),
                StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown))
        }

        else if (0.0 < otherChargesAmountShown){
            iconOtherChargesStatus?.setImageResource(R.drawable.ic_partial_payment_done)
            // Received amount is the original charges minus what remains, e.g. 500 minus 200
            // reports 300.
            txtOtherChargesStatus?.text = String.format(
                getString(R.string.txt_partial_other_charges_recieved),
                StringUtils.getFormattedIndianNumberWithSymbol(repaymentModel!!.otherCharges.toDouble() - otherChargesAmountShown))

            txtOtherChargesPending?.visibility = View.VISIBLE
            txtOtherChargesPending?.text = String.format(getString(R.string.txt_partial_other_charges_pending), StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown))
        }

        else {
            txtOtherChargesPending?.visibility = View.GONE
            iconOtherChargesStatus?.setImageResource(R.drawable.ic_payment_completed)
            txtOtherChargesStatus?.text = String.format(
                getString(R.string.total_other_charges_recieved),
                StringUtils.getFormattedIndianNumberWithSymbol(repaymentModel!!.otherCharges.toDouble()))
        }
    }

    private fun setUpOtherChargesView(){
        binding?.payCustomBounceCharges?.tvHeading?.setText(R.string.other_charges)
        binding?.payCustomBounceCharges?.tvSubHeading?.setText(R.string.bounce_fee_late_fee)
        binding?.payCustomBounceCharges?.customPayDesc?.text = String.format(getString(R.string.pay_custom_other_charges), StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown))
        binding?.payCustomBounceCharges?.inputAmount?.setText(StringUtils.getFormattedIndianNumberWithDecimal(otherChargesAmountShown))
        textController(binding?.payCustomBounceCharges, OTHER_CHARGES)

        binding?.payCustomBounceCharges?.payCustomBtn?.setOnClickListener{
            if(validateAmountEntered(binding?.payCustomBounceCharges, OTHER_CHARGES))
                onPayBtnClicked(binding?.payCustomBounceCharges?.inputAmount?.text.toString(), OTHER_CHARGES)
        }
    }

    /**
     * Runs after a confirmed payment that leaves something due: status rows first, then both cards
     * rebuilt with the reduced amounts, then the summary line.
     */
    private fun setUpPostPaymentView() {
        if(getEmiAmount() != 0.0) setUpEmiPaymentStatusView()
        // repaymentDataModel is set in onViewCreated, before any payment result can arrive.
        if(repaymentModel!!.otherCharges != 0.0 && repaymentDataModel!!.isShowSeperateOtherCharges) setUpOtherChargesStatusView()
        setUpEmiPaymentView()
        setUpOtherChargesView()
        updateAmountInfo()
    }

    /**
     * Marks the field in warning style and disables pay until the text changes, when
     * textController's listener enables it again.
     */
    private fun showAmountError(binding: ItemCustomInputViewBinding?, amountType: String){
        binding?.inputAmount?.setBackgroundResource(R.drawable.bg_custom_input_edit_text_warning)
        binding?.payCustomBtn?.isEnabled = false

        if(amountType == OTHER_CHARGES) {
            // The error text lists the allowed range as minimum to remaining amount and is parsed
            // as HTML.
            binding?.tvInfo?.text = Html.fromHtml(String.format(
                getString(R.string.custom_amount_range_error),
                StringUtils.getFormattedIndianNumberWithSymbol(getOtherChargesMinimumAmount()),
                StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown)))
        }

        else {
            binding?.tvInfo?.text = Html.fromHtml(String.format(
                getString(R.string.custom_amount_range_error),
                StringUtils.getFormattedIndianNumberWithSymbol(getEmiMinimumAmount()),
                StringUtils.getFormattedIndianNumberWithSymbol(emiAmountShown)))
        }
    }

    private fun textController(binding: ItemCustomInputViewBinding?, amountType : String) {
        if (binding == null) return
        val inputAmount = binding.inputAmount ?: return

        // Tapping a locked field (not editable by config, or remaining at or below the minimum)
        // disables it and explains why; otherwise it takes focus and opens the keyboard.
        inputAmount.setOnClickListener {
            if(amountType == OTHER_CHARGES){
                if(!isOtherChargesFieldEditable() || otherChargesAmountShown <= getOtherChargesMinimumAmount()){
                    inputAmount.isFocusable = false
                    inputAmount.isEnabled = false
                    binding.tvInfo.text = Html.fromHtml(getString(R.string.cannot_pay_custom_other_charges_error))
                }
                else{
                    inputAmount.requestFocus()
                    // The cast fails if the fragment is detached, since context is then null.
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputAmount, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else if(!isEmiFieldEditable() || emiAmountShown <= getEmiMinimumAmount()){
                inputAmount.isFocusable = false
                inputAmount.isEnabled = false
                binding.tvInfo.text = Html.fromHtml(getString(R.string.cannot_pay_custom_emi_amount_error))
            }
            else{
                inputAmount.requestFocus()
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputAmount, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        // Any edit re-enables the pay button that showAmountError disabled.
        val textChangedListener = object : IndianCurrencyTextWatcher.OnTextChangedListener {
            override fun onTextChanged() {
                binding.payCustomBtn?.isEnabled = true
            }
        }

        // On focus the field repeats the lock check and, when editable, shows the allowed range;
        // on losing focus it shows the tap-to-change hint.
        inputAmount.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputAmount.setBackgroundResource(R.drawable.bg_custom_input_edit_text_pressed)

                if(amountType == EMI_AMOUNT){
                    if(!isEmiFieldEditable() || emiAmountShown <= getEmiMinimumAmount()){
                        inputAmount.isFocusable = false
                        inputAmount.isEnabled = false
                        binding.tvInfo.text = Html.fromHtml(getString(R.string.cannot_pay_custom_emi_amount_error))
                    }
                    else binding.tvInfo.text = String.format(getString(R.string.custom_amount_range), StringUtils.getFormattedIndianNumberWithSymbol(getEmiMinimumAmount()),StringUtils.getFormattedIndianNumberWithSymbol(emiAmountShown))
                }

                else{
                    if(!isOtherChargesFieldEditable() || otherChargesAmountShown <= getOtherChargesMinimumAmount()){
                        inputAmount.isFocusable = false
                        inputAmount.isEnabled = false
                        binding.tvInfo.text = Html.fromHtml(getString(R.string.cannot_pay_custom_other_charges_error))
                    }
                    else binding.tvInfo.text = String.format(getString(R.string.custom_amount_range_other_charges),StringUtils.getFormattedIndianNumberWithSymbol(getOtherChargesMinimumAmount()), StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown))
                }
            } else {
                inputAmount.setBackgroundResource(R.drawable.bg_custom_input_edit_text_unpressed)
                binding.tvInfo.setText(R.string.click_text_field_change_amount)
            }
        }

        // add returns false for a binding already seen, so repeated textController calls keep a
        // single formatter on each input.
        if (watchedInputs.add(binding)) inputAmount.addTextChangedListener(
            IndianCurrencyTextWatcher(
                inputAmount,
                textChangedListener
            )
        )

        // The keyboard Done action only validates and shows any error; it does not start a
        // payment. Returning true consumes the action.
        inputAmount.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAmountEntered(binding, amountType)
                true
            } else false
        }
    }

    /**
     * Chooses the summary sentence by which remaining amounts are non-zero, e.g. EMI 5500 and
     * charges 0 use the EMI-only text; with both zero the line is hidden.
     */
    private fun updateAmountInfo(){
        val bundleAmt = binding?.tvPayCustomOtherCharges
        if(otherChargesAmountShown != 0.0 && emiAmountShown != 0.0)
            bundleAmt?.text = getString(R.string.pay_emi_other_charges_complete_payment,StringUtils.getFormattedIndianNumberWithSymbol(emiAmountShown), StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown))
        else if (otherChargesAmountShown != 0.0)
            bundleAmt?.text = getString(R.string.pay_other_charges_complete_payment,
                StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown))
        else if(emiAmountShown != 0.0)
            bundleAmt?.text = getString(R.string.pay_emi_complete_payment, StringUtils.getFormattedIndianNumberWithSymbol(emiAmountShown))
        else bundleAmt?.visibility = View.GONE
    }

    /**
     * Subtracts the confirmed payment from the matching remaining amount; full types also hide
     * that card. A null amount leaves everything unchanged.
     */
    private fun updateAmountView(amountType: String?, amount: String?) {
        amount ?: return
        when(amountType){
            CUSTOM_PAYMENT -> {
                emiAmountShown -= amount.toDouble()
            }
            FULL_DUE_AMOUNT -> {
                emiAmountShown -= amount.toDouble()
                binding?.payCustomEmiAmount?.layoutCustomPay?.visibility = View.GONE
            }

            CUSTOM_CHARGES -> {
                otherChargesAmountShown -= amount.toDouble()
            }
            FULL_CHARGES -> {
                otherChargesAmountShown -= amount.toDouble()
                binding?.payCustomBounceCharges?.layoutCustomPay?.visibility = View.GONE
            }

            CUSTOM_EMI -> {
                emiAmountShown -= amount.toDouble()
            }
            FULL_EMI -> {
                emiAmountShown -= amount.toDouble()
                binding?.payCustomEmiAmount?.layoutCustomPay?.visibility = View.GONE
            }
        }
        // Rounds to two decimals so repeated subtractions leave no floating-point remainder;
        // 5500.0 minus 1234.56 can give 4265.4400000000005, which becomes 4265.44 and lets the
        // zero checks in onActivityResult match exactly.
        emiAmountShown = Math.round(emiAmountShown * 100.0) / 100.0
        otherChargesAmountShown = Math.round(otherChargesAmountShown * 100.0) / 100.0
    }

    /**
     * Returns true without a range check when the field is locked, since the prefilled full amount
     * is then the only value. Otherwise the amount must lie between the minimum and the remaining
     * amount.
     */
    private fun validateAmountEntered(binding: ItemCustomInputViewBinding?, amountType: String): Boolean {
        // Reads the input through the same trimCommaOfString call that onPayBtnClicked uses, so
        // validation and payment see the same value.
        var valueEntered = IndianCurrencyTextWatcher.trimCommaOfString(binding?.inputAmount?.text.toString())

        if (valueEntered.isNullOrBlank()) {
            showAmountError(binding, amountType)
            return false
        }

        else{
            val amount = valueEntered.toDouble()
            // The description is updated to the entered amount before the range check, so it
            // changes even when the amount is then rejected.
            if(amountType == OTHER_CHARGES)  binding?.customPayDesc?.text = String.format(
                getString(R.string.pay_custom_other_charges), StringUtils.getFormattedIndianNumberWithSymbol(amount))
            else binding?.customPayDesc?.text = String.format(getString(R.string.pay_emi_amount),
                StringUtils.getFormattedIndianNumberWithSymbol(amount))
            if(amountType == OTHER_CHARGES){
                if (!isOtherChargesFieldEditable() || otherChargesAmountShown <= getOtherChargesMinimumAmount()){
                    binding?.payCustomBtn?.isEnabled = true
                    return true
                }
                else if (amount < getOtherChargesMinimumAmount() || amount > otherChargesAmountShown){
                    showAmountError(binding, amountType)
                    return false
                }

                else {
                    binding?.payCustomBtn?.isEnabled = true
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding?.inputAmount?.windowToken, 0)
                    return true
                }
            }   else{
                if(!isEmiFieldEditable() || emiAmountShown <= getEmiMinimumAmount()) {
                    binding?.payCustomBtn?.isEnabled = true
                    return true
                }
                else if(amount < getEmiMinimumAmount() || amount > emiAmountShown){
                    showAmountError(binding, amountType)
                    return false
                }

                else {
                    binding?.payCustomBtn?.isEnabled = true
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding?.inputAmount?.windowToken, 0)
                    return true
                }
            }
        }
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled payments and results for other request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == 55){
            val amount = data?.getStringExtra(PAYMENT_AMOUNT)
            // ARG_SUB_PAYMENT_TYPE in the result decides which remaining amount is reduced.
            updateAmountView(data?.getStringExtra(ARG_SUB_PAYMENT_TYPE), amount)

            // Nothing left to pay, so the keyboard is hidden and control returns to the item
            // fragment by the same action as onBackPressed.
            if (emiAmountShown == 0.0 && otherChargesAmountShown == 0.0) {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
                actionable.doAction("BACK_TO_ITEM_FRAGMENT", null, null)
            }
            else setUpPostPaymentView()
        }
    }

    /**
     * Hides the keyboard before leaving so it does not stay open over the item fragment.
     */
    override fun onBackPressed() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        actionable.doAction("BACK_TO_ITEM_FRAGMENT", null, null)
    }

    /**
     * Tells the hosting DefaultPageActivity to override back-press handling; the cast fails under
     * any other host activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as DefaultPageActivity).setOverrideBackPress(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pay_custom_amount, container, false)
        // The binding lives from here until onDestroyView; every view access goes through it with
        // safe calls.
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields come from the same argument; the REPAYMENT_DATA_MODEL cast and the
        // repaymentModel!! fail if either is missing.
        repaymentDataModel = arguments?.getSerializable("REPAYMENT_DATA_MODEL") as RepaymentDataModel
        repaymentModel = (arguments?.getSerializable("REPAYMENT_DATA_MODEL") as RepaymentDataModel).repaymentModel!!

        // PAY_IN_ADVANCE hides the info message, while OVERDUE and CHARGES_DUE show the
        // negative-score warning instead.
        if(arguments?.getSerializable("PAYMENT_TYPE") == "PAY_IN_ADVANCE"){
            binding?.infoMessage?.visibility = View.GONE
            paymentType = "PAY_IN_ADVANCE"
        }
        else if(arguments?.getSerializable("PAYMENT_TYPE") == "OVERDUE"){
            binding?.customPaymentImportantMessage?.setText(getString(R.string.avoid_negative_score))
            paymentType = "OVERDUE"
        }
        else if(arguments?.getSerializable("PAYMENT_TYPE") == "CHARGES_DUE"){
            binding?.customPaymentImportantMessage?.setText(getString(R.string.avoid_negative_score))
            paymentType = "CHARGES_DUE"
        }

        // The EMI card appears only when there is an EMI due; its remaining amount starts at
        // getEmiAmount, which already includes charges in combined mode.
        if(getEmiAmount() != 0.0){
            binding?.payCustomEmiAmount?.layoutCustomPay?.visibility = View.VISIBLE
            emiAmountShown = getEmiAmount()
            setUpEmiPaymentView()
        }

        // The charges card appears only when charges exist and are shown separately; otherwise
        // they are counted inside the EMI amount.
        if(repaymentModel!!.otherCharges != 0.0 && repaymentDataModel?.isShowSeperateOtherCharges == true){
            binding?.payCustomBounceCharges?.layoutCustomPay?.visibility = View.VISIBLE
            otherChargesAmountShown = repaymentModel!!.otherCharges.toDouble()
            setUpOtherChargesView()
        }

        // The lambda reads the fields when tapped, so the summary sheet shows the amounts left
        // after any payments.
        binding?.viewStatementSummary?.setOnClickListener {
            ViewStatementSummaryBottomSheetFragment(
                repaymentDataModel,
                otherChargesAmountShown,
                emiAmountShown
            ).showDialog(activity, null)
        }

        // Called last so the summary uses the amounts just seeded above.
        updateAmountInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the stale bindings so a recreated view gets its currency watcher attached again.
        watchedInputs.clear()
        binding = null
    }
}
