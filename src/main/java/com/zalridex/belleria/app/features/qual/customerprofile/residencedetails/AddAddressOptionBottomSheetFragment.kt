/*
 * Shows a bottom sheet form for adding a new residence address, or for editing or deleting the one
 * passed in its arguments. The mode comes from the "EXTRA_REASON" argument and defaults to add.
 * onCreateView fills the fields from an optional Address and builds the validator, which must
 * exist before onViewCreated wires up listeners that call it. The validator's form state feeds
 * residenceDetailsSectionValid, which both tints the save button and gates saving. Saves, deletes,
 * selection changes and confirmation dialogs all go through the activity-scoped
 * CustomerProfileViewModel, whose event is reset to Idle when the sheet is dismissed.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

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
import com.belleria.validator.customerprofile.AddressValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentAddAddressOptionBottomSheetBinding
import com.zalridex.belleria.app.features.qual.customerprofile.AddAddressDetailsUIValidator
import com.zalridex.belleria.app.features.qual.customerprofile.AddressBottomSheetDismissConfirmationDialogFragment
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class AddAddressOptionBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?):AddAddressOptionBottomSheetFragment{
            val fragment = AddAddressOptionBottomSheetFragment()
            fragment.arguments = bundle
            return fragment
        }
        /**
         * The two mode values expected under the "EXTRA_REASON" argument key; any other string
         * leaves the title and button visibility as the layout defines them.
         */
        const val REASON_ADD_ADDRESS = "REASON_ADD_ADDRESS"
        const val REASON_EDIT_ADDRESS = "REASON_EDIT_ADDRESS"
        /**
         * Argument keys for the Parcelable Address to edit and for a flag telling whether that
         * address is currently the selected one, which the delete path reads.
         */
        const val EXTRA_ADDRESS_MODEL = "EXTRA_ADDRESS_MODEL"
        const val EXTRA_ADDRESS_SELECTED = "EXTRA_ADDRESS_SELECTED"
    }


    internal lateinit var viewDataBinding: FragmentAddAddressOptionBottomSheetBinding
    internal val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()

    private lateinit var residenceDetailsUiValidator: AddAddressDetailsUIValidator
    /**
     * Holds the running pin code lookup so that the next edit can cancel it before starting
     * another.
     */
    private var pinCodeLookupJob: Job? = null

    /**
     * Whether the validator's latest form state is valid; it starts false so the save button is
     * drawn disabled until the first state arrives.
     */
    internal val residenceDetailsSectionValid = MutableStateFlow<Boolean>(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme overlay here, before the dialog is created, since the
        // style is used when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BelleRia_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        viewDataBinding = DataBindingUtil.inflate<FragmentAddAddressOptionBottomSheetBinding>(inflater, R.layout.fragment_add_address_option_bottom_sheet, container, false)

        // Missing arguments and a missing reason both mean add mode.
        val dismissBottomSheetReason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS

        setTitle(dismissBottomSheetReason)

        setDismissBtn(dismissBottomSheetReason)

        // In case if method is called for editing address then get the address model.
        val address = arguments?.getParcelable<Address>(EXTRA_ADDRESS_MODEL)
        // Bind the model data to view.
        bindDataToView(address)

        // Lets data binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the shared view model's event on each dismissal, whether it comes from the save,
        // dismiss or delete paths or from the user closing the sheet directly.
        customerProfileViewModel.setEvent(CustomerProfileContract.Event.Idle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the validator created in bindDataToView already exists when
        // initListeners registers handlers that use it.
        initObservers()
        initListeners()
        setEntryInfo()
        setPeekHeight(view)
    }

    private fun setTitle(dismissBottomSheetReason: String) {
        if(dismissBottomSheetReason == REASON_ADD_ADDRESS){
            viewDataBinding.txtAddAddressTitle.setText(getString(R.string.txt_add_residence_address_title))
        }
        else if(dismissBottomSheetReason == REASON_EDIT_ADDRESS){
            viewDataBinding.txtAddAddressTitle.setText(getString(R.string.txt_edit_residence_address_title))
        }
    }

    /**
     * Add mode offers a plain dismiss button and edit mode a delete button; this method never
     * shows both.
     */
    private fun setDismissBtn(dismissBottomSheetReason: String) {
        if(dismissBottomSheetReason == REASON_ADD_ADDRESS){
            viewDataBinding.btnDismissBottomSheet.visibility = View.VISIBLE
            viewDataBinding.btnDeleteAddressOption.visibility = View.GONE
        }
        else if(dismissBottomSheetReason == REASON_EDIT_ADDRESS){
            viewDataBinding.btnDismissBottomSheet.visibility = View.GONE
            viewDataBinding.btnDeleteAddressOption.visibility = View.VISIBLE
        }
    }

    private fun setPeekHeight(view: View) {
        // Posted so it runs after the first layout pass, when measuredHeight is known.
        view.post {
            try {
                var viewHeight = view.measuredHeight

                // Floors the height at 500 before conversion, so a short sheet still peeks at a
                // fixed minimum.
                if (viewHeight < 500) {
                    viewHeight = 500
                }

                // Converts the height, taken as a dp value, into pixels; for example, a measured
                // 300 is raised to 500, which on a density of 2.0 gives a peek height of 1000
                // pixels.
                val px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    viewHeight.toFloat(),
                    requireContext().getResources().getDisplayMetrics()
                )

                // The content sits inside the bottom sheet container, whose CoordinatorLayout
                // params hold the behavior; if the cast fails or the behavior is another type, the
                // peek height stays unchanged and any exception is only printed.
                val parent: View = view.getParent() as View
                val params =
                    parent.layoutParams as CoordinatorLayout.LayoutParams
                val bottomSheetBehavior = params.behavior
                if (bottomSheetBehavior is BottomSheetBehavior<*>) {
                    bottomSheetBehavior.peekHeight = px.toInt()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setEntryInfo() {
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(getString(R.string.title_address_line_one_hint))
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(getString(R.string.title_address_line_two_hint))
    }

    /**
     * Only recolours the button; it stays clickable, which is why the save click handler checks
     * validity again itself.
     */
    internal fun setButtonState(button: Button, enabled: Boolean) {
        button.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (enabled) R.color.mt_accent else R.color.button_disabled
                )
            )
        )
    }

    private fun initObservers() {
        // Collects validity within the fragment's lifecycle scope and suspends while the fragment
        // is below started; collectLatest means only the newest value is applied.
        lifecycleScope.launchWhenStarted {
            residenceDetailsSectionValid.collectLatest {
                setButtonState(viewDataBinding.btnAddAddressDetails, it)
            }
        }
    }

    private fun bindDataToView(address: Address?){
        if(address != null) {
            viewDataBinding.edtTxtAddressLineOne.setText(address.addressLine1)
            viewDataBinding.edtTxtAddressLineTwo.setText(address.addressLine2)
            viewDataBinding.edtTxtAddressPinCode.setText(address.pincode)
            viewDataBinding.txtAddressCity.setText(address.city)
            viewDataBinding.txtAddressState.setText(address.state)
            // A residence type other than these two leaves both radio buttons as the layout sets
            // them.
            when (address.residenceType) {
                "OWNED" -> {
                    viewDataBinding.rbSelfOwned.isChecked = true
                }
                "RENTED" -> {
                    viewDataBinding.rbRented.isChecked = true
                }
            }
        }

        // Null fields, and a null address in add mode, become empty strings, so the validator
        // starts from a model with no null values.
        val residenceDetails = ResidenceDetailsUIModel(
            addressLineOne = address?.addressLine1 ?: "",
            addressLineTwo = address?.addressLine2 ?: "",
            pinCode = address?.pincode ?: "",
            city = address?.city ?: "",
            state = address?.state ?: "",
            residenceType = address?.residenceType ?: ""
        )
        initResidenceDetailsValidator(residenceDetails)
    }

    private fun getDataFromView() : Address{
        var residenceType = ""
        // No checked radio button yields an empty residence type, the same value bindDataToView
        // uses when none is known.
        when(viewDataBinding.rgResidenceType.checkedRadioButtonId){
            R.id.rb_rented -> residenceType = "RENTED"
            R.id.rb_self_owned -> residenceType = "OWNED"
        }

        // Address is built positionally, in the order line one, line two, pin code, city, state,
        // residence type, matching the fields read in bindDataToView.
        val address = Address(
            viewDataBinding.edtTxtAddressLineOne.text.toString(),
            viewDataBinding.edtTxtAddressLineTwo.text.toString(),
            viewDataBinding.edtTxtAddressPinCode.text.toString(),
            viewDataBinding.txtAddressCity.text.toString(),
            viewDataBinding.txtAddressState.text.toString(),
            residenceType
        )

        return address
    }

    private fun initListeners() {
        viewDataBinding.edtTxtAddressPinCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Cancels any lookup for an earlier pin code first, so a slow result for old text
                // cannot overwrite city and state for the current one.
                pinCodeLookupJob?.cancel()
                // An incomplete or invalid pin code clears city and state at once, so values from
                // an earlier pin code are not left showing.
                if(!residenceDetailsUiValidator.isPinCodeValid(s.toString())){
                    viewDataBinding.txtAddressCity.setText("")
                    viewDataBinding.txtAddressState.setText("")
                    return
                }

                pinCodeLookupJob = lifecycleScope.launchWhenStarted {
                    customerProfileViewModel.getAreaForPinCode(s.toString()).collectLatest{
                        // Unsuccessful results are skipped, leaving whatever city and state are
                        // already shown.
                        if(!it.success){
                            return@collectLatest
                        }
                        viewDataBinding.txtAddressCity.setText(it.city)
                        viewDataBinding.txtAddressState.setText(it.state)
                    }
                }
            }
        })

        viewDataBinding.btnAddAddressDetails.setOnClickListener {
            // Both checks must pass: the validator's direct check and the last collected form
            // state.
            if(residenceDetailsUiValidator.isDataValid() && residenceDetailsSectionValid.value){
                val address = getDataFromView()
                // The option is saved first and then marked as the selected address with the
                // "USER_ADDED_OPTION" source, and only then does the sheet close.
                customerProfileViewModel.saveNewAddressOption(address)
                customerProfileViewModel.updateSelectedAddress(address, "USER_ADDED_OPTION")
                dismiss()
            }
        }

        viewDataBinding.btnDismissBottomSheet.setOnClickListener {
            // The host shows the confirmation dialog in response to a view model event; its
            // positive button only closes the dialog so the user keeps editing, while its negative
            // button closes both the dialog and this sheet.
            val onAddressBottomSheetDismissDialogListener = object : AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
                override fun onPositiveButtonClicked(di: DialogInterface?) {
                    di?.dismiss()
                }

                override fun onNegativeButtonClicked(di: DialogInterface?) {
                    di?.dismiss()
                    dismiss()
                }
            }

            val dismissBottomSheetReason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS

            customerProfileViewModel.setEvent(CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(onAddressBottomSheetDismissDialogListener, dismissBottomSheetReason))
        }

        viewDataBinding.btnDeleteAddressOption.setOnClickListener {
            // Deleting follows the same dialog route; on the negative button the selection is
            // cleared only when the argument flag says this address was selected, and saving a
            // null option removes it before both the dialog and the sheet close.
            val onAddressBottomSheetDismissDialogListener = object : AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
                override fun onPositiveButtonClicked(di: DialogInterface?) {
                    di?.dismiss()
                }

                override fun onNegativeButtonClicked(di: DialogInterface?) {
                    // Check if this address was selected.
                    if (arguments?.getBoolean(EXTRA_ADDRESS_SELECTED) == true) {
                        // Unselect the address.
                        customerProfileViewModel.updateSelectedAddress(null, "USER_ADDED_OPTION")
                    }
                    // Delete the address.
                    customerProfileViewModel.saveNewAddressOption(null)
                    di?.dismiss()
                    dismiss()
                }
            }

            val dismissBottomSheetReason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS

            customerProfileViewModel.setEvent(CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(onAddressBottomSheetDismissDialogListener, dismissBottomSheetReason))
        }
    }

    private fun initResidenceDetailsValidator(residenceDetailsUiModel: ResidenceDetailsUIModel) {
        // Built from the binding, the view lifecycle owner and the initial model, so it must be
        // created after inflation; a new call replaces any earlier validator.
        residenceDetailsUiValidator = AddAddressDetailsUIValidator(
            requireContext(),
            ResidenceDetailsFormState(),
            viewLifecycleOwner,
            viewDataBinding,
            residenceDetailsUiModel,
            AddressValidator()
        )
        // Mirrors each form state emitted by the validator into residenceDetailsSectionValid,
        // which drives both the button tint and the save check.
        lifecycleScope.launchWhenStarted {
            residenceDetailsUiValidator.residenceDetailsDataState.collectLatest { formState ->
                residenceDetailsSectionValid.value = formState.isDataValid()
            }
        }
    }
}
