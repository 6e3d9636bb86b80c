/*
 * Shows a bottom-sheet form for adding or editing a residence address, prefilled from a parcelable
 * address in the fragment arguments, and reports the result to the activity-scoped
 * QualificationViewModel. onCreateView binds the layout, picks title and buttons from the reason
 * argument, and builds the AddAddressDetailsUIValidator whose state stream feeds
 * residenceDetailsSectionValid. onViewCreated then wires the observers and listeners that depend
 * on that validator. Typing a valid pin code looks up city and state, and the add button saves and
 * selects the address. Every dismissal resets the view model event to Idle.
 */
package com.belleria.qualification.residencedetails

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.databinding.FragmentAddAddressBottomSheetBinding
import com.belleria.qualification.domain.QualificationContract
import com.belleria.validator.customerprofile.AddressValidator2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddAddressBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned at the start of onCreateView; every other method reads it, so none of them may run
     * before that.
     */
    internal lateinit var viewDataBinding: FragmentAddAddressBottomSheetBinding

    internal val qualificationViewModel: QualificationViewModel by activityViewModels()

    /**
     * Set in onCreateView through bindDataToView; the pin watcher and the add button both call it,
     * which is why they are wired later in onViewCreated.
     */
    private lateinit var residenceDetailsUiValidator: AddAddressDetailsUIValidator
    /**
     * Starts false, so the add button is tinted as disabled until the validator's first state
     * arrives; the validator collector writes it, and the button observer and the click guard read
     * it.
     */
    internal val residenceDetailsSectionValid = MutableStateFlow(false)
    /**
     * Kept so the next pin edit can cancel it, so results for an older pin cannot overwrite city
     * and state after a newer edit.
     */
    private var pinCodeLookupJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BelleRia_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_address_bottom_sheet,
            container,
            false
        )
        // With no arguments or no reason key, the sheet opens in add mode.
        val reason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS
        setTitle(reason)
        setDismissBtn(reason)
        // Null when there are no arguments or no model under this key; the form then stays empty.
        val addressModel = arguments?.getParcelable<Address>(EXTRA_ADDRESS_MODEL)
        // Check whether arguments passed to fragment contains address model
        bindDataToView(addressModel)
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        qualificationViewModel.setEvent(QualificationContract.Event.Idle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initListeners()
        setEntryInfo()
        setPeekHeight(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fields are filled before onViewCreated attaches the pin TextWatcher, so setting the pin code
     * here starts no lookup and the prefilled city and state stay as given.
     */
    private fun bindDataToView(address: Address?) {
        address?.let {
            viewDataBinding.edtTxtAddressLineOne.setText(it.addressLine1)
            viewDataBinding.edtTxtAddressLineTwo.setText(it.addressLine2)
            viewDataBinding.edtTxtAddressPinCode.setText(it.pincode)
            viewDataBinding.txtAddressCity.setText(it.city)
            viewDataBinding.txtAddressState.setText(it.state)
        }
        // A null address gives the validator a model of five empty strings.
        val uiModel = ResidenceDetailsUIModel(
            addressLineOne = address?.addressLine1 ?: "",
            addressLineTwo = address?.addressLine2 ?: "",
            pinCode = address?.pincode ?: "",
            city = address?.city ?: "",
            state = address?.state ?: "",
        )
        initResidenceDetailsValidator(uiModel)
    }

    /**
     * City and state are read from the text views that the pin lookup or the prefill filled, not
     * entered separately.
     */
    private fun getDataFromView(): Address {
        return Address(
            addressLine1 = viewDataBinding.edtTxtAddressLineOne.text.toString(),
            addressLine2 = viewDataBinding.edtTxtAddressLineTwo.text.toString(),
            pincode = viewDataBinding.edtTxtAddressPinCode.text.toString(),
            city = viewDataBinding.txtAddressCity.text.toString(),
            state = viewDataBinding.txtAddressState.text.toString(),
        )
    }

    private fun initListeners() {
        viewDataBinding.edtTxtAddressPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A valid pin code fetches city and state. A failed result keeps whatever is shown.
            // Each edit cancels the previous lookup; a valid one starts a new collection in lifecycleScope.
            override fun afterTextChanged(s: Editable?) {
                pinCodeLookupJob?.cancel()
                if (residenceDetailsUiValidator.isPinCodeValid(s.toString())) {
                    pinCodeLookupJob = lifecycleScope.launch {
                        qualificationViewModel.getAreaForPinCode(s.toString())
                            .collect {
                                if (it.success) {
                                    // Update city and state
                                    viewDataBinding.txtAddressCity.setText(it.city)
                                    viewDataBinding.txtAddressState.setText(it.state)
                                }
                            }
                    }
                } else {
                    // An invalid pin clears both at once; for example, deleting one digit from a
                    // valid pin empties city and state while the cancelled lookup can no longer
                    // refill them.
                    viewDataBinding.txtAddressCity.setText("")
                    viewDataBinding.txtAddressState.setText("")
                }
            }
        })
        viewDataBinding.btnAddAddressDetails.setOnClickListener {

            // Both the validator's own check and the last value streamed into
            // residenceDetailsSectionValid must pass; otherwise the tap does nothing.
            if (residenceDetailsUiValidator.isDataValid() && residenceDetailsSectionValid.value) {
                val addressModel = getDataFromView()
                // The same model is saved as an option and then selected, and dismiss() then leads
                // to onDismiss setting the Idle event.
                qualificationViewModel.saveNewAddressOption(addressModel)
                qualificationViewModel.updateSelectedAddress(
                    address = addressModel,
                    selectionSource = "USER_ADDED_OPTION"
                )
                dismiss()
            }
        }

        viewDataBinding.btnDismissBottomSheet.setOnClickListener {
            val reason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS
            // The confirmation dialog is built from this event elsewhere; its negative button
            // closes both the dialog and this sheet, and its positive button closes only the
            // dialog, leaving the sheet and its input open.
            qualificationViewModel.setEvent(QualificationContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(
                object: BottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
                    override fun onNegativeButtonClicked(di: DialogInterface?) {
                        di?.dismiss()
                        dismiss()
                    }

                    override fun onPositiveButtonClicked(di: DialogInterface?) {
                        di?.dismiss()
                    }

                }, reason
            ))

        }
        viewDataBinding.btnDeleteAddressOption.setOnClickListener {
            val reason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS
            qualificationViewModel.setEvent(QualificationContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(
                object: BottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
                    override fun onNegativeButtonClicked(di: DialogInterface?) {
                        // getBoolean returns false when the flag is missing, so the selection is
                        // then left as it is.
                        val addressSelected = arguments?.getBoolean(EXTRA_ADDRESS_SELECTED) ?: false
                        if (addressSelected) {
                            qualificationViewModel.updateSelectedAddress(
                                address = null,
                                selectionSource = "USER_ADDED_OPTION",
                            )
                        }
                        // Runs on every negative click, after the optional clearing of the
                        // selection, and then both dialogs close.
                        qualificationViewModel.saveNewAddressOption(address = null)

                        di?.dismiss()
                        dismiss()
                    }

                    override fun onPositiveButtonClicked(di: DialogInterface?) {
                        di?.dismiss()
                    }

                }, reason
            ))
        }
    }

    private fun initObservers() {
        // Collected in the fragment's lifecycleScope; since a StateFlow skips equal values, the
        // tint changes only when validity flips.
        lifecycleScope.launch {
            residenceDetailsSectionValid.collect {
                setButtonState(viewDataBinding.btnAddAddressDetails, it)
            }
        }
    }

    /**
     * The validator gets the binding, the initial model and a new form state; each state it emits
     * is reduced to one Boolean through isDataValid.
     */
    private fun initResidenceDetailsValidator(modal: ResidenceDetailsUIModel) {
        residenceDetailsUiValidator = AddAddressDetailsUIValidator(
            requireContext(),
            ResidenceDetailsFormState(),
            viewLifecycleOwner,
            viewDataBinding,
            modal,
            AddressValidator2()
        )
        lifecycleScope.launch {
            residenceDetailsUiValidator.residenceDetailsDataState.collect {
                residenceDetailsSectionValid.value = it.isDataValid()
            }
        }
    }

    /**
     * Only the tint changes, and the button stays clickable, so the check in the click listener
     * does the real gating.
     */
    internal fun setButtonState(button: Button, shouldActivate: Boolean) {
        button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (shouldActivate) R.color.mt_accent else R.color.button_disabled
            )
        )
    }

    private fun setDismissBtn(reason: String) {
        // A reason other than the two constants leaves both buttons as the layout defines them.
        if(reason == REASON_ADD_ADDRESS) {
            viewDataBinding.btnDismissBottomSheet.visibility = View.VISIBLE
            viewDataBinding.btnDeleteAddressOption.visibility = View.GONE
        }else if(reason == REASON_EDIT_ADDRESS){
            viewDataBinding.btnDismissBottomSheet.visibility = View.GONE
            viewDataBinding.btnDeleteAddressOption.visibility = View.VISIBLE
        }
    }

    private fun setEntryInfo() {
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(
            getString(R.string.title_address_line_one_hint)
        )
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(
            getString(R.string.title_address_line_two_hint)
        )
    }

    private fun setPeekHeight(view: View) {
        // Posting defers the work until after layout, when measuredHeight has a value.
        view.post {
            try {
                val height = view.measuredHeight
                // The measured height is floored at 500 and then treated as dp; for example, a
                // height of 400 gives 500, which is 1000 pixels at density 2.0, and a height of
                // 800 gives 1600 pixels.
                val peekHeight = if (height >= 500) {
                    height.toFloat()
                } else {
                    500f
                }
                val peekHeightDp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    peekHeight,
                    requireContext().resources.displayMetrics
                )
                // This assumes the sheet sits in a CoordinatorLayout child; a failed cast is
                // caught and printed, and the peek height then stays unchanged.
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    behavior.peekHeight = peekHeightDp.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * As in setDismissBtn, an unknown reason keeps the title from the layout.
     */
    private fun setTitle(reason:String) {
        if(reason == REASON_ADD_ADDRESS) {
            viewDataBinding.txtAddAddressTitle.text = getString(R.string.txt_add_residence_address_title)
        } else if (reason == REASON_EDIT_ADDRESS){
            viewDataBinding.txtAddAddressTitle.text = getString(R.string.txt_edit_residence_address_title)
        }
    }

    companion object {
        const val EXTRA_ADDRESS_MODEL = "EXTRA_ADDRESS_MODEL"
        const val EXTRA_ADDRESS_SELECTED = "EXTRA_ADDRESS_SELECTED"
        const val REASON_ADD_ADDRESS = "REASON_ADD_ADDRESS"
        const val REASON_EDIT_ADDRESS = "REASON_EDIT_ADDRESS"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param extras Bundle containing the fragment extras
         * @return A new instance of fragment AddAddressBottomSheetFragment.
         */
        @JvmStatic
        fun newInstance(extras: Bundle?) =
            AddAddressBottomSheetFragment().apply {
                // Null extras give an add-mode sheet with an empty form.
                arguments = extras
            }
    }
}
