/*
 * Shows the amount details for a UPI transaction: the pending amount, the credit-line deduction
 * message, the interest for the chosen term and, for the time-expire action, a live countdown to
 * expiry. The constructors inflate the layout and bind the common rows. The setters then store
 * state, and setTransactionWrapper and onEmiOptionSelected recompute every row through setValues.
 * Because setValues dereferences the selected amount with !!, call setAmountSelected before
 * setTransactionWrapper. Call setActionType and setExpiryTime first as well when the time-expire
 * action is used. A pay-later channel partner switches the view to a zero processing fee and zero
 * interest.
 */
package com.zalridex.belleria.app.features.cupi.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.model.fund.Term
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferDeduction
import com.zalridex.belleria.app.libs.transaction.fundtransfer.TransactionWrapper
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler
import com.zalridex.belleria.app.utils.StringUtils
import java.util.Date
import kotlin.math.roundToLong

class UpiTransactionAmountDetailsView : LinearLayout {

    /**
     * Action codes restricted by the TransactionViewActionName IntDef. In this class only
     * ON_ACTION_UPI_TIME_EXPIRE changes behaviour, by binding and starting the expiry timer.
     */
    companion object {
        const val ON_ACTION_PAY_UPI = 1
        const val ON_ACTION_REJECT_UPI = 2
        const val ON_ACTION_UPI_TIME_EXPIRE = 3
    }

    /**
     * Stays null until setActionType runs, so no timer starts before then.
     */
    private var actionType: Int? = null
    private var mTxnDetails: LinearLayout? = null
    /**
     * Cancels any earlier tick, then posts a runnable that repeats every second and shows the
     * remaining minutes and seconds until the expiry timestamp. The timestamp is parsed as epoch
     * milliseconds. For example, 90,500 ms left gives diff / 60000 % 60 = 1 and diff / 1000 % 60 =
     * 30, so the text ends with "1min 30sec".
     */
    private fun countDownStart(offerTitle: TextView, expiryDateTimeStamp: String) {
        runnable?.let { removeCallbacks(it) }
        runnable = object : Runnable {
            @SuppressLint("SetTextI18n")
            override fun run() {
                try {
                    val sb = StringBuilder()
                    // The next tick is posted before any work is done. The removeCallbacks calls
                    // in the expired branch and in the catch block can then cancel that pending
                    // tick and stop the loop.
                    postDelayed(this, 1000)
                    val futureDate = Date(expiryDateTimeStamp.toLong())
                    val currentDate = Date()
                    // A current time equal to the expiry still counts as not after it, so the
                    // final tick shows 0min 0sec before the expired text appears.
                    if (!currentDate.after(futureDate)) {
                        val diff = futureDate.time - currentDate.time
                        val hours = diff / (60 * 60 * 1000) % 24
                        val minutes = diff / (60 * 1000) % 60
                        val seconds = diff / 1000 % 60
                        offerTitle.text = sb.append(context.getString(R.string.upi_session_expiry_txt))
                                .append(minutes.toString() + "min ")
                                .append("${seconds}sec")
                                .toString()
                    } else {
                        offerTitle.text = sb.append("00h:00m:00s").toString()
                        if (runnable != null) removeCallbacks(runnable!!)
                    }
                } catch (e: Exception) {
                    // A non-numeric expiry string makes toLong throw here, and the timer stops
                    // instead of repeating.
                    e.printStackTrace()
                    if (runnable != null) removeCallbacks(runnable!!)
                }
            }
        }
        // A zero delay runs the first tick on the next pass of the view's message queue, not
        // synchronously.
        postDelayed(runnable!!, 0)
    }

    /**
     * The three panes reuse the same child ids (txn_amount_title and txn_amount), so each title
     * and value is looked up inside its own ConstraintLayout pane. The EMI pane is then hidden.
     */
    private fun initCommonViews() {
        mTxnDetails = findViewById<LinearLayout?>(R.id.txn_details_layout)
        txnCreditLimitDeduction = findViewById<TextView?>(R.id.txt_credit_limit_deduction)
        var groupLayout = findViewById<View>(R.id.pane_txn_amount_layout) as ConstraintLayout
        txnAmountTitle = groupLayout.findViewById(R.id.txn_amount_title)
        txnAmountValue = groupLayout.findViewById<TextView?>(R.id.txn_amount)
        groupLayout = findViewById<View>(R.id.pane_txn_interest_amount_layout) as ConstraintLayout
        txnInterestAmountTitle = groupLayout.findViewById<TextView?>(R.id.txn_amount_title)
        txnInterestAmountValue = groupLayout.findViewById<TextView?>(R.id.txn_amount)
        groupLayout = findViewById<View>(R.id.pane_txn_emi_amount_layout) as ConstraintLayout
        txnEmiAmountTitle = groupLayout.findViewById<TextView?>(R.id.txn_amount_title)
        txnEmiAmountValue = groupLayout.findViewById<TextView?>(R.id.txn_amount)
        groupLayout.visibility = View.GONE
    }

