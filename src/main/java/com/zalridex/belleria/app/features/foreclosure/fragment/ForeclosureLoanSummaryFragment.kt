/*
 * Shows a foreclosure summary for loans the user chose and passes the payable total on to payment.
 * onCreateView reads the chosen loans from the arguments and lists them horizontally. It then
 * posts a summary request dated today through RestService. On success, rows from the app's
 * foreclosure configuration are filled from the response, rows without an amount are dropped, the
 * vertical summary list is built and tooltip clicks are wired, in that order. The Continue button
 * forwards the reason, totalAmountDue and the response's loans through actionable.doAction.
 * Failure shows a toast and disables Continue.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kcrimi.tooltipdialog.TooltipDialog
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.foreclosure.view.LoanSummaryCardItem
import com.zalridex.belleria.app.features.foreclosure.adapter.ForeclosureLoanSummaryAdapter
import com.zalridex.belleria.app.features.foreclosure.adapter.SelectedLoansAdapter
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureEligibleLoanModel
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureLoanSummaryModel
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureSummaryRequestBody
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureSummaryResponse
import com.zalridex.belleria.app.features.foreclosure.models.SelectedLoansModel
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

/**
 * A page in an MTPageItemFragment flow. Its arguments must carry the selected loan list under
 * ARG_FORECLOSURE_SELECTED_LOANS and a reason under ARG_USER_FORECLOSURE_REASON, so build it with
 * newInstance(bundle).
 */
class ForeclosureLoanSummaryFragment : MTPageItemFragment<DomainModel>() {

