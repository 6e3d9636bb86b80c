/*
 * Shows the loans that can be foreclosed, lets the user pick one or more, and passes the picked
 * loans on to the next step. onCreateView binds the views, starts the fetch and wires the continue
 * and select-all buttons. The fetch callback stores the list and sets isWithinForeclosurePeriod
 * from whether the response carries an error message. It then either shows the empty layout or
 * builds the adapter. Row clicks come back through the listener built in initEligibleLoansView,
 * which ticks the row's radio button and recomputes whether continue is enabled.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belleria.uicomponent.helper.isNotNullOrEmpty
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.foreclosure.adapter.ForeclosureEligibleLoansAdapter
import com.zalridex.belleria.app.features.foreclosure.adapter.ForeclosureEligibleLoansAdapter.EligibleLoanClickListener
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureEligibleLoanModel
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureEligibleLoansList
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import kotlin.jvm.JvmStatic

class ForeclosureEligibleLoansFragment : MTPageItemFragment<DomainModel>() {
    /**
     * Set on each successful fetch: true when the response has no error message, false otherwise.
     * Together with the selection count, it decides whether continue is enabled.
     */
    private var isWithinForeclosurePeriod: Boolean = false
    /**
     * Null until the first successful fetch, then the response's list, or an empty list when the
     * response had none.
     */
    private var loansList: ArrayList<ForeclosureEligibleLoanModel>? = null

    private lateinit var btnForeclosureContinue: Button
    private lateinit var loansView: RecyclerView
    private lateinit var txtTitle: TextView
    private lateinit var txtDescription: TextView
    private lateinit var noEligibleLoans: ConstraintLayout
    private lateinit var containerErrorMessage: ConstraintLayout
    private lateinit var txtErrorMessage: TextView

    private lateinit var progressBar: ProgressBar

    /**
     * Assigned only in initEligibleLoansView, so it stays null when the list is empty or the fetch
     * failed; select all reaches it through a safe call.
     */
    private var loanItemClickListener: EligibleLoanClickListener? = null

    /**
     * Read once when the fragment is constructed. A missing configuration at any level counts as
     * not allowed, which hides select all and is passed to the adapter.
     */
    private val isMultiLoanForeclosureAllowed: Boolean = ConfigurationManager.getInstance().partnerBankConfiguration?.foreclosureConfig?.isMultiLoanForeclosureAllowed ?: false

    companion object {

        /**
         * Bundle key under which the selected loans are handed to the reason-selection step.
         */
        const val ARG_FORECLOSURE_SELECTED_LOANS =
            "FORECLOSURE_SELECTED_LOAN_LIST"

        @JvmStatic
        fun newInstance(): ForeclosureEligibleLoansFragment {
            return ForeclosureEligibleLoansFragment()
        }
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    /**
     * Back is reported to the host as an action, so the host decides which screen comes next.
     */
    override fun onBackPressed() {
        actionable.doAction("ACTION_BACK_ELIGIBLE_LOANS", null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val topRootView = inflater.inflate(R.layout.fragment_foreclosure_eligible_loans, container, false)
        progressBar = topRootView.findViewById(R.id.progress_bar)
        loansView = topRootView.findViewById(R.id.eligible_loans_view)
        noEligibleLoans = topRootView.findViewById(R.id.layout_no_eligible_loans)
        txtTitle = noEligibleLoans.findViewById(R.id.txt_title_no_requests)
        txtDescription = noEligibleLoans.findViewById(R.id.txt_desc_no_requests)
        containerErrorMessage = topRootView.findViewById(R.id.container_error_message)
        txtErrorMessage = topRootView.findViewById(R.id.txt_error_message)
        // Runs after the progress bar and result views are bound, because both callbacks write to
        // them.
        getForeclosureEligibleLoans()

        btnForeclosureContinue = topRootView.findViewById(R.id.btn_continue_foreclosure)
        btnForeclosureContinue.setOnClickListener {
            // The selection lives in the adapter and is read at click time.
            val selectedLoans = getSelectedLoans()
            val bundle = Bundle().apply {
                putSerializable(ARG_FORECLOSURE_SELECTED_LOANS, selectedLoans)
            }
            actionable.doAction("ACTION_OPEN_REASON_SELECTION", bundle, null)
        }

        topRootView.findViewById<Button>(R.id.btn_action_select_all).run {
            // Hidden when multi-loan foreclosure is off.
            visibility = if (isMultiLoanForeclosureAllowed.not()) View.GONE else View.VISIBLE
            setOnClickListener {
                // Does nothing before a successful fetch or when the list is empty. A non-empty
                // list means initEligibleLoansView already ran, so the adapter cast below holds.
                loansList?.takeIf { it.isNotEmpty() }?.let { loans ->
                    for (i in 0..loans.size) {
                        loanItemClickListener?.selectLoan(i)
                    }
                    (loansView.adapter as ForeclosureEligibleLoansAdapter).selectAllLoans()
                    // Recomputed after the adapter's selection changed, so the continue button
                    // reflects select all.
                    updateSubmitButtonStatus()
                }
            }
        }

        return topRootView
    }

    /**
     * Shows the progress bar and requests the eligible loans; success fills the list or the empty
     * layout, while failure shows the empty layout plus a toast.
     */
    private fun getForeclosureEligibleLoans() {
        progressBar.visibility = View.VISIBLE
        val authenticationService = RestService(context)
        authenticationService.getForeclosureEligibleLoans(object :
            DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                // Views must not be touched once the fragment is no longer added.
                if (!isAdded) return // fragment not attach yet/already detached
                progressBar.visibility = View.GONE
                val eligibleLoans = model as ForeclosureEligibleLoansList
                loansList = eligibleLoans.getLoanList() ?: arrayListOf()
                // An error message inside a successful response shows the error container and
                // closes the period. Any loans in the response are still listed, but continue then
                // stays disabled.
                if (eligibleLoans.getErrorMessage().isNotNullOrEmpty()) {
                    txtErrorMessage.text = eligibleLoans.getErrorMessage()
                    containerErrorMessage.visibility = View.VISIBLE

                    isWithinForeclosurePeriod = false
                } else {
                    isWithinForeclosurePeriod = true
                }

                // A null list was turned into an empty one above, so both cases land here and show
                // the no-loans title and description.
                if (loansList.isNullOrEmpty()) {
                    txtTitle.text = getString(R.string.no_foreclosure_loans_available_title)
                    txtDescription.text =
                        getString(R.string.no_foreclosure_loans_available_description)
                    noEligibleLoans.visibility = View.VISIBLE
                } else {

                    initEligibleLoansView()
                }

            }

            override fun onFailure(errors: DomainErrors?) {
                // Unlike success, failure is also dropped when the fragment is added but not
                // visible.
                if (!isAdded || !isVisible) return // fragment not attach yet/already detached
                progressBar.visibility = View.GONE
                txtTitle.text = getString(R.string.no_foreclosure_loans_available_title)
                txtDescription.text = getString(R.string.no_foreclosure_loans_available_description)
                noEligibleLoans.visibility = View.VISIBLE
                val errorMsg =
                    WebServiceResponse.getErrorMessage(activity, errors, R.string.fetch_detail_failed)
                ViewUtils.showInfoToast(activity, errorMsg)
            }
        })
    }

    private fun getSelectedLoans() = (loansView.adapter as ForeclosureEligibleLoansAdapter).getSelectedLoans()

    private fun initEligibleLoansView() {
        // loansList is non-null here because this runs only after the empty check in onSuccess.
        val eligibleLoansAdapter = ForeclosureEligibleLoansAdapter(loansList!!, isMultiLoanForeclosureAllowed)
        val eligibleLoansLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Kept in a field as well as given to the adapter, so select all can call selectLoan
        // directly.
        loanItemClickListener = object: EligibleLoanClickListener {

            override fun selectLoan(position: Int) {
                // findViewByPosition returns null for rows not currently laid out, so off-screen
                // rows are left alone here.
                eligibleLoansLayoutManager.findViewByPosition(position)?.findViewById<RadioButton>(R.id.radio_button)?.isChecked = true
                updateSubmitButtonStatus()
            }

            override fun deselectLoan(position: Int) {
                eligibleLoansLayoutManager.findViewByPosition(position)?.findViewById<RadioButton>(R.id.radio_button)?.isChecked = false
                updateSubmitButtonStatus()
            }

            // deselectLoan unticks the row and recomputes the button before the error toast is
            // shown.
            override fun invalidLoan(position: Int, errorMessage: String) {
                deselectLoan(position)
                ViewUtils.showErrorToast(context, errorMessage)
            }
        }
        eligibleLoansAdapter.setLoanItemClickListener(loanItemClickListener!!)

        loansView.adapter = eligibleLoansAdapter
        loansView.layoutManager = eligibleLoansLayoutManager
    }

    /**
     * Example: two loans selected and no error message in the response gives enabled; any error
     * message gives disabled whatever is selected.
     */
    internal fun updateSubmitButtonStatus() {
        btnForeclosureContinue.isEnabled =
            isWithinForeclosurePeriod && getSelectedLoans().size > 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