    /**
     * Makes the pay-later deduction block visible and fills its processing-fee row with a fixed
     * amount of 0.0, both as the figure and inside the description string.
     */
    private fun initPayLatterView() {
        payLaterDeductionLayout = findViewById<LinearLayout?>(R.id.txn_deductions_pay_later_layout)
        if (payLaterDeductionLayout != null) payLaterDeductionLayout!!.visibility = View.VISIBLE
        val processFeeLayout = findViewById<View>(R.id.pay_later_deduction) as FrameLayout
        val txtProcessFeeTitle: TextView = processFeeLayout.findViewById(R.id.txt_deduction_title)
        val txtPFeeDesc: TextView = processFeeLayout.findViewById(R.id.txt_deduction_desc)
        val txtProcessingFee: TextView = processFeeLayout.findViewById(R.id.txt_deduction_amount)
        processFeeLayout.visibility = View.VISIBLE
        txtProcessFeeTitle.setText(R.string.ftc_addl_deductions_processing_fee_title)
        txtProcessingFee.text = StringUtils.getFormattedAmountWithSymbol(0.0)
        txtPFeeDesc.text = (context.getString(R.string.processing_fee_desc, StringUtils.getFormattedAmountWithSymbol(0.0)))
    }

    /**
     * Binds the expiry timer views and shows them. This must run before setValues starts the
     * countdown, which dereferences upiExpiryTxt with !!.
     */
    private fun initUpiFundTransferViews() {
        upiExpiryTimerLayout = findViewById<LinearLayout?>(R.id.layout_upi_expiry_timer)
        upiExpiryTxt = findViewById<TextView?>(R.id.txt_upi_expiry_timer)
        upiExpiryTimerLayout?.visibility = View.VISIBLE
    }

    /**
     * The partner read here is passed later to FundTransferDeduction.getInstance in
     * setTransactionWrapper.
     */
    private fun initView(context: Context) {
        View.inflate(context, R.layout.layout_upi_transaction_amount_details, this)
        mPartner = MTApplication.getInstance().partnerBank
        initCommonViews()
    }

    /**
     * Fills every row from the current amount, term and wrapper. It can run many times; each call
     * overwrites the texts.
     */
    private fun setValues() {
        txnCreditLimitDeduction?.text =
                Html.fromHtml(context
                        .getString(R.string.upi_credit_line_deduction_message,
                                StringUtils.getFormattedAmountWithSymbol(mSelectedAmount!!)))

        txnAmountTitle?.setText(R.string.repayment_pending_alias)
        txnAmountValue?.text = StringUtils.getFormattedAmountWithSymbol(mSelectedAmount!!)

        txnInterestAmountTitle?.setText(R.string.upi_interest_amount)
        val channelPartner = if (mTransactionWrapper != null)
            mTransactionWrapper!!.getChannelPartner()
                    ?.getChannelPartner()
        else null
        // With no wrapper, or with a non-pay-later partner and no selected term, the interest row
        // is left as it was.
        if ("PAY_LATER" == channelPartner) {
            txnInterestAmountValue?.text = StringUtils.getFormattedAmountWithSymbol(0.0)
        } else if (mSelectedTerm != null) {
            // Outside pay-later, the interest is shown once a term has been selected.
            val interestRate = mSelectedTerm?.interestRate!!
            val tenure = mSelectedTerm?.tenure!!
            // The EMI is rounded to two decimals and the total repayment to whole units. For
            // example, an EMI of 1716.0466 over a tenure of 6 becomes 1716.05, then 10296.3 rounds
            // to 10296, and for an amount of 10000 the interest shown is 296.
            val emi = (PartnerTransactionUtils.getEmiAmount(interestRate, tenure, mSelectedAmount!!) * 100.0).roundToLong() / 100.0
            val interest = (tenure * emi).roundToLong().toDouble()
            txnInterestAmountValue?.text = StringUtils.getFormattedAmountWithSymbol(interest - mSelectedAmount!!)
        }
        // Each setValues call restarts the countdown. countDownStart removes the previous runnable
        // first, so only one timer runs.
        if (actionType == ON_ACTION_UPI_TIME_EXPIRE)
            countDownStart(upiExpiryTxt!!, mExpiryTime!!)
    }

