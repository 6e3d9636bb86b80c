package com.belleria.qualification.residencedetails

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.databinding.FragmentRecommendationsListBottomSheetBinding
import com.belleria.qualification.domain.QualificationContract
import com.belleria.uicomponent.widget.recyclerview.DividerItemDecoration
import com.belleria.validator.customerprofile.AddressValidator2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

/**
 * Bottom sheet that lists address recommendations for the user to pick from.
 */
class RecommendationsListBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this sheet shares one QualificationViewModel with whatever
     * screen opened it; all data in and every result out goes through it.
     */
    private val qualificationViewModel: QualificationViewModel by activityViewModels()
    /**
     * Starts false, so the select button is tinted disabled until the validator first reports
     * valid data; initValidator writes it and initObservers turns each value into the button tint.
     */
    private val formDataValid = MutableStateFlow(false)
    /**
     * The address the user currently has checked, or null after a deselect; it is only pushed to
     * the view model when the select button is pressed.
     */
    private var selectedAddress: Address? = null
    /**
     * Assigned by initValidator each time the recommendations list emits, so the click handlers
     * and list observers rely on that first emission having happened.
     */
    private lateinit var uiValidator: RecommendationsListUIValidator

    companion object {

        /**
         * Takes no arguments because the sheet reads everything it shows from the shared view
         * model.
         */
        @JvmStatic
        fun newInstance() = RecommendationsListBottomSheetFragment()
    }

    private lateinit var viewDataBinding: FragmentRecommendationsListBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recommendations_list_bottom_sheet,
            container,
            false
        )
        // Lets LiveData bound in the layout update while this fragment is alive.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset the event to Idle once the sheet is dismissed
        qualificationViewModel.setEvent(QualificationContract.Event.Idle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off closing by a tap outside and, when the sheet container can already be found in
        // the window, hiding by drag, so the sheet is meant to close through its own buttons; the
        // order of the three calls below is not significant because the collectors only start once
        // the fragment is started.
        setLocked(true)
        initObservers()
        initListeners()
        setupAddressRecommendationsList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container is only looked up once the dialog is shown, when its views
            // exist.
            setOnShowListener {
                val d = it as BottomSheetDialog

                // Using material design bottom sheet's container
                val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    // Height goes to MATCH_PARENT before expanding, so the expanded state fills
                    // the screen.
                    setFullScreenBottomSheetHeight(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed a downward drag goes straight to hidden instead of
                    // stopping at a collapsed peek height.
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    private fun initListeners() {
        viewDataBinding.btnAddNewAddress.setOnClickListener {
            // The sheet stays open here; it closes later when the observer in initObservers sees a
            // selection whose source is USER_ADDED_OPTION.
            qualificationViewModel.setEvent(QualificationContract.Event.ShowAddAddressBottomSheet)
        }

        viewDataBinding.btnDismissBottomSheet.setOnClickListener {
            this.dismiss()
        }

        viewDataBinding.btnSelectAddress.setOnClickListener {
            // setButtonState only changes the tint, so the button stays clickable; this check is
            // what actually ignores presses while data is invalid.
            if (uiValidator.isDataValid()) {
                // With no address checked nothing is sent, but the sheet still closes below.
                selectedAddress?.let { address ->
                    qualificationViewModel.updateSelectedAddress(address, "LINKED_ADDRESSES_LIST")
                }
                this.dismiss()
            }
        }
    }

    private fun initObservers() {
        lifecycleScope.launchWhenStarted {
            // Drop(n) skips the first n values (the selection already current on open) and keeps
            // collecting later ones
            qualificationViewModel.selectedAddressRecommendation.drop(1).collectLatest {
                if (it.selectionSource == "USER_ADDED_OPTION")
                    this@RecommendationsListBottomSheetFragment.dismiss()
            }
        }

        lifecycleScope.launchWhenStarted {
            // Every validity change recolours the select button.
            formDataValid.collectLatest {
                setButtonState(viewDataBinding.btnSelectAddress, it)
            }
        }
    }

    private fun setupAddressRecommendationsList() {
        lifecycleScope.launchWhenStarted {
            // Each list emission rebuilds the adapter, preselection, observer and validator from
            // scratch; collectLatest abandons a rebuild still running when a newer list arrives.
            qualificationViewModel.addressRecommendationsList.collectLatest { addressRecommendationsList ->
                val recommendations = ArrayList<UserAddressOption>()
                // Each address is wrapped with the PRE_FETCHED_RECOMMENDATION tag; an empty list
                // gives an adapter with no rows.
                addressRecommendationsList.forEach { address ->
                    recommendations.add(
                        UserAddressOption(
                            "PRE_FETCHED_RECOMMENDATION",
                            address
                        )
                    )
                }

                // Read once per list emission, not observed, so a selection change alone does not
                // rebuild the list.
                val selectedAddressRecommendation =
                    qualificationViewModel.selectedAddressRecommendation.value

                val linearLayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The current selection is preselected under the same tag as the list rows unless
                // it came from USER_ADDED_OPTION, in which case no row starts checked.
                val recommendationListAdapter = RecommendationListAdapter(
                    recommendations,
                    if (selectedAddressRecommendation.selectionSource != "USER_ADDED_OPTION")
                        selectedAddressRecommendation.copy("PRE_FETCHED_RECOMMENDATION")
                    else
                        null,
                    getRecommendationItemClickListener(linearLayoutManager)
                )
                viewDataBinding.recyclerViewAddressRecommendationsList.adapter =
                    recommendationListAdapter
                viewDataBinding.recyclerViewAddressRecommendationsList.layoutManager =
                    linearLayoutManager

                // Guards against stacking one more divider on every list emission.
                if (viewDataBinding.recyclerViewAddressRecommendationsList.itemDecorationCount == 0)
                    addRecyclerDivider(viewDataBinding.recyclerViewAddressRecommendationsList)

                // A new observer is attached for each adapter; it keeps selectedAddress and the
                // validator matching the adapter's chosen option, null included.
                recommendationListAdapter.selectedOption.observe(viewLifecycleOwner) { selectedOption ->
                    selectedAddress = selectedOption?.selectedAddress
                    uiValidator.updateAddressModel(selectedOption?.selectedAddress)
                }
                // The validator starts from the same address the adapter preselected, so validity
                // and the checked row agree on open.
                initValidator(
                    if (selectedAddressRecommendation.selectionSource != "USER_ADDED_OPTION")
                        selectedAddressRecommendation.selectedAddress
                    else
                        null
                )
            }
        }
    }

    private fun initValidator(selectedAddress: Address?) {
        uiValidator =
            RecommendationsListUIValidator(
                requireContext(),
                viewDataBinding,
                selectedAddress,
                AddressValidator2()
            )

        // The collector feeds formDataValid, whose values drive the button tint through
        // initObservers.
        lifecycleScope.launchWhenStarted {
            uiValidator.residenceDetailsDataState.collectLatest {
                formDataValid.value = it.isDataValid()
            }
        }
    }

    private fun setButtonState(button: Button, enabled: Boolean) {
        // Only the background tint follows the flag; the button's enabled state is never changed
        // here.
        button.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (enabled) R.color.mt_accent else R.color.button_disabled
                )
            )
    }

    private fun setFullScreenBottomSheetHeight(bottomSheet: View) {
        bottomSheet.apply {
            layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams makes the view request a new layout, so the height change
            // takes effect.
            layoutParams = layoutParams
        }
    }

    private fun setLocked(isLocked: Boolean) {
        // Passing isLocked = false would turn both outside-tap closing and hiding back on.
        dialog?.setCanceledOnTouchOutside(!isLocked)
        val bottomSheet =
            dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            BottomSheetBehavior.from(sheet).isHideable = !isLocked
        }
    }

    private fun getRecommendationItemClickListener(linearLayoutManager: LinearLayoutManager):
            RecommendationListAdapter.ItemClickListener {
        // The three callbacks keep the on-screen radio state, selectedAddress and the validator in
        // step as rows are checked or unchecked.
        return object : RecommendationListAdapter.ItemClickListener {
            override fun selectOption(position: Int, address: Address) {
                selectedAddress = address
                uiValidator.updateAddressModel(address)
            }

            override fun deselectOption(position: Int) {
                // findViewByPosition returns null for rows that are not on screen; then only
                // selectedAddress and the validator are cleared.
                linearLayoutManager.findViewByPosition(position)?.let { view ->
                    val editText =
                        view.findViewById<RadioButton>(R.id.radio_btn_address_option)
                    editText.isChecked = false
                }
                selectedAddress = null
                uiValidator.updateAddressModel(null)
            }

            /**
             * Only the row's radio group is cleared here; selectedAddress and the validator are
             * left as they were.
             */
            override fun clearSelection(position: Int) {
                val view = linearLayoutManager.findViewByPosition(position)
                    ?: return
                val editText = view.findViewById<RadioGroup>(R.id.radio_group_residence_type)
                editText.clearCheck()
            }
        }
    }

    private fun addRecyclerDivider(view: RecyclerView) {
        view.apply {
            // If the drawable is missing no decoration is added, the count stays zero and the next
            // list emission tries again.
            ContextCompat.getDrawable(context, R.drawable.recycler_divider)?.let { divider ->
                addItemDecoration(
                    DividerItemDecoration(
                        divider,
                        leftPadding = 0,
                        rightPadding = 0,
                        topPadding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            resources.displayMetrics
                        ).toInt(),
                        bottomPadding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            resources.displayMetrics
                        ).toInt()
                    )
                )
            }
        }
    }
}
