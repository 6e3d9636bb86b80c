/*
 * Shows a bottom sheet form to add, edit or delete a work address and passes the result to the
 * activity-scoped CustomerProfileViewModel. The opening arguments pick add or edit mode and may
 * carry an Address to prefill. onCreateView fills the fields and builds the validator, and
 * onViewCreated then attaches observers and listeners that depend on both. The validator's state
 * stream feeds workDetailsSectionValid, which tints the save button, while pin code edits start a
 * lookup that fills city and state. Closing or deleting first raises a confirmation dialog through
 * a view model event, and every dismissal resets that event to Idle.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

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
import com.belleria.validator.customerprofile.AddressValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentAddWorkAddressBottomSheetBinding
import com.zalridex.belleria.app.features.qual.customerprofile.AddressBottomSheetDismissConfirmationDialogFragment
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddWorkAddressBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so the address update and dialog events reach the same view
     * model instance that other screens of that activity use.
     */
    private val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()


    /**
     * Assigned in bindDataToView during onCreateView, so it already exists when the text watcher
     * and click listeners that call it are attached in onViewCreated.
     */
    private lateinit var workAddressUiValidator: WorkAddressDetailsUIValidator
    /**
     * Holds the running pin code lookup so that the next edit can cancel it before starting
     * another.
     */
    private var pinCodeLookupJob: Job? = null

    /**
     * Mirrors the validator's latest isDataValid result; it starts false, so the save button is
     * tinted as disabled until the validator emits.
     */
    private val workDetailsSectionValid = MutableStateFlow(false)
    lateinit var viewDataBinding: FragmentAddWorkAddressBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme is set here because it has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BelleRia_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_work_address_bottom_sheet,
            container,
            false
        )

        // A missing argument bundle or reason falls back to add mode.
        val reason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS
        setTitle(reason)
        setDismissBtn(reason)
        // Null when no address was passed, in which case the fields stay empty and the validator
        // receives null.
        val address: Address? = arguments?.getParcelable(EXTRA_ADDRESS_MODEL)
        bindDataToView(address)

        // Lets binding expressions in the layout observe lifecycle-aware data for as long as this
        // fragment is active.
        viewDataBinding.lifecycleOwner = this

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs after onCreateView, so the binding and the validator that these steps use already
        // exist.
        initObservers()
        initListeners()
        setEntryInfo()

        setPeekHeight(view)
    }

    private fun bindDataToView(address: Address?) {

        // The fields are filled before initListeners attaches the pin code watcher, so a prefilled
        // pin code does not start a lookup.
        if (address != null) {
            viewDataBinding.edtTxtAddressLineOne.setText(address.addressLine1)
            viewDataBinding.edtTxtAddressLineTwo.setText(address.addressLine2)
            viewDataBinding.edtTxtAddressPinCode.setText(address.pincode)
            viewDataBinding.txtAddressCity.setText(address.city)
            viewDataBinding.txtAddressState.setText(address.state)
        }

        // Called for a null address as well, so the lateinit validator is assigned in both add and
        // edit mode.
        initWorkAddressValidator(address)
    }

    /**
     * Fields are passed positionally in the same order bindDataToView reads them: line one, line
     * two, pin code, city, state. City and state hold whatever the last lookup or prefill wrote.
     */
    private fun getDataFromView(): Address {

        return Address(
            viewDataBinding.edtTxtAddressLineOne.text.toString(),
            viewDataBinding.edtTxtAddressLineTwo.text.toString(),
            viewDataBinding.edtTxtAddressPinCode.text.toString(),
            viewDataBinding.txtAddressCity.text.toString(),
            viewDataBinding.txtAddressState.text.toString()
        )
    }

    private fun initListeners() {

        viewDataBinding.apply {
            edtTxtAddressPinCode.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // A valid pin code starts a lookup and fills city and state only on
                        // success. Each edit cancels the previous lookup. Any invalid pin
                        // code clears both fields at once.
                        pinCodeLookupJob?.cancel()
                        if (workAddressUiValidator.isPinCodeValid(s.toString())) {
                            // Launched in the fragment's lifecycleScope, so it ends either when
                            // the next edit cancels it or when the fragment is destroyed.
                            pinCodeLookupJob = lifecycleScope.launch {

                                // A result without success leaves city and state unchanged. For
                                // example, after a successful lookup, a second valid pin code
                                // whose lookup fails keeps the first lookup's city and state.
                                customerProfileViewModel.getAreaForPinCode(s.toString())
                                    .collectLatest { pinCodeDetailsResponseResult ->
                                        if (pinCodeDetailsResponseResult.success) {

                                            txtAddressCity.setText(
                                                pinCodeDetailsResponseResult.city
                                            )
                                            txtAddressState.setText(
                                                pinCodeDetailsResponseResult.state
                                            )
                                        }
                                    }
                            }
                        } else {
                            txtAddressCity.setText("")
                            txtAddressState.setText("")
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
            )

            btnAddAddressDetails.setOnClickListener {
                // Both checks must pass: the validator's direct check and the last streamed state.
                // The button tint does not block clicks, so this is what stops invalid saves.
                if (workAddressUiValidator.isDataValid() && workDetailsSectionValid.value) {
                    val address: Address = getDataFromView()

                    // The sheet's dismiss that follows triggers onDismiss, which resets the view
                    // model event to Idle.
                    customerProfileViewModel.updateWorkAddress(address)

                    dismiss()
                }
            }

            btnDismissBottomSheet.setOnClickListener {
                // Positive only closes the confirmation dialog and keeps the form open; negative
                // closes both the dialog and this sheet without saving.
                val listener: AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener =
                    object :
                        AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
                        override fun onPositiveButtonClicked(dialogInterface: DialogInterface?) {
                            dialogInterface?.dismiss()
                        }

                        override fun onNegativeButtonClicked(dialogInterface: DialogInterface?) {
                            dialogInterface?.dismiss()
                            dismiss()
                        }
                    }

                val reason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS

                // The confirmation dialog is shown through a view model event and not directly,
                // carrying this listener and the current mode.
                customerProfileViewModel.setEvent(
                    CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(
                        listener,
                        reason
                    )
                )
            }

            btnDeleteAddressOption.setOnClickListener {

                val listener: AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener =
                    object :
                        AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
                        override fun onPositiveButtonClicked(dialogInterface: DialogInterface?) {
                            dialogInterface?.dismiss()
                        }

                        // Deleting clears the stored work address by passing null, then closes the
                        // dialog and the sheet.
                        override fun onNegativeButtonClicked(dialogInterface: DialogInterface?) {

                            customerProfileViewModel.updateWorkAddress(null)

                            dialogInterface?.dismiss()
                            dismiss()
                        }
                    }

                val reason = arguments?.getString("EXTRA_REASON") ?: REASON_ADD_ADDRESS

                customerProfileViewModel.setEvent(
                    CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog(
                        listener,
                        reason
                    )
                )
            }
        }
    }

    private fun initObservers() {

        lifecycleScope.launch {
            // collectLatest on the StateFlow receives the current value first, so the button is
            // tinted as soon as this starts.
            workDetailsSectionValid.collectLatest { isDataValid ->
                viewDataBinding.btnAddAddressDetails.setButtonState(isDataValid)
            }
        }
    }

    private fun initWorkAddressValidator(address: Address?) {

        // The validator receives the binding and the original address, and exposes the form state
        // that the collector below reduces to one boolean.
        workAddressUiValidator = WorkAddressDetailsUIValidator(
            requireContext(),
            WorkAddressFormState(),
            viewLifecycleOwner,
            viewDataBinding,
            address,
            AddressValidator()
        )

        lifecycleScope.launch {
            workAddressUiValidator.workAddressDataState.collectLatest { workAddressDataState ->
                workDetailsSectionValid.value = workAddressDataState.isDataValid()
            }
        }
    }

    /**
     * Only the tint changes; the button's enabled state is left as it is.
     */
    private fun Button.setButtonState(isEnabled: Boolean) {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (isEnabled) R.color.mt_accent else R.color.button_disabled
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether from save, delete, confirmation or the user closing
        // the sheet, so the view model never stays on the dialog event.
        customerProfileViewModel.setEvent(CustomerProfileContract.Event.Idle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setEntryInfo() {
        viewDataBinding.formFieldAddressLineOne.setEntryInfo(getString(R.string.title_address_line_one_hint))
        viewDataBinding.formFieldAddressLineTwo.setEntryInfo(getString(R.string.title_address_line_two_hint))
    }

    private fun setDismissBtn(reason: String) {
        // A reason matching neither constant leaves both buttons with their layout visibility.
        if (reason == REASON_ADD_ADDRESS) {
            viewDataBinding.btnDismissBottomSheet.visibility = View.VISIBLE
            viewDataBinding.btnDeleteAddressOption.visibility = View.GONE
        } else if (reason == REASON_EDIT_ADDRESS) {
            viewDataBinding.btnDismissBottomSheet.visibility = View.GONE
            viewDataBinding.btnDeleteAddressOption.visibility = View.VISIBLE
        }
    }

    private fun setTitle(reason: String) {
        viewDataBinding.txtAddAddressTitle.apply {
            if (reason == REASON_ADD_ADDRESS) {
                text = getString(R.string.txt_add_office_address_title)
            } else if (reason == REASON_EDIT_ADDRESS) {
                text = getString(R.string.txt_edit_office_address_title)
            }
        }
    }

    private fun setPeekHeight(view: View) {
        // Posting waits until the view has been laid out, so measuredHeight holds a real value.
        view.post {
            try {
                // At least 500dp, converted to pixels
                val minHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    500f,
                    requireContext().resources.displayMetrics
                ).toInt()
                // Example at density 2.0: the minimum is 1000 px, so a measured 800 px gives a
                // peek of 1000 and a measured 1400 px gives 1400.
                val height = if (view.measuredHeight < minHeight) minHeight
                else view.measuredHeight
                // The sheet's parent container holds the BottomSheetBehavior in its
                // CoordinatorLayout params; a failed cast lands in the catch below.
                val behavior = ((view.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
                if (behavior != null && behavior is BottomSheetBehavior<*>) {
                    behavior.peekHeight = height
                }
            } catch (e: Exception) {
                // Any failure leaves the default peek height and only logs the stack trace.
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * Arguments key for the Address that prefills the form in edit mode.
         */
        const val EXTRA_ADDRESS_MODEL = "EXTRA_ADDRESS_MODEL"
        const val REASON_ADD_ADDRESS = "REASON_ADD_ADDRESS"
        const val REASON_EDIT_ADDRESS = "REASON_EDIT_ADDRESS"

        @JvmStatic
        fun newInstance(args: Bundle?): AddWorkAddressBottomSheetFragment =
            AddWorkAddressBottomSheetFragment().apply {
                arguments = args
            }
    }
}