    /**
     * Returns null until setTransactionWrapper has built the deductions.
     */
    fun getDeductions(): FundTransferDeduction? {
        return mDeductions
    }

    /**
     * Requires setTransactionWrapper first, because mDeductions is dereferenced with !!. For
     * transaction type 4, the deductions are computed for the term and their net transfer amount
     * replaces the selected amount. For other types, the caller's amount is kept and the term is
     * only assigned to the deductions.
     */
    fun onEmiOptionSelected(term: Term, amount: Double) {
        //SELECTED EMI
        if (mTransactionType == null || mTransactionType != 4) {
            mSelectedAmount = amount
            mSelectedTerm = term
            mDeductions!!.selectedTerm = mSelectedTerm
        } else {
            mSelectedTerm = term
            mDeductions!!.getDeductionsForUpiTransaction(term)
            mSelectedAmount = (mDeductions!!.netTransferAmount)
        }
        setValues()
    }

    /**
     * Only the time-expire action binds the timer views, and only that action makes setValues
     * start the countdown.
     */
    fun setActionType(actionType: Int) {
        this.actionType = actionType
        if (actionType == ON_ACTION_UPI_TIME_EXPIRE)
            initUpiFundTransferViews()
    }

    fun setAmountSelected(amount: Double) {
        mSelectedAmount = amount
    }

    fun setExpiryTime(expiryTime: String) {
        mExpiryTime = expiryTime
    }

    fun setTransactionType(@TransactionHandler.TransactionType txnType: Int) {
        mTransactionType = txnType
    }

    /**
     * Builds the deductions from the context, partner and wrapper. It switches to the pay-later
     * rows when the channel partner is "PAY_LATER", then renders, so the amount must already be
     * set.
     */
    fun setTransactionWrapper(transactionWrapper: TransactionWrapper<Term>) {
        this.mTransactionWrapper = transactionWrapper
        mDeductions = FundTransferDeduction.getInstance(
                context, mPartner, mTransactionWrapper
        )

        val channelPartner = if (mTransactionWrapper != null)
            mTransactionWrapper!!.getChannelPartner()
                    ?.getChannelPartner()
        else null
        if ("PAY_LATER" == channelPartner)
            initPayLatterView()
        setValues()
    }

    fun setUpiAmountDetailsViewActionListener(
            amountDetailsViewActionListener: UpiAmountDetailsViewActionListener
    ) {
        mAmountDetailsViewActionListener = amountDetailsViewActionListener
    }


    /**
     * Holds the pending countdown tick so that a restart or the expiry can remove it from the
     * view's queue.
     */
    private var runnable: Runnable? = null
    private var txnAmountTitle: TextView? = null
    private var txnAmountValue: TextView? = null
    private var txnInterestAmountTitle: TextView? = null
    private var txnInterestAmountValue: TextView? = null
    private var txnEmiAmountTitle: TextView? = null
    private var txnEmiAmountValue: TextView? = null
    private var txnCreditLimitDeduction: TextView? = null
    private var mDeductions: FundTransferDeduction? = null
    private var payLaterDeductionLayout: LinearLayout? = null
    private var upiExpiryTimerLayout: LinearLayout? = null
    private var upiExpiryTxt: TextView? = null
    /**
     * Null until setAmountSelected or onEmiOptionSelected sets it, and read with !! in setValues.
     */
    private var mSelectedAmount: Double? = null
    private var mSelectedTerm: Term? = null
    private var mPartner: BelleRiaPartner? = null
    private var mTransactionType: Int? = null
    private var mTransactionWrapper: TransactionWrapper<Term>? = null
    private var mExpiryTime: String? = null
    private var mAmountDetailsViewActionListener: UpiAmountDetailsViewActionListener? = null

    /**
     * Every constructor inflates the layout and binds the common rows, so the setters can run at
     * any point after construction.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrRes: AttributeSet) : super(context, attrRes) {
        initView(context)
    }

    constructor(context: Context, attrRes: AttributeSet, defStyledAttr: Int)
            : super(context, attrRes, defStyledAttr) {
        initView(context)
    }

    /**
     * Callback for the action codes declared in the companion object, typed by the
     * TransactionViewActionName annotation.
     */
    interface UpiAmountDetailsViewActionListener {
        fun onAmountDetailsViewAction(@TransactionViewActionName action: Int)
    }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(ON_ACTION_PAY_UPI, ON_ACTION_REJECT_UPI, ON_ACTION_UPI_TIME_EXPIRE)
    annotation class TransactionViewActionName
}
