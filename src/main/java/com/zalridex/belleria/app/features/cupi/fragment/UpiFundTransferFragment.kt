/*
 * Lets the user enter a transfer amount with an on-screen digit keypad and checks it against
 * withdrawal limits taken from the "UPI" channel partner. onCreateView binds the views and blocks
 * the system keyboard. onViewCreated then reads the limits and installs the listeners, so it
 * relies on those views already being bound. Keypad presses rewrite the field's text, and each
 * rewrite fires the TextWatcher. The TextWatcher calls validateEnteredAmount, which switches the
 * field between its valid and error styling and decides whether the keypad's done button is
 * enabled. On completion, the entered text is handed to the Actionable as a transaction request.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.cupi.view.UpiPinKeyboardLayout
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm
import com.zalridex.belleria.app.libs.base.view.widget.PrefixEditText
import com.zalridex.belleria.app.model.ChannelPartner
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class UpiFundTransferFragment : MTPageItemFragment<DomainModel>() {

    private lateinit var btnUpiTxnBack: ImageView
    private lateinit var txtUpiTxnAmount: PrefixEditText
    private lateinit var btnClearTxnAmount: Button
    private lateinit var txtDisplayLimits: TextView
    /**
     * Formatted display strings of the bounds, used only in the limit messages; they stay null
     * until onViewCreated sets them.
     */
    private var lowerLimit: String? = null
    private var upperLimit: String? = null
    /**
     * Defaults are kept when no UPI partner or tenure exists; otherwise they are replaced by the
     * first tenure's withdrawal bounds.
     */
    private var minAmount: Double = 5.0
    private var maxAmount: Double = 2500.0
    private lateinit var upiKeyboardLayout: UpiPinKeyboardLayout

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun bindDataToView(model: DomainModel) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    companion object {
        @JvmStatic
        fun newInstance(): UpiFundTransferFragment {
            return UpiFundTransferFragment()
        }
    }

    /**
     * Error styling: sets the activated flag, recolours the text and prefix, and shows the upper
     * limit in the message line.
     */
    fun inputInvalid() {
        txtUpiTxnAmount.isActivated = true
        txtUpiTxnAmount.setTextColor(Color.parseColor("#E0413E"))
        txtDisplayLimits.text = "Error. Available limit : " + upperLimit
        txtDisplayLimits.setTextColor(Color.parseColor("#E0413E"))
        txtUpiTxnAmount.setPrefixTextColor(Color.parseColor("#E0413E"))
    }

    /**
     * Undoes inputInvalid and also sets the selected state, restoring the range message.
     */
    fun inputValid() {
        txtUpiTxnAmount.isActivated = false
        txtUpiTxnAmount.isSelected = true
        txtUpiTxnAmount.setTextColor(Color.parseColor("#FD822D"))
        txtDisplayLimits.text = "Enter the amount between " + lowerLimit + " to " + upperLimit
        txtDisplayLimits.setTextColor(Color.parseColor("#56565C"))
        txtUpiTxnAmount.setPrefixTextColor(Color.parseColor("#FD822D"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.layout_upi_fund_transfer, container, false)

        btnUpiTxnBack = rootView.findViewById(R.id.btn_upi_txn_back)
        txtUpiTxnAmount = rootView.findViewById(R.id.txt_txn_amount)
        btnClearTxnAmount = rootView.findViewById(R.id.btn_clear_txn_amount)
        txtDisplayLimits = rootView.findViewById(R.id.txt_display_limit)
        upiKeyboardLayout = rootView.findViewById(R.id.upi_keyboard_layout)

        // Input must come only from upiKeyboardLayout, so newer versions stop the soft keyboard
        // opening on focus, while older ones hide it from the window instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            txtUpiTxnAmount!!.setShowSoftInputOnFocus(false)
        } else {
            val imm: InputMethodManager? =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(rootView.windowToken, 0)
        }


        // Setting empty text fires onTextChanged, which hides this button and disables delete and
        // done; inputValid then resets the message and colours.
        btnClearTxnAmount.setOnClickListener {
            txtUpiTxnAmount.setText("")
            inputValid()
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the tenure at index 0 supplies limits; any later tenures are ignored.
        var mChannelPartner: ChannelPartner? =
            CreditLineManager.getInstance().getChannelPartnerByChannel("UPI")
        if (mChannelPartner != null && mChannelPartner.tenureList != null && mChannelPartner.tenureList.size > 0) {
            val creditBalanceTerm: CreditBalanceTerm =
                mChannelPartner.tenureList.get(0)
            minAmount = creditBalanceTerm.minimumWithdrawal.toDouble()
            maxAmount = creditBalanceTerm.maximumWithdrawal.toDouble()
        }
        // With the defaults, these become the formatted forms of 5.0 and 2500.0, used in the
        // initial message and in inputValid.
        lowerLimit = StringUtils.getFormattedAmountWithSymbol(minAmount)
        upperLimit = StringUtils.getFormattedAmountWithSymbol(maxAmount)
        txtDisplayLimits.text = "Enter the amount between " + lowerLimit + " to " + upperLimit
        txtUpiTxnAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // This runs for every change, including the setText calls made by the keypad listener,
            // so all keypad edits are validated here.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                txtUpiTxnAmount.setPrefixVisibility(true)
                txtUpiTxnAmount.isSelected = true
                txtUpiTxnAmount.setHint(null)
                txtUpiTxnAmount.gravity = Gravity.START
                txtDisplayLimits.visibility = View.VISIBLE
                // Non-empty text enables delete and clear and sets done from validation, while
                // empty text disables delete and done and hides clear.
                if (txtUpiTxnAmount.text != null && txtUpiTxnAmount.text!!.isNotEmpty()) {
                    txtUpiTxnAmount.requestFocus()
                    // Moves the cursor after the last character.
                    txtUpiTxnAmount.setSelection(txtUpiTxnAmount!!.text!!.length)
                    upiKeyboardLayout.toggleDeleteBtn(true)
                    btnClearTxnAmount.visibility = View.VISIBLE
                    var amount: String = txtUpiTxnAmount.text.toString()
                    if (validateEnteredAmount(amount))
                        upiKeyboardLayout.toggleDoneBtn(true)
                    else
                        upiKeyboardLayout.toggleDoneBtn(false)
                } else {
                    upiKeyboardLayout.toggleDeleteBtn(false)
                    upiKeyboardLayout.toggleDoneBtn(false)
                    btnClearTxnAmount.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        upiKeyboardLayout.setPinValueChangedListener(object : UpiPinKeyboardLayout.UpiPinValueChangedListener {
            override fun onAddCharacter(value: Int) {
                // Appends the pressed digit to the current text, for example "25" plus 0 gives
                // "250", and the resulting setText triggers onTextChanged.
                val currentText = txtUpiTxnAmount.text.toString() + "" + value
                txtUpiTxnAmount.setText(currentText)
            }

            override fun onDeleteCharacter() {
                // On empty text nothing happens, so removeRange never gets a negative start.
                if (txtUpiTxnAmount!!.text != null && txtUpiTxnAmount!!.text!!.isNotEmpty()) {
                    val currentNew = txtUpiTxnAmount.text.toString()
                    // Removes only the last character, for example "250" becomes "25".
                    val newText = currentNew.removeRange(txtUpiTxnAmount.text!!.length-1,txtUpiTxnAmount.text!!.length).toString()
                    txtUpiTxnAmount.setText(newText)
                }
            }

            // Sends the field's raw text, not a parsed number, under the action key; if there is
            // no Actionable, nothing happens.
            override fun onComplete() {
                val mActionable:Actionable?=getActionable()
                if (mActionable!=null){
                    mActionable!!.doAction("ACTION_START_UPI_TRANSACTION", txtUpiTxnAmount.text.toString(), null)
                }
            }
        })
    }


    /**
     * Parses the input as an Int and compares it with the Double bounds. With the defaults, "2500"
     * is in range and shows the valid styling, returning true, while "4" or "2501" shows the error
     * styling and returns false. Text that cannot be parsed, such as a number beyond Int range,
     * returns false without touching the styling.
     */
    fun validateEnteredAmount(input: String): Boolean {
        try {
            val enteredAmount: Int = input.toInt()
            if (enteredAmount >= minAmount && enteredAmount <= maxAmount) {
                txtUpiTxnAmount.isActivated = false
                inputValid()
                return true
            } else {
                inputInvalid()
            }
        } catch (e: NumberFormatException) {
            // Handle invalid input (non-numeric)
            return false
        }

        return false

    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