    private lateinit var progressBar: ProgressBar
    private lateinit var btnContinuePayment: Button
    private lateinit var selectedLoansScroller: RecyclerView
    private lateinit var foreclosureSummaryScroller: RecyclerView
    private lateinit var emiInfoClickListener: LoanSummaryCardItem.EmiInfoClickListener
    private lateinit var loanViewAdapter: SelectedLoansAdapter
    private lateinit var loanSummaryViewAdapter: ForeclosureLoanSummaryAdapter
    private lateinit var loanLayoutManager: LinearLayoutManager
    private lateinit var summaryLayoutManager: LinearLayoutManager
    /**
     * Stays null until a successful response arrives while a foreclosure config exists. Continue
     * forwards it even when it is null.
     */
    private var selectedLoans: ArrayList<SelectedLoansModel>? = null
    /**
     * Delegates.notNull throws if read before it is set. These three values are set only in
     * initInfoClickListener, so adjustX and adjustY work only after that call.
     */
    private var windowWidth by Delegates.notNull<Int>()
    private var windowHeight by Delegates.notNull<Int>()
    private var statusBarHeight by Delegates.notNull<Int>()
    /**
     * Stays 0 unless the configuration has an AMOUNT_OUTSTANDING row; a null outstanding amount is
     * also stored as 0.
     */
    private var totalAmountDue: Float = 0f
    /**
     * Assigned only in initForeclosureSummaryItemsList, which must run before
     * initSummaryRecyclerView reads it.
     */
    private lateinit var loanSummaryItemsList: ArrayList<ForeclosureLoanSummaryModel>
    /**
     * Its order must match the loan order in the response, because tenure is copied back by index.
     */
    private lateinit var selectedLoansList: ArrayList<ForeclosureEligibleLoanModel>
    private var userForeclosureReason: String? = null
    /**
     * Both rates only add a suffix to a row title. Every amount comes from the server response.
     */
    private val FORECLOSURE_CHARGES_RATE = 3
    private val GST_RATE = 18

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_foreclosure_loan_summary, container, false)

        // Passed to the summary adapter; opens the EMI history bottom sheet for the tapped card's
        // position and reference number.
        emiInfoClickListener = object : LoanSummaryCardItem.EmiInfoClickListener {
            override fun onEmiInfoClick(position: Int, referenceNo: String) {
                EmiHistoryBottomSheetFragment.newInstance(position, referenceNo)
                    .showDialog(activity, null)
            }
        }
        // The argument is required: casting a missing (null) value to this non-null list type
        // throws.
        selectedLoansList = arguments?.getSerializable(ARG_FORECLOSURE_SELECTED_LOANS) as ArrayList<ForeclosureEligibleLoanModel>

        progressBar = view.findViewById(R.id.progress_bar)
        // Horizontal list of selected loan cards
        selectedLoansScroller = view.findViewById(R.id.scroller_selected_loans)
        loanLayoutManager = LinearLayoutManager(context)
        loanLayoutManager.orientation = RecyclerView.HORIZONTAL
        loanViewAdapter = SelectedLoansAdapter(selectedLoansList)
        selectedLoansScroller.adapter = loanViewAdapter
        selectedLoansScroller.layoutManager = loanLayoutManager

        // Create loan summary data for recycler view items and initialize the adapter
        getForeclosureSummaryResponse(view)

        // The request callbacks read btnContinuePayment, so it has to be assigned here before
        // either callback runs.
        btnContinuePayment = view.findViewById(R.id.btn_continue_payment)
        btnContinuePayment.setOnClickListener {
            // The `!!` throws if the reason argument is missing. The bundle carries the reason,
            // the total from the AMOUNT_OUTSTANDING row and the response's loans, which may be
            // null.
            userForeclosureReason = arguments?.getString(ARG_USER_FORECLOSURE_REASON)!!
            val bundle = Bundle()
            bundle.putString(ARG_USER_FORECLOSURE_REASON, arguments?.getString(ARG_USER_FORECLOSURE_REASON)!!)
            bundle.putFloat(ARG_TOTAL_AMOUNT_DUE, totalAmountDue)
            bundle.putSerializable(ARG_SELECTED_LOANS_MODEL_LIST, selectedLoans)
            actionable.doAction(
                "ACTION_OPEN_FORECLOSURE_PAYMENT",
                bundle,
                null
            )
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onBackPressed() {
        // Returns the previous fragment's saved state, which may be null, to the host through the
        // back action.
        val bundle = arguments?.getBundle("PREV_FRAGMENT_OUT_STATE")
        actionable.doAction("ACTION_BACK_FORECLOSURE_SUMMARY", bundle, null)
    }

    private fun getForeclosureSummaryResponse(view: View): ForeclosureSummaryResponse? {
        val requestBody = createRequestBody()
        var response: ForeclosureSummaryResponse? = null

        // Stays visible until one of the two callbacks hides it.
        progressBar.visibility = View.VISIBLE

        RestService(context).getForeclosureSummary(requestBody, object : DomainCallback {
            override fun onFailure(errors: DomainErrors?) {
                progressBar.visibility = View.GONE
                // Skips the toast once the fragment has no activity. Continue is disabled so
                // payment cannot start without a fetched total.
                if (activity != null) {
                    val errorMessage = WebServiceResponse.getErrorMessage(
                        activity,
                        errors,
                        R.string.fetch_detail_failed
                    )
                    ViewUtils.showInfoToast(activity, errorMessage)
                    btnContinuePayment.isEnabled = false
                }
            }

            override fun onSuccess(model: DomainModel?) {
                progressBar.visibility = View.GONE
                // isAdded is checked because initSummaryRecyclerView and initInfoClickListener
                // call requireContext and requireActivity, which throw on a detached fragment.
                if (model != null && activity != null && isAdded) {
                    response = model as ForeclosureSummaryResponse
                    // The order matters: the adapter needs the filled list, and the info listener
                    // is set on that adapter.
                    initForeclosureSummaryItemsList(model)
                    initSummaryRecyclerView(view)
                    initInfoClickListener(view)
                    btnContinuePayment.isEnabled = true
                }
            }
        })
        // The request is asynchronous, so this is usually still null here
        return response
    }

    /**
     * Copies the identifying fields and tenure of each chosen loan into the request and stamps it
     * with the current date.
     */
    private fun createRequestBody(): ForeclosureSummaryRequestBody {
        val foreclosureSummaryRequestBody = ForeclosureSummaryRequestBody()

        var selectedLoansList: ArrayList<SelectedLoansModel> = ArrayList()
        var loanCount: Int = 0
        this.selectedLoansList.forEach { selectedLoan ->
            val selectedLoansModel = SelectedLoansModel()
            selectedLoansModel.partnerCode = selectedLoan.partnerCode
            selectedLoansModel.accountType = selectedLoan.accountType
            selectedLoansModel.customerUuid = selectedLoan.customerUuid
            selectedLoansModel.referenceNo = selectedLoan.referenceNo
            selectedLoansModel.tenureInMonths = selectedLoan.tenureInMonths
            // Inserting at loanCount appends, so the request keeps the argument order that the
            // tenure copy in initForeclosureSummaryItemsList depends on.
            selectedLoansList.add(loanCount, selectedLoansModel)
            ++loanCount
        }

        foreclosureSummaryRequestBody.selectedLoans = selectedLoansList
        // Formats the current time in the device's default time zone as a four-digit year, month
        // and day separated by hyphens.
        var dateFormat = SimpleDateFormat("yyyy-MM-dd")
        foreclosureSummaryRequestBody.dateOfExpectedClosure = dateFormat.format(Calendar.getInstance().time)
        return foreclosureSummaryRequestBody
    }

    /**
     * Returns the default display's height. initInfoClickListener subtracts the content view
     * height from it to get statusBarHeight.
     */
    private fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        return size.y
    }

    private fun initForeclosureSummaryItemsList(response: ForeclosureSummaryResponse) {

        // With no foreclosure config the list is empty, selectedLoans stays null and
        // totalAmountDue stays 0.
        val appConfig = ConfigurationManager.getInstance().appConfiguration
        val foreclosureConfig = appConfig?.foreclosureConfig
        if (foreclosureConfig == null) {
            loanSummaryItemsList = ArrayList()
        } else {
            selectedLoans = response.selectedLoans
            // Puts back the tenure that was sent, matched by index. If the response has more loans
            // than were sent, get throws.
            selectedLoans?.forEachIndexed { index, selectedLoan ->
                selectedLoan.tenureInMonths = selectedLoansList.get(index).tenureInMonths
            }
            // The title checks below stop a suffix from being added twice when the same item
            // objects are processed again.
            loanSummaryItemsList = foreclosureConfig.loanSummaryItemList ?: ArrayList()

            // map is used only for its side effects and its result is discarded. Identifiers not
            // listed here get no amount set.
            loanSummaryItemsList.map { summaryItem ->
                when (summaryItem.itemIdentifier) {
                    "PRINCIPAL_OUTSTANDING" -> {
                        summaryItem.setItemAmount(response.principalOutstanding)
                    }
                    "INTEREST" -> {
                        summaryItem.setItemAmount(response.interestAmt)
                    }
                    "DAILY_INTEREST" -> {
                        // With noOfDays 10, a title "Daily interest" becomes "Daily interest - 10
                        // days". No suffix is added when the title already contains "10" or when
                        // days are null or 0.
                        if ((response.noOfDays ?: 0) > 0 && !summaryItem.itemTitle.contains(
                                "${response.noOfDays}", true
                            )
                        )
                            summaryItem.itemTitle += " - ${response.noOfDays} days"
                        summaryItem.setItemAmount(response.interestPerDay?.toFloat())
                    }
                    "INTEREST_OVERDUE" -> {
                        summaryItem.setItemAmount(response.overdueAmt)
                    }
                    "GST" -> {
                        // With GST_RATE 18, "GST" becomes "GST 18%" unless the title already
                        // contains "18".
                        if (!summaryItem.itemTitle.contains("$GST_RATE", true)) {
                            summaryItem.itemTitle += " ${GST_RATE}%"
                        }
                        summaryItem.setItemAmount(response.gstCharges)
                    }
                    "ARREARS" -> {
                        summaryItem.setItemAmount(response.arrears)
                    }
                    "NET_PRINCIPAL" -> {
                        summaryItem.setItemAmount(response.netPrincipalEOD)
                    }
                    "FORECLOSURE_CHARGES" -> {
                        if (!summaryItem.itemTitle.contains("$FORECLOSURE_CHARGES_RATE", true)) {
                            val partnerBankConfig =
                                ConfigurationManager.getInstance().partnerBankConfiguration

                            // The partner bank's configured rate only decides whether the suffix
                            // appears. The number shown is always FORECLOSURE_CHARGES_RATE, so the
                            // title becomes, for example, "Foreclosure charges 3%".
                            if ((partnerBankConfig?.foreclosureConfig?.foreclosureChargeRate
                                    ?: 0.0) > 0
                            ) {
                                summaryItem.itemTitle += " ${FORECLOSURE_CHARGES_RATE}%"
                            }
                        }
                        summaryItem.setItemAmount(response.foreClosureCharges)
                    }
                    "AMOUNT_OUTSTANDING" -> {
                        // This row also supplies the total that Continue passes on to payment.
                        totalAmountDue = response.outstandingAmt ?: 0F
                        summaryItem.setItemAmount(response.outstandingAmt)
                    }
                    "ADVANCE_EMI_PAYMENT" -> {
                        summaryItem.setItemAmount(response.advanceEmiPayment)
                    }
                    "MORATORIUM_INTEREST" -> {
                        summaryItem.setItemAmount(response.moratoriumInterest?.toFloat())
                    }
                    "BOUNCE_CHARGES" -> {
                        summaryItem.setItemAmount(response.bounceCharges)
                    }
                }
            }
            // Rows whose itemAmount is null are dropped. Wrapping the result in a new ArrayList
            // makes loanSummaryItemsList a separate list from the one taken from the
            // configuration.
            loanSummaryItemsList = ArrayList(loanSummaryItemsList.filter { summaryItem ->
                summaryItem.itemAmount != null
            })
        }
    }

    /**
     * Must run after initForeclosureSummaryItemsList, because the adapter reads
     * loanSummaryItemsList and selectedLoans.
     */
    fun initSummaryRecyclerView(view: View) {
        foreclosureSummaryScroller = view.findViewById(R.id.scroller_summary)
        summaryLayoutManager = LinearLayoutManager(context)
        summaryLayoutManager.orientation = RecyclerView.VERTICAL
        val context = requireContext()

        // selectedLoans is set by initForeclosureSummaryItemsList only when a foreclosure config
        // exists; otherwise an empty list is used.
        loanSummaryViewAdapter = ForeclosureLoanSummaryAdapter(
            context,
            loanSummaryItemsList,
            selectedLoans ?: ArrayList(),
            emiInfoClickListener
        )

        foreclosureSummaryScroller.adapter = loanSummaryViewAdapter
        foreclosureSummaryScroller.layoutManager = summaryLayoutManager
    }

    /**
     * Content sizes are read after the network reply, once layout has normally happened; before
     * layout they would be 0. With a 2000 px display and a 1920 px content view, statusBarHeight
     * is 80.
     */
    fun initInfoClickListener(view: View) {
        val contentView = this.requireActivity().window.findViewById<View>(Window.ID_ANDROID_CONTENT)
        windowHeight = contentView.height
        windowWidth = contentView.width
        statusBarHeight = getScreenHeight(requireContext()) - windowHeight

        loanSummaryViewAdapter.mItemInfoClickListener = object :
            ForeclosureLoanSummaryAdapter.ItemInfoClickListener {
            override fun onItemInfoClick(
                x: Int,
                y: Int,
                infoTitle: String?,
                infoDescription: String?
            ) {
                // A tooltip is shown only when the row supplies both a title and a description.
                if (infoTitle != null && infoDescription != null) {
                    val infoDialogFragment = TooltipDialog(
                        context!!,
                        activity!!,
                        R.style.CustomToolTipDialogTheme
                    )
                    val infoDialog = TooltipDialog(
                        context!!,
                        activity!!,
                        R.style.CustomToolTipDialogTheme
                    )
                    // Added below as a peek-through view of the tooltip.
                    val dummyEntryLayout = view.findViewById<View>(R.id.dummy_layout)

                    infoDialogFragment.setTitle(infoTitle)
                    infoDialog.setTitle(infoTitle)
                    infoDialogFragment.setContent(infoDescription)
                    infoDialog.setContent(infoDescription)

                    val displaymetrics = DisplayMetrics()
                    activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
                    // The display height minus the fragment root's measured height: for example,
                    // 2000 − 1700 = 300.
                    var heightDiffWithKeyboard = displaymetrics.heightPixels - view.measuredHeight

                    val linearLayoutParams =
                        foreclosureSummaryScroller.layoutParams as ViewGroup.MarginLayoutParams
                    adjustX(x)
                    val parentView = foreclosureSummaryScroller.parent as View
                    // Despite its name, this local value is the tap's y in window terms. With y
                    // 100, parent top 50, list top 20 and a difference of 300, it is 470. adjustY
                    // compares it with the field statusBarHeight, not with this local value.
                    val statusBarHeight = y +
                            parentView.top +
                            foreclosureSummaryScroller.top +
                            heightDiffWithKeyboard

                    infoDialogFragment.addPeekThroughView(dummyEntryLayout)
                    // The adjusted x is shifted left by the list's left margin.
                    infoDialogFragment.pointTo(adjustX(x) - linearLayoutParams.leftMargin, adjustY(statusBarHeight), TooltipDialog.Position.AUTO)
                    infoDialogFragment.show()
                }
            }
        }
    }

    /**
     * Moves the anchor toward the centre by three times the list's left offset. With windowWidth
     * 1080 and left 16, x 800 becomes 752 and x 200 becomes 248.
     */
    fun adjustX(x: Int): Int {
        if (x > windowWidth / 2) {
            return x - 3 * (foreclosureSummaryScroller.left)
        }
        return x + 3 * (foreclosureSummaryScroller.left)
    }

    /**
     * Anchors in the lower part are lifted by twice the status bar height. With windowHeight 1920
     * and statusBarHeight 80 the threshold is 880, so y 1000 becomes 840 while y 500 is unchanged.
     */
    fun adjustY(y: Int): Int {
        if (y > windowHeight / 2 - statusBarHeight) {
            return y - 2 * statusBarHeight
        }
        return y
    }

    fun getMockData(): ForeclosureSummaryResponse {
        // Converting through the float's string makes the BigDecimal hold 8280.434 as printed, not
        // the float's exact binary value.
        val netPrincipalEOD: BigDecimal? = BigDecimal(8280.434f.toString())
        // Builds a fixed response with one loan, in the shape initForeclosureSummaryItemsList
        // consumes.
        var sl1: SelectedLoansModel = SelectedLoansModel()
        sl1.amountRequested =
            23.2838f
        sl1.customerUuid = "CUSTUUID000000000001"
        sl1.partnerCode = "DMI"
        sl1.principalOutstandingForForeClosure = 12002.23f
        sl1.referenceNo = "000000000000000000000001"
        sl1.totalPaid = 129922.234f
        sl1.totalForeClosureAmount = 23828.232f
        val selectedLoans: ArrayList<SelectedLoansModel> =
            arrayListOf(sl1)
        val foreclosureSummaryResponse: ForeclosureSummaryResponse =
            ForeclosureSummaryResponse(
                selectedLoans,
                1000.42f,
                100.23f,
                100.5f,
                750.955f,
                60.3838f,
                null,
                120.23f,
                netPrincipalEOD,
                28.42f,
                993.212f,
                283.23f,
                23999.928f,
                10
            )
        return foreclosureSummaryResponse
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    /**
     * Argument keys shared by this fragment and the bundle it hands to the payment action.
     */
    companion object {
        private const val ARG_FORECLOSURE_SELECTED_LOANS = "FORECLOSURE_SELECTED_LOAN_LIST"
        private const val ARG_USER_FORECLOSURE_REASON = "USER_FORECLOSURE_REASON"
        private const val ARG_TOTAL_AMOUNT_DUE = "TOTAL_AMOUNT_DUE"
        private const val ARG_SELECTED_LOANS_MODEL_LIST = "SELECTED_LOANS_MODEL_LIST"
        private const val DATE_FORMAT = "yyyy-MM-dd"

        /**
         * Leaves arguments unset, while onCreateView requires the selected loan list argument.
         */
        @JvmStatic
        fun newInstance(): ForeclosureLoanSummaryFragment {
            return ForeclosureLoanSummaryFragment()
        }

        /**
         * Use this one with a bundle holding the selected loans, the reason and, optionally,
         * "PREV_FRAGMENT_OUT_STATE" for back navigation.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle) = ForeclosureLoanSummaryFragment()
            .apply {
                arguments = bundle
            }
    }

}
