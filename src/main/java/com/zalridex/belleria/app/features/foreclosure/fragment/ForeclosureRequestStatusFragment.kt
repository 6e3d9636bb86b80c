/*
 * Shows a user's foreclosure requests fetched from RestService, with a progress bar while loading
 * and an empty-state layout when nothing can be shown. onCreateView binds the views, starts the
 * fetch and wires the previous-payments button. A successful response is copied into
 * ForeclosureRequestModel items. Those items feed a ForeclosureRequestAdapter on a vertical
 * RecyclerView, and a click listener is attached afterwards. Navigation is handed to the host
 * through actionable.doAction with string action names.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.foreclosure.adapter.ForeclosureRequestAdapter
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestModel
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestStatusList
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestStatusModel
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class ForeclosureRequestStatusFragment : MTPageItemFragment<DomainModel>() {

    var foreclosureRequestAdapter: ForeclosureRequestAdapter? = null
    /**
     * Stays null until a response with at least one entry has been mapped, so any earlier use sees
     * null.
     */
    var foreclosureRequestItemsList: ArrayList<ForeclosureRequestModel>? = null
    var foreclosureRequestLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the raw selectedLoans of the last successful response; it may be null or empty, which
     * onSuccess checks before mapping.
     */
    var foreclosureRequestList: ArrayList<ForeclosureRequestStatusModel>? = null
    var foreclosureRequestsScroller: RecyclerView? = null
    private lateinit var txtTitle: TextView
    private lateinit var txtDescription: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var noForeclosureRequestView: ConstraintLayout

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onBackPressed() {
        actionable.doAction("ACTION_BACK_FORECLOSURE_STATUS", null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view is captured by the callback so setupFragmentView can look up the RecyclerView once
     * the response arrives.
     */
    private fun getForeclosureRequestsList(view: View) {
        progressBar.visibility = View.VISIBLE;
        RestService(context).getForeclosureRequestsList(object : DomainCallback {
            override fun onFailure(errors: DomainErrors?) {
                // The callback can fire after the fragment is detached; returning early avoids
                // getString and view updates without an attached context.
                if (!isAdded) return
                progressBar.visibility = View.GONE;
                txtTitle.text = getString(R.string.no_foreclosure_requests_available_title)
                txtDescription.text = getString(R.string.no_foreclosure_requests_available_description)
                noForeclosureRequestView.visibility = View.VISIBLE
                // Besides the empty-state layout, a toast shows a message built from the returned
                // errors and the fetch_detail_failed resource.
                var message = WebServiceResponse.getErrorMessage(activity, errors, R.string.fetch_detail_failed)
                ViewUtils.showInfoToast(activity, message)
            }

            override fun onSuccess(model: DomainModel?) {
                if (!isAdded) return
                progressBar.visibility = View.GONE;
                // A null model or any other model type makes this cast throw.
                val foreclosureRequestStatusList = model as ForeclosureRequestStatusList
                foreclosureRequestList = foreclosureRequestStatusList.selectedLoans
                // Null and empty lists show the same empty-state texts as a failure but without a
                // toast, and return before any RecyclerView setup.
                if (foreclosureRequestList.isNullOrEmpty()) {
                    txtTitle.text = getString(R.string.no_foreclosure_requests_available_title)
                    txtDescription.text = getString(R.string.no_foreclosure_requests_available_description)
                    noForeclosureRequestView.visibility = View.VISIBLE
                    return
                }
                progressBar.visibility = View.GONE;
                // Order matters: items must exist before setupFragmentView builds the adapter from
                // them, and the adapter must exist before initForeclosureClickListener, whose safe
                // call would otherwise register nothing.
                initForeclosureItemList()
                setupFragmentView(view)
                initForeclosureClickListener()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_foreclosure_status, container, false)
        progressBar = view.findViewById(R.id.progress_bar)
        noForeclosureRequestView = view.findViewById(R.id.layout_no_requests)
        txtTitle = noForeclosureRequestView.findViewById(R.id.txt_title_no_requests)
        txtDescription= noForeclosureRequestView.findViewById(R.id.txt_desc_no_requests)
        // The fetch is asynchronous, so the list renders later, after this method has returned the
        // view.
        getForeclosureRequestsList(view)
        // The list is read at click time, so the host gets the items from the last successful
        // load, or null if none has completed.
        view.findViewById<ConstraintLayout>(R.id.btn_layout_previous_payments).setOnClickListener {
            actionable.doAction("ACTION_OPEN_PREVIOUS_PAYMENTS", foreclosureRequestItemsList, null)
        }
        return view
    }

    /**
     * Each call makes a new layout manager and adapter, replacing any earlier ones on the
     * RecyclerView.
     */
    fun setupFragmentView(view: View) {
        foreclosureRequestsScroller = view.findViewById<RecyclerView>(R.id.scroller_foreclosure_status)
        foreclosureRequestsScroller?.visibility = View.VISIBLE

        foreclosureRequestLayoutManager = LinearLayoutManager(context)
        foreclosureRequestLayoutManager?.orientation = LinearLayoutManager.VERTICAL

        foreclosureRequestAdapter = ForeclosureRequestAdapter(foreclosureRequestItemsList!!)

        foreclosureRequestsScroller?.layoutManager = foreclosureRequestLayoutManager
        foreclosureRequestsScroller?.adapter = foreclosureRequestAdapter
    }


    fun initForeclosureItemList() {
        foreclosureRequestItemsList = ArrayList<ForeclosureRequestModel>()
        for (requestModel in foreclosureRequestList!!) {
            val loanRequestModel = ForeclosureRequestModel()
            loanRequestModel.transactionID = requestModel.transactionId
            loanRequestModel.paymentStatus = requestModel.status
            loanRequestModel.loanAmount = requestModel.amount.toDouble()
            loanRequestModel.paymentDate = requestModel.paymentDate
            loanRequestModel.noOfLoans = requestModel.noOfLoans
            loanRequestModel.partnerConfirm = requestModel.partnerConfirm
            loanRequestModel.loansList = requestModel.loans

            foreclosureRequestItemsList?.add(loanRequestModel)
        }
    }

    /**
     * Each item click passes that item's model to the host as ACTION_OPEN_PAYMENT_DETAIL.
     */
    fun initForeclosureClickListener() {
        val clickListener: ForeclosureRequestAdapter.ForeclosureRequestClickListener =
            object : ForeclosureRequestAdapter.ForeclosureRequestClickListener {
                override fun onRequestItemClick(requestModel: ForeclosureRequestModel) {
                    actionable.doAction("ACTION_OPEN_PAYMENT_DETAIL", requestModel, null)
                }
            }
        foreclosureRequestAdapter?.setForeclosureRequestClickListener(clickListener)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ForeclosureRequestStatusFragment {
            return ForeclosureRequestStatusFragment()
        }
    }
}
