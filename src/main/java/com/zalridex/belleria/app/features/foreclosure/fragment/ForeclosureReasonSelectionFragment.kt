/*
 * Lets the user choose a reason for the selected loans and passes loans and reason on to a summary
 * screen. onCreateView reads the loans from saved state or from arguments and shows them in a
 * horizontal list. It loads the reasons from the app configuration or a local default list and
 * shows them in a vertical list. The listener installed on the reason adapter changes row
 * highlights, treats the last reason as free text with its own text box, and turns the submit
 * button on or off. The free-text state lives in local variables shared by that listener and the
 * submit handler.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.adapter.SelectedLoansAdapter
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureEligibleLoanModel
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class ForeclosureReasonSelectionFragment : MTPageItemFragment<DomainModel>() {
    private lateinit var selectedLoansScroller: androidx.recyclerview.widget.RecyclerView
    private lateinit var loanLayoutManager: androidx.recyclerview.widget.LinearLayoutManager
    private lateinit var loanViewAdapter: SelectedLoansAdapter

    private lateinit var foreclosureReasonScroller: androidx.recyclerview.widget.RecyclerView
    private lateinit var reasonLayoutManager: androidx.recyclerview.widget.LinearLayoutManager
    private lateinit var reasonViewAdapter: ForeclosureReasonAdapter

    /**
     * Filled in onCreateView from saved state or arguments and written back in
     * onSaveInstanceState; the submit handler passes it on twice.
     */
    private var loansList: ArrayList<ForeclosureEligibleLoanModel>? = null
    /**
     * Set only by initReasonsList; the listener treats its last entry as the free-text reason.
     */
    private lateinit var reasonsList: ArrayList<String>

    companion object {
        // Key under which submit nests a separate bundle holding only the loans list, next to the
        // top-level copy.
        const val PREV_FRAGMENT_OUT_STATE = "PREV_FRAGMENT_OUT_STATE"
        const val ARG_FORECLOSURE_SELECTED_LOANS = "FORECLOSURE_SELECTED_LOAN_LIST"

        const val ARG_USER_FORECLOSURE_REASON = "USER_FORECLOSURE_REASON"

        @JvmStatic
        fun newInstance(): ForeclosureReasonSelectionFragment {
            return ForeclosureReasonSelectionFragment()
        }

        @JvmStatic
        fun newInstance(bundle: Bundle): ForeclosureReasonSelectionFragment {
            val fragment = ForeclosureReasonSelectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Fallback reasons used when no configuration supplies them; the last entry opens the
     * free-text box when selected.
     */
    private fun getLocalReasonsList(): ArrayList<String> {
        val list = ArrayList<String>()

        list.add("I am applying for a home loan")
        list.add("I am getting better interest rate from other apps/website")
        list.add("I have sufficient funds to clear the loans")
        list.add("I have other reason")

        return list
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

    /**
     * Uses the configured list only when both the app configuration and its foreclosure section
     * are non-null, and the local list otherwise. It must run before the reason adapter is built,
     * because reasonsList is lateinit.
     */
    fun initReasonsList() {
        val appConfiguration: AppConfiguration? =
            ConfigurationManager.getInstance().appConfiguration
        if (appConfiguration != null) {
            val foreclosureConfig = appConfiguration!!.getForeclosureConfig()
            if (foreclosureConfig != null) {
                reasonsList = foreclosureConfig.getForeclosureReasonsList()
            } else {
                reasonsList = getLocalReasonsList()
            }
        } else {
            reasonsList = getLocalReasonsList()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reassigns loansList from saved state; onCreateView has already done the same on a
        // restore.
        if (savedInstanceState != null) loansList =
            savedInstanceState.getSerializable(ARG_FORECLOSURE_SELECTED_LOANS) as ArrayList<ForeclosureEligibleLoanModel>
    }

    override fun onBackPressed() {
        // Back is handed to the hosting actionable as a named action with no extra data.
        getActionable().doAction("ACTION_BACK_REASON_SELECTION", null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view =
            inflater.inflate(R.layout.fragment_foreclosure_reason_selection, container, false)

        // Free-text state shared by the listener and the submit handler: whether the last row is
        // selected, its text box, and the watcher attached to it.
        var customReasonSelected = false
        var customReasonTextBox: EditText? = null
        var customReasonWatcher: TextWatcher? = null


        // Saved state wins over arguments, so the list survives recreation without relying on the
        // arguments.
        loansList = if (savedInstanceState != null)
            savedInstanceState.getSerializable(ARG_FORECLOSURE_SELECTED_LOANS) as ArrayList<ForeclosureEligibleLoanModel>
        else
            arguments?.getSerializable(ARG_FORECLOSURE_SELECTED_LOANS) as ArrayList<ForeclosureEligibleLoanModel>


        //Setup selected loans scroller

        selectedLoansScroller = view.findViewById(R.id.scroller_selected_loans)
        loanLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        loanLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        // The loans list must be present at this point, either restored or passed in the
        // arguments.
        loanViewAdapter = SelectedLoansAdapter(loansList!!)

        selectedLoansScroller.adapter = loanViewAdapter

        selectedLoansScroller.layoutManager = loanLayoutManager


        //Setup reasons Scroller

        initReasonsList()
        foreclosureReasonScroller = view.findViewById(R.id.scroller_foreclosure_reason)
        reasonLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        reasonLayoutManager.orientation = LinearLayoutManager.VERTICAL

        reasonViewAdapter = ForeclosureReasonAdapter(reasonsList)

        foreclosureReasonScroller.adapter = reasonViewAdapter
        foreclosureReasonScroller.layoutManager = reasonLayoutManager



        //Setup Buttons



        val btnSubmitReason = view.findViewById<Button>(R.id.btn_submit_reason)
        // Starts disabled; the listener enables it when a fixed reason is selected or the
        // free-text box holds text.
        btnSubmitReason.isEnabled = false
        btnSubmitReason.setOnClickListener {

            view.clearFocus()

            // With the free-text row selected, the typed text is sent; otherwise the adapter's
            // selected text is sent. For example, typing "abc" into the last row sends "abc", and
            // picking row 1 sends reasonsList[1].
            val userForeclosureReason =
                if (customReasonSelected)
                    customReasonTextBox?.text.toString()
                else
                    reasonViewAdapter.reason

            // Loans bundle handed to the summary under PREV_FRAGMENT_OUT_STATE.
            val preOutState = Bundle().apply {
                putSerializable(ARG_FORECLOSURE_SELECTED_LOANS, this@ForeclosureReasonSelectionFragment.loansList)
            }
            val extraData = Bundle().apply {
                putBundle(PREV_FRAGMENT_OUT_STATE, preOutState)
                putSerializable(ARG_FORECLOSURE_SELECTED_LOANS, this@ForeclosureReasonSelectionFragment.loansList)
                putString(ARG_USER_FORECLOSURE_REASON, userForeclosureReason)
            }

            // Summary navigation is left to the host through the named action.
            getActionable().doAction("ACTION_OPEN_FORECLOSURE_SUMMARY", extraData, null)
        }



        //Reason Click Listeners
        reasonViewAdapter.setReasonClickListener(object : ForeclosureReasonAdapter.ReasonClickListener {
                override fun deselectReason(position: Int) {
                    // The last index is the free-text reason; with four reasons, position 3 goes
                    // to deselectCustomReason.
                    if (position == reasonsList.size - 1)
                        deselectCustomReason()
                    else {
                        // findViewByPosition returns null for a row that is not laid out; then
                        // neither the highlight nor the button changes here.
                        val rvViewHolder = reasonLayoutManager.findViewByPosition(position)
                        rvViewHolder?.let { itemView ->
                            val rvReasonContainer = itemView.findViewById<LinearLayout>(R.id.root_container)
                            val foreclosureReasonBox = itemView.findViewById<LinearLayout>(R.id.foreclosure_reason_container)

                            rvReasonContainer.isSelected = false
                            foreclosureReasonBox.isSelected = false

                            // When switching rows, the adapter calls deselect before select, so
                            // selecting the new row turns the button back on.
                            btnSubmitReason.isEnabled = false
                        }
                    }
                }

                override fun selectReason(position: Int) {

                    if (position == reasonsList.size - 1) {
                        selectCustomReason()
                    } else {
                        // The adapter calls this before it updates lastSelectedPosition, so this
                        // direct update is what highlights the tapped row right away.
                        val rvViewHolder = reasonLayoutManager.findViewByPosition(position)
                        rvViewHolder?.let { itemView ->
                            val rvReasonContainer = itemView.findViewById<LinearLayout>(R.id.root_container)
                            val foreclosureReasonBox = itemView.findViewById<LinearLayout>(
                                R.id.foreclosure_reason_container)

                            rvReasonContainer.isSelected = true
                            foreclosureReasonBox.isSelected = true

                            btnSubmitReason.isEnabled = true
                        }
                    }
                }

                // Undoes selectCustomReason. The view changes depend on the row being visible, but
                // detaching the watcher and clearing the shared state happen either way.
                fun deselectCustomReason() {
                    val rvViewHolder = reasonLayoutManager.findViewByPosition(reasonsList.size - 1)
                    rvViewHolder?.let { itemView ->
                        val rvReasonContainer = itemView.findViewById<LinearLayout>(R.id.root_container)
                        val foreclosureReasonBox = itemView.findViewById<LinearLayout>(
                            R.id.foreclosure_reason_container)
                        val customReasonBox = itemView.findViewById<LinearLayout>(
                            R.id.foreclosure_custom_reason_container)

                        rvReasonContainer.isSelected = false
                        foreclosureReasonBox.isSelected = false
                        customReasonBox.visibility = View.GONE

                        btnSubmitReason.isEnabled = false
                    }
                    // Removing the watcher stops text typed later into this box from changing the
                    // button after the row is deselected.
                    customReasonWatcher?.let { customReasonTextBox?.removeTextChangedListener(it) }
                    customReasonWatcher = null
                    customReasonTextBox = null
                    customReasonSelected = false
                }

                // Highlights the last row, shows its text box and attaches a watcher. The button
                // is left as it is until the text changes.
                fun selectCustomReason() {
                    val rvViewHolder = reasonLayoutManager.findViewByPosition(reasonsList.size - 1)
                    rvViewHolder?.let { itemView ->
                        val rvReasonContainer = itemView.findViewById<LinearLayout>(R.id.root_container)
                        val foreclosureReasonBox = itemView.findViewById<LinearLayout>(
                            R.id.foreclosure_reason_container)
                        val customReasonBox = itemView.findViewById<LinearLayout>(
                            R.id.foreclosure_custom_reason_container)

                        rvReasonContainer.isSelected = true
                        foreclosureReasonBox.isSelected = true
                        customReasonBox.visibility = View.VISIBLE

                        // Held so the submit handler can read the typed text and deselect can
                        // detach the watcher.
                        customReasonTextBox = itemView.findViewById(R.id.foreclosure_reason_textbox)
                        customReasonSelected = true

                        customReasonTextBox?.addTextChangedListener(object : TextWatcher {
                            override fun onTextChanged(
                                    sequence: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                            ) {
                                // The button is on exactly when the box is non-empty; typing "a"
                                // enables it, and deleting back to empty disables it.
                                btnSubmitReason.isEnabled =
                                    sequence.toString().isNotEmpty()
                            }

                            override fun beforeTextChanged(
                                    sequence: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                            ) {
                            }

                            override fun afterTextChanged(editable: Editable?) {
                            }


                        }.also { customReasonWatcher = it })
                    }
                }
            })

        return view
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the loans under the same key that onCreateView and onActivityCreated read back.
        outState.putSerializable(ARG_FORECLOSURE_SELECTED_LOANS, loansList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
