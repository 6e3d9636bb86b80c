/*
 * Shows the outcome of a UPI transfer passed in through the fragment arguments, choosing a colour,
 * an icon and texts from the transaction's status string. For in-progress statuses it stores the
 * transaction id and uses a main-thread Handler to query the server every 10 seconds, redrawing
 * with each reply until a final status arrives. Polling is paused in onStop and resumed in onStart
 * while an id is still stored. Back presses and outside touches cannot cancel the dialog, so the
 * user leaves through the dismiss button, which also finishes the host activity.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.cupi.model.UpiTransaction
import com.zalridex.belleria.app.utils.StringUtils

class UpiTransactionStatusDialogFragment: DialogFragment() {

    private lateinit var mTransactionStatus: TextView
    private lateinit var mTransactionDetails: TextView
    private lateinit var mUpiFailureReason: TextView
    private lateinit var mUpiStatusLayout: LinearLayout
    private lateinit var mUpiStatusImg: ImageView
    private lateinit var mBtnDismiss: Button

    /**
     * Non-null only while a processing status awaits a reply: set in the processing branch and
     * cleared on any successful query; onStart checks it to decide whether to resume polling.
     */
    private var txnId: String? = null

    companion object {
        const val ARG_UPI_TXN = "ARG_UPI_TXN"

        @JvmStatic
        fun newInstance(upiTransaction: UpiTransaction): UpiTransactionStatusDialogFragment {
            val arguments = Bundle()
            // onViewCreated reads the transaction back under the same key, so the fragment must be
            // built through newInstance.
            arguments.putSerializable(ARG_UPI_TXN, upiTransaction)
            val fragment = UpiTransactionStatusDialogFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_upi_transaction_status, container, false)

        mUpiStatusLayout = view.findViewById(R.id.upi_status_layout)
        mUpiStatusImg = view.findViewById(R.id.upi_status_image)
        mTransactionStatus = view.findViewById(R.id.transaction_status)
        mUpiFailureReason = view.findViewById(R.id.failure_error_reason)
        mTransactionDetails = view.findViewById(R.id.transaction_details)
        mBtnDismiss = view.findViewById(R.id.btn_dismiss)

        // set dialog props
        dialog?.setCanceledOnTouchOutside(false)
        // Together with setCanceledOnTouchOutside, this stops back presses and outside touches
        // from closing the dialog.
        isCancelable = false
        return view
    }

    private fun setTxnView(upiTransaction: UpiTransaction) {
        // Statuses are matched as exact strings; any other value leaves the layout's default views
        // unchanged. For example, "REJECTED" takes the red branch and shows the remarks.
        when(upiTransaction.status) {
            "SUCCESS" -> {
                mUpiStatusLayout.setBackgroundColor(resources.getColor(R.color.mt_green))
                mUpiStatusImg.setImageResource(R.drawable.ic_check_green)
                mTransactionStatus.setText(R.string.upi_transfer_successful)
                val formattedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(upiTransaction.amountRequested)
                mTransactionDetails.text = Html.fromHtml(getString(R.string.upi_success_desc, formattedAmount, upiTransaction.payeeName))
            }
            "FAILED", "REJECTED", "ABORTED" -> {
                mUpiStatusLayout.setBackgroundColor(context!!.resources.getColor(R.color.mdtp_red))
                mUpiStatusImg.setImageResource(R.drawable.ic_error_red)
                mTransactionStatus.setText(R.string.upi_transfer_failed)
                mTransactionDetails.setText(R.string.upi_failed_desc)
                mTransactionDetails.setTextColor(resources.getColor(R.color.dark_grey))
                mUpiFailureReason.visibility = View.VISIBLE
                mUpiFailureReason.text = upiTransaction.remarks
            }
            "INITIATED", "RE_QUERY", "PENDING_APPROVAL" -> {
                mUpiStatusLayout.setBackgroundColor(context!!.resources.getColor(R.color.mdtp_accent_color))
                mUpiStatusImg.setImageResource(R.drawable.ic_processing)
                mTransactionStatus.setText(R.string.upi_transfer_processing)
                mTransactionDetails.text = Html.fromHtml(getString(R.string.upi_processing_desc, StringUtils.getFormattedIndianCurrencyWithSymbol(upiTransaction.amountRequested), upiTransaction.payeeName))
                // Stores the id before polling so the query can send it, and so onStart can resume
                // polling after a stop.
                txnId = upiTransaction.txnID
                pollForTxnStatus()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is cast to a non-null UpiTransaction, so arguments without this key make the
        // cast throw.
        val upiTransaction = arguments?.getSerializable(ARG_UPI_TXN) as UpiTransaction
        setTxnView(upiTransaction)

        mBtnDismiss.setOnClickListener {
            // RESULT_OK is set for every status, including failed ones, before the host activity
            // finishes.
            activity!!.setResult(Activity.RESULT_OK)
            dialog?.dismiss()
            activity?.finish()
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so the runnable runs there,
     * normally on the main thread.
     */
    private val handler = Handler()

    private val getTxnStatusRunnable = Runnable { getTransactionStatus() }

    /**
     * Sends one query per run. A success clears txnId and redraws, and a reply that is still
     * processing restarts polling through setTxnView. A failure schedules another try 10 seconds
     * later.
     */
    private fun getTransactionStatus() {
        RestService(context).getUpiTxns(object : DomainCallback {
            override fun onSuccess(domainModel: DomainModel?) {
                // Replies that arrive after onStop are dropped without touching views; txnId stays
                // set, so onStart polls again.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                txnId = null
                // A reply of another type still clears txnId without redrawing, so polling stops
                // and the processing view stays on screen.
                if (domainModel is UpiTransaction) {
                    setTxnView(domainModel)
                }

            }

            override fun onFailure(errors: DomainErrors?) {
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                pollForTxnStatus()
            }

        }, txnId)
    }

    private fun pollForTxnStatus() {
        // Removing before posting keeps at most one query pending, so a failure retry and a call
        // from onStart cannot stack.
        handler.removeCallbacks(getTxnStatusRunnable)
        handler.postDelayed(getTxnStatusRunnable, 10000)
    }

    override fun onStart() {
        super.onStart()
        // Resumes the wait after the fragment comes back to the foreground.
        if (txnId != null) pollForTxnStatus()
    }

    override fun onStop() {
        super.onStop()
        // This drops only the pending query. Polling restarts in onStart while a status is still
        // in progress.
        handler.removeCallbacks(getTxnStatusRunnable)
    }
}
