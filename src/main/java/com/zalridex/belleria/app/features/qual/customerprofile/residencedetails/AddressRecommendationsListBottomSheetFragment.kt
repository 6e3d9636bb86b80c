/*
 * Shows a full-height bottom sheet that lists address recommendations from the activity-scoped
 * view model and lets the user pick one, confirm it, or ask to add a new address. onCreateView
 * inflates the binding, then onViewCreated locks the sheet, starts the observers and listeners,
 * and builds the list, which is rebuilt with a fresh adapter and validator on each emission of the
 * recommendations flow. Adapter callbacks write the chosen address into selectedAddress and the UI
 * validator, whose state feeds formDataValid and from there the confirm button's tint. Confirming
 * sends the choice to the view model tagged "LINKED_ADDRESSES_LIST", and any dismissal resets the
 * view model's event to Idle.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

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
import com.belleria.uicomponent.widget.recyclerview.DividerItemDecoration
import com.belleria.validator.customerprofile.ResidenceDetailsValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentAddressRecommendationsListBottomSheetBinding
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

class AddressRecommendationsListBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so selections and events pushed here stay in the view model
     * after the sheet closes.
     */
    internal val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()
    internal lateinit var viewDataBinding: FragmentAddressRecommendationsListBottomSheetBinding
    /**
     * Starts false, so the confirm button is tinted as disabled until the validator first reports
     * valid data.
     */
    internal val formDataValid = MutableStateFlow(false)
    /**
     * Assigned only in initValidator, which runs on each list emission; the adapter callbacks and
     * the confirm click read it, so they depend on a list having been emitted first.
     */
    internal lateinit var uiValidator: RecommendationsListUIValidator
    /**
     * The address sent on confirm; null means no row is chosen.
     */
    internal var selectedAddress: Address? = null
    /**
     * Kept so that a rebuilt validator cancels the previous collector and only the newest
     * validator writes formDataValid.
     */
    private var validatorJob: Job? = null

    companion object {
        @JvmStatic
        fun newInstance() = AddressRecommendationsListBottomSheetFragment()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the sheet closes, whether by a button or by the system, so the view model's
        // event always goes back to Idle.
        customerProfileViewModel.setEvent(CustomerProfileContract.Event.Idle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog already exists here because onCreateDialog runs before the view is created;
        // locking turns off cancel on outside touch and hiding by drag.
        setLocked(isLocked = true)
        initObservers()
        initListeners()
        setupAddressRecommendationsList()
    }

    internal fun addRecyclerDivider(recyclerView: RecyclerView) {
        // With no drawable, no divider is added; otherwise the last two offsets are 12dp in
        // pixels, e.g. 24 px at density 2.0.
        ContextCompat.getDrawable(recyclerView.context, R.drawable.recycler_divider)?.also { drawable ->
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireNotNull(drawable),
                    0,
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12.0f,
                        recyclerView.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12.0f,
                        recyclerView.resources.displayMetrics
                    ).toInt()
                )
            )
        }
    }

    internal fun getRecommendationItemClickListener(layoutManager: LinearLayoutManager) = object :
        AddressRecommendationListAdapter.ItemClickListener {
        override fun selectOption(layoutPosition: Int, address: Address) {
            // findViewByPosition returns null for rows that are not laid out, so only on-screen
            // rows change visually, while the selection and the validator are always updated.
            layoutManager.findViewByPosition(layoutPosition)?.also {
                it.findViewById<View>(R.id.container_address_residence_type).visibility =
                    View.VISIBLE
            }
            selectedAddress = address
            uiValidator.updateAddressModel(address)
        }

        override fun deselectOption(previousSelectedPosition: Int) {
            layoutManager.findViewByPosition(previousSelectedPosition)?.also {
                it.findViewById<RadioButton>(R.id.radio_btn_address_option).isChecked = false
                it.findViewById<View>(R.id.container_address_residence_type).visibility =
                    View.GONE
            }
            selectedAddress = null
            uiValidator.updateAddressModel(null)
        }

        // Clears only the residence-type choice in that row; selectedAddress and the validator are
        // left unchanged.
        override fun clearSelection(layoutPosition: Int) {
            layoutManager.findViewByPosition(layoutPosition)?.also {
                it.findViewById<RadioGroup>(R.id.radio_group_residence_type).clearCheck()
            }
        }
    }

    private fun setFullScreenBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet fill the window rather than wrap its content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun initObservers() {
        lifecycleScope.launchWhenResumed {
            // drop(1) skips the value already present when collection starts, so only a later
            // user-added selection, such as one made through the add-address flow, closes the
            // sheet.
            customerProfileViewModel.selectedAddressRecommendation.drop(1).collectLatest {
                if (it.selectionSource == "USER_ADDED_OPTION") {
                    dismiss()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            formDataValid.collectLatest {
                setButtonState(viewDataBinding.btnSelectAddress, it)
            }
        }
    }

    internal fun initValidator(currentAddress: Address?) {
        val validator = ResidenceDetailsValidator()
        uiValidator = RecommendationsListUIValidator(
            requireContext(),
            viewDataBinding,
            currentAddress,
            validator
        )
        // Without this cancel, each list emission would leave an older validator's collector still
        // writing formDataValid.
        validatorJob?.cancel()
        validatorJob = lifecycleScope.launchWhenResumed {
            uiValidator.residenceDetailsDataState.collectLatest {
                formDataValid.value = it.isDataValid()
            }
        }
    }

    private fun setupAddressRecommendationsList() {
        lifecycleScope.launchWhenResumed {
            customerProfileViewModel.addressRecommendationsList.collectLatest {
                // Every fetched address is tagged "PRE_FETCHED_RECOMMENDATION" so that list
                // entries share one selection source.
                val addressRecommendationsOptions = it.map { address ->
                    UserAddressOption(
                        "PRE_FETCHED_RECOMMENDATION",
                        address
                    )
                }
                val userSelectedAddressRecommendation =
                    customerProfileViewModel.selectedAddressRecommendation.value
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val adapter = AddressRecommendationListAdapter(
                    addressRecommendationsOptions,
                    if (userSelectedAddressRecommendation.selectionSource != "USER_ADDED_OPTION") {
                        userSelectedAddressRecommendation.copy(selectionSource = "PRE_FETCHED_RECOMMENDATION")
                    } else {
                        null
                    },
                    getRecommendationItemClickListener(layoutManager)
                )
                viewDataBinding.recyclerViewAddressRecommendationsList.also {
                    it.adapter = adapter
                    it.layoutManager = layoutManager
                }
                // The RecyclerView survives re-emissions, so this check keeps dividers from
                // stacking each time the adapter is replaced.
                if (viewDataBinding.recyclerViewAddressRecommendationsList.itemDecorationCount == 0)
                    addRecyclerDivider(viewDataBinding.recyclerViewAddressRecommendationsList)
                // Same rule as the preselection: the validator starts from the current address
                // unless it came from a user-added option, in which case it starts empty.
                initValidator(
                    if (userSelectedAddressRecommendation.selectionSource != "USER_ADDED_OPTION") {
                        userSelectedAddressRecommendation.selectedAddress
                    } else {
                        null
                    }
                )
                // Mirrors the adapter's selection into selectedAddress and the validator; a null
                // selection clears both.
                adapter.selectedOption.observe(viewLifecycleOwner) {
                    selectedAddress = it?.selectedAddress
                    uiValidator.updateAddressModel(it?.selectedAddress)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initListeners() {
        viewDataBinding.btnAddNewAddress.setOnClickListener {
            // The sheet stays open here and closes only when the view model later reports a
            // user-added selection.
            customerProfileViewModel.setEvent(CustomerProfileContract.Event.ShowAddAddressBottomSheet)
        }
        viewDataBinding.btnDismissBottomSheet.setOnClickListener {
            dismiss()
        }
        viewDataBinding.btnSelectAddress.setOnClickListener {
            // Validity is checked again at click time because setButtonState only tints the button
            // and never disables it.
            if (uiValidator.isDataValid()) {
                // With valid data but no address chosen, the sheet still closes without updating
                // the view model.
                selectedAddress?.let {
                    customerProfileViewModel.updateSelectedAddress(
                        it,
                        "LINKED_ADDRESSES_LIST"
                    )
                }
                dismiss()
            }
        }
    }

    internal fun setButtonState(button: Button, isValid: Boolean) {
        button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (isValid) {
                    R.color.mt_accent
                } else {
                    R.color.button_disabled
                }
            )
        )
    }

    /**
     * With isLocked true, touches outside are ignored and hiding is turned off; if the sheet view
     * is not found yet, only the outside-touch setting applies.
     */
    private fun setLocked(isLocked: Boolean) {
        dialog?.setCanceledOnTouchOutside(!isLocked)
        dialog?.window?.decorView?.findViewById<View>(R.id.design_bottom_sheet)?.also {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.isHideable = !isLocked
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view is looked up once the dialog shows, when its layout exists, and is then
        // forced full height and expanded.
        dialog.setOnShowListener { d ->
            val bottomSheetDialog = d as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setFullScreenBottomSheetHeight(bottomSheet)
                // Expand the bottom sheet
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Skip the collapsed state when dragged down
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_address_recommendations_list_bottom_sheet,
            container,
            false
        )
        // Binding to the fragment lets LiveData used in layout expressions update while the
        // fragment is active.
        viewDataBinding.lifecycleOwner = this@AddressRecommendationsListBottomSheetFragment
        return viewDataBinding.root
    }
}
