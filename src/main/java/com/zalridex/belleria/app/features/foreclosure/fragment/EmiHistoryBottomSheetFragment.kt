/*
 * Shows a bottom sheet that fetches a loan's EMI schedule and lists it. newInstance stores the
 * loan index and reference number as arguments. setupDialogView inflates and styles the sheet,
 * wires Cancel, sets the title and starts the request. On success, the schedule of the first
 * ongoing EMI entry is filtered to PAID, DUE and SCHEDULED rows and given to a RecyclerView
 * adapter; on failure a toast shows the error. The progress bar is visible while the request runs
 * and hidden on either outcome.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.foreclosure.adapter.EmiHistoryScrollAdapter
import com.zalridex.belleria.app.features.foreclosure.models.EmiHistoryModel
import com.zalridex.belleria.app.features.foreclosure.models.EmiHistoryResponseBody
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.ViewUtils

import java.util.ArrayList

class EmiHistoryBottomSheetFragment : BottomSheet<Any>() {
    private var emiBottomSheetLayoutManager: LinearLayoutManager? = null
    private var emiHistoryScrollAdapter: EmiHistoryScrollAdapter? = null
    private var emiHistoryScroller: RecyclerView? = null
    /**
     * lateinit: it is assigned in setupDialogView before getEmiItemsList runs, because that method
     * and both callbacks use it.
     */
    private lateinit var progressBar: ProgressBar
    /**
     * This first holds the raw schedule and is then replaced by the filtered list, which
     * initEmiRecyclerView reads.
     */
    private var emiItemsList: ArrayList<EmiHistoryModel>? = null

    private fun getEmiItemsList(dialogView: View, loanReferenceNo: String) {
        progressBar.visibility = View.VISIBLE

        RestService(context).getForeclosureLoanEmiList(
            loanReferenceNo,
            object : DomainCallback {
                override fun onSuccess(baseModel: DomainModel?) {
                    progressBar.visibility = View.GONE
                    val response = baseModel as EmiHistoryResponseBody
                    // Only the first element of ongoingEmis is read; any later entries are
                    // ignored.
                    emiItemsList = response.ongoingEmis[0].emiSchedule
                    // The filtered list replaces the raw one, so the adapter sees only rows with
                    // the kept statuses.
                    emiItemsList = initEmiItemsList(emiItemsList)
                    // The RecyclerView gets its adapter only after the data arrives, using the
                    // dialog view passed down from setupDialogView.
                    initEmiRecyclerView(dialogView)
                }

                override fun onFailure(domainErrors: DomainErrors?) {
                    progressBar.visibility = View.GONE
                    val errorMessage =
                        WebServiceResponse.getErrorMessage(activity, domainErrors, R.string.fetch_detail_failed)
                    ViewUtils.showInfoToast(activity, errorMessage)
                }
            }
        )
    }

    /**
     * Builds 20 entries with status "Paid", payment numbers 1 to 20 and installment i * 2000, so
     * entry 3 gets 6000.0. The list is stored directly, without a request or any RecyclerView
     * setup.
     */
    fun getMockEmiItemsList() {
        val list: ArrayList<EmiHistoryModel> = ArrayList<EmiHistoryModel>()
        for (i in 1..20) {
            val emiHistoryModel = EmiHistoryModel()
            emiHistoryModel.status = "Paid"
            emiHistoryModel.paymentNo = i
            emiHistoryModel.installment = i * 2000.0f
            list.add(emiHistoryModel)
        }

        this.emiItemsList = list
    }

    /**
     * Keeps entries whose status exactly matches one of three strings (case-sensitive), in their
     * original order. For example, PAID, OVERDUE, DUE gives PAID, DUE. A null input gives an empty
     * list, so the result is never null.
     */
    fun initEmiItemsList(emiItems: ArrayList<EmiHistoryModel>?): ArrayList<EmiHistoryModel> {
        val shownItems: ArrayList<EmiHistoryModel> = ArrayList()
        if (emiItems != null) {
            for (emiHistoryModel in emiItems) {
                if (emiHistoryModel.status == "PAID" || emiHistoryModel.status == "DUE" || emiHistoryModel.status == "SCHEDULED") {
                    shownItems.add(emiHistoryModel)
                }
            }
        }
        return shownItems
    }

    /**
     * Each call creates a new layout manager and adapter. The success path always sets
     * emiItemsList to a non-null list before calling this.
     */
    fun initEmiRecyclerView(dialogView: View) {
        emiHistoryScroller = dialogView.findViewById(R.id.emi_history_scroller)
        emiBottomSheetLayoutManager = LinearLayoutManager(
            context
        ).apply { setOrientation(LinearLayoutManager.VERTICAL) }
        emiHistoryScrollAdapter =
            EmiHistoryScrollAdapter(emiItemsList!!)
        emiHistoryScroller?.setAdapter(emiHistoryScrollAdapter)
        emiHistoryScroller?.setLayoutManager(emiBottomSheetLayoutManager)
    }

    override fun setupDialogView(dialog: Dialog): View {
        val dialogView: View = View.inflate(context, R.layout.fragment_emi_history_bottom_sheet, null)
        dialog.setContentView(dialogView)
        progressBar = dialogView.findViewById(R.id.progress_bar)
        // The framework bottom-sheet container gets the rounded grey background only when the
        // dialog has a window.
        if (dialog.window != null) {
            dialog.window!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                .setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_bottom_sheet_rounded_corner_grey, null))
        }
        val btnCancel =
            dialogView.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        // newInstance puts this value in only when it was given both the index and the reference
        // number.
        val strLoanReferenceNo: String? = getArguments()?.getString(ARG_LOAN_REF_NO)
        getEmiItemsList(dialogView, strLoanReferenceNo!!)
        val txtBottomSheetTitle =
            dialogView.findViewById<TextView>(R.id.txt_bottom_sheet_title)
        // For example, index 2 gives "Loan 2 Paid EMIs". Bundle.getInt returns 0 when the key is
        // absent.
        txtBottomSheetTitle.text =
            "Loan " + getArguments()?.getInt(ARG_LOAN_INDEX) + " Paid EMIs"
        return dialogView
    }

    /**
     * The bundle parameter is not used; arguments come from newInstance, and the class's simple
     * name is the fragment tag.
     */
    override fun showDialog(activity: FragmentActivity?, bundle: Bundle?) {
        FragmentUtils.showBottomSheetFragment(
            activity?.supportFragmentManager,
            this,
            EmiHistoryBottomSheetFragment::class.java.simpleName
        )
    }

    /**
     * Returns this same sheet without storing the listener.
     */
    override fun setBottomSheetClickListener(listener: BottomSheetClickListener?): BottomSheet<Any> {
        return this
    }

    override fun isFullScrollAllowed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_LOAN_REF_NO = "LOAN_REFERENCE_NO"
        const val ARG_LOAN_INDEX: String = "LOAN_INDEX"

        @JvmStatic
        fun newInstance(loanIndex: Int?, loanReferenceNo: String?): EmiHistoryBottomSheetFragment {
            val emiHistoryBottomSheetFragment = EmiHistoryBottomSheetFragment()
            val bundle = Bundle()
            // Either both values are stored or, if either is null, the fragment gets no arguments
            // at all.
            if (loanIndex != null && loanReferenceNo != null) {
                bundle.putInt(ARG_LOAN_INDEX, loanIndex)
                bundle.putString(ARG_LOAN_REF_NO, loanReferenceNo)
                emiHistoryBottomSheetFragment.arguments = bundle
            }
            return emiHistoryBottomSheetFragment
        }
    }
}
