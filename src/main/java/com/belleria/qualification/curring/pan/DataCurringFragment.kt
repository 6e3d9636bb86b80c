/*
 * Shows a form for correcting full name, date of birth and PAN after a data error, and sends the
 * corrected values through an activity-scoped view model. When the view is created it builds the
 * form-state helper, starts observers, wires clicks and sets the intro text from the error reason
 * read in onCreate. Each uiModel emission fills the fields, rebuilds the validator from that model
 * and restarts the collector that enables or disables the submit button. Submitting is blocked
 * until a validator exists and reports no errors, and a loading state swaps the button for a
 * progress indicator.
 */
package com.belleria.qualification.curring.pan

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerdata.DataErrorType
import com.belleria.models.qualification.PreferredLineType
import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.qualification.R
import com.belleria.qualification.common.FormFieldState
import com.belleria.qualification.curring.DataErrorCurringViewModel
import com.belleria.qualification.curring.state.CurringContract
import com.belleria.qualification.databinding.FragmentDataCurringBinding
import com.belleria.qualification.eligibility.DatePickerHelper
import com.belleria.supplements.helper.DateFormatter
import com.belleria.uicomponent.helper.KeyboardUtils
import com.belleria.validator.eligibility.IdentityValidator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Job
import timber.log.Timber

@AndroidEntryPoint
class DataCurringFragment : Hilt_DataCurringFragment() {

    lateinit var viewDataBinding: FragmentDataCurringBinding
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its state.
     */
    private val curringViewModel: DataErrorCurringViewModel by activityViewModels()
    private lateinit var formStateListener: CuringFormStateListener

    /**
     * Keeps the last picked date of birth between dialog openings and is passed to the picker
     * helper each time.
     */
    private val dobCalendar: Calendar = Calendar.getInstance()
    /**
     * Created only when the first uiModel arrives, which is why the submit and date callbacks
     * check isInitialized first.
     */
    private lateinit var uiValidatorOnFields: CurringValidatorOnFields
    /**
     * Held so each new uiModel cancels the previous collector; otherwise collectors for older
     * validators would also toggle the button.
     */
    private var errorObserverJob: Job? = null
    /**
     * Set from the CURING_ERROR_TYPE argument and compared with DataErrorType names to choose the
     * intro text.
     */
    private var reason: String = ""
    private var lineType: String = PreferredLineType.CASH_LINE.name


    private fun initObservers() {
        // The LiveData observer is registered only once the view lifecycle reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            curringViewModel.uiModel.observe(viewLifecycleOwner) { dataCurringUIModel ->
                displayFormData(dataCurringUIModel)
                initiateValidatorWith(dataCurringUIModel)
                // Must run after initiateValidatorWith, because it collects from the validator
                // built there.
                startErrorObserver()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            curringViewModel.uiState.collect { viewState ->
                if (viewState.uiState == CurringContract.CurringUiState.LoadingView) {
                    viewDataBinding.btnSubmitCurringData.visibility = View.GONE
                    viewDataBinding.progressCheckingCurring.visibility = View.VISIBLE
                } else {
                    viewDataBinding.btnSubmitCurringData.visibility = View.VISIBLE
                    viewDataBinding.progressCheckingCurring.visibility = View.GONE
                }
            }
        }
    }

    private fun initiateValidatorWith(dataCurringUIModel: DataCurringUiModel?) {
        uiValidatorOnFields = CurringValidatorOnFields(
            requireContext(),
            formStateListener,
            viewLifecycleOwner,
            viewDataBinding,
            dataCurringUIModel,
            IdentityValidator()
        )
    }

    private fun setClickListeners() {
        viewDataBinding.root.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
        }

        viewDataBinding.curringForm.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
            formStateListener.clearFocusAndHideKeyBoard()
        }

        // Clears focus from the text fields, marks the date field as focused, then opens the
        // picker; the set listener returns it to Normal and the cancel listener clears its
        // selection.
        viewDataBinding.dobEditText.setOnClickListener {
            formStateListener.clearFocusAndHideKeyBoard()
            formStateListener.setFormState(
                viewDataBinding.dobFieldIcon,
                viewDataBinding.dobView,
                FormFieldState.IconState.Focused
            )
            DatePickerHelper.showDatePickerDialog(
                requireContext(),
                dobCalendar,
                dateSetListener,
                dateCancelListener
            )
        }

        viewDataBinding.btnSubmitCurringData.setOnClickListener {
            // Taps before any uiModel has arrived do nothing.
            if (!::uiValidatorOnFields.isInitialized) return@setOnClickListener
            // A null result sends nothing; false means no validation errors, and only then is a
            // freshly read model submitted.
            uiValidatorOnFields.checkIfFieldsHasValidationErrors(getDataFromView())?.let {
                Timber.d("checkIfFieldsHasValidationErrors:$it")
                if (!it) {
                    curringViewModel.setEvent(CurringContract.Event.SubmitCurringData(getDataFromView()))
                }
            }
        }
    }


    /**
     * DatePickerDialog and Calendar both use zero-based months, so picking March gives month 2,
     * which is stored as is and passed unchanged to DateFormatter.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            dobCalendar.set(Calendar.YEAR, year)
            dobCalendar.set(Calendar.MONTH, month)
            dobCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val formattedDate = DateFormatter.getFormattedDate(
                year = year,
                month = month,
                dayOfMonth = dayOfMonth
            )
            viewDataBinding.dobEditText.setText(
                formattedDate
            )
            // The validator receives the formatted date directly; this is skipped if no model has
            // arrived yet.
            if (::uiValidatorOnFields.isInitialized) uiValidatorOnFields.setDOBValue(formattedDate)
            formStateListener.setFormState(
                viewDataBinding.dobFieldIcon,
                viewDataBinding.dobView,
                FormFieldState.IconState.Normal
            )
            viewDataBinding.dobForm.hideErrorText()
        }

    /**
     * Only the selection flags are reset; the field keeps any date already chosen.
     */
    private val dateCancelListener = DialogInterface.OnCancelListener {
        viewDataBinding.dobView.isSelected = false
        viewDataBinding.dobFieldIcon.isSelected = false
    }


    private fun setInitialData() {
        // Any other reason, including the empty default, leaves the intro text from the layout.
        if (reason == DataErrorType.INVALID_PAN.name) {
            viewDataBinding.formIntroText.text =
                getString(R.string.submit_error_invalid_pan_user_error)
        } else if (reason == DataErrorType.INVALID_CUSTOMER_NAME.name) {
            viewDataBinding.formIntroText.text =
                getString(R.string.submit_error_invalid_name_user_error)
        }
        // Starts enabled; once the validator flow is collected, its values decide the enabled
        // state.
        viewDataBinding.btnSubmitCurringData.isEnabled = true
        // TYPE_NULL keeps the soft keyboard from opening, so the date can only be entered through
        // the picker.
        viewDataBinding.dobEditText.inputType = InputType.TYPE_NULL
    }

    private fun startErrorObserver(

    ) {
        errorObserverJob?.cancel()
        errorObserverJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiValidatorOnFields.getCurringDataIsValid()
                .collect {
                    Timber.d("Curring Button isEnabled:$it")
                    viewDataBinding.btnSubmitCurringData.isEnabled = it
                }
        }
    }

    /**
     * Reads the current text of each field, so empty fields yield empty strings.
     */
    override fun getDataFromView(): DataCurringUiModel {
        return with(viewDataBinding) {
            DataCurringUiModel(
                fullNameEditText.text.toString(),
                dobEditText.text.toString(),
                panEditText.text.toString()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only asks the view model to load PAN details and returns an empty model; the loaded data
     * reaches the form through the uiModel observer.
     */
    override fun getSavedFormData(): DataCurringUiModel {
        curringViewModel.setEvent(CurringContract.Event.GetPanDetailsUiModel)
        return DataCurringUiModel()
    }

    override fun saveFormData(model: DataCurringUiModel) {

    }

    /**
     * A null model leaves the current field contents untouched.
     */
    override fun displayFormData(model: DataCurringUiModel?) {
        model?.let { uiModel ->
            with(viewDataBinding) {
                fullNameEditText.setText(uiModel.fullName)
                dobEditText.setText(uiModel.dob)
                panEditText.setText(uiModel.panNumber)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            lineType = it.getString("EXTRA_LINE_TYPE", PreferredLineType.CASH_LINE.name)
            reason = it.getString("CURING_ERROR_TYPE", "")
            Timber.d("lineType:$lineType reason:$reason")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_data_curring,
            container,
            false
        )
        viewDataBinding = FragmentDataCurringBinding.bind(view).apply {
            setLifecycleOwner(this@DataCurringFragment)
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before the click listeners run and before any uiModel emission, since the
        // validator is built with it.
        formStateListener = CuringFormStateListener(requireContext(), viewDataBinding)
        initObservers()
        setClickListeners()
        setInitialData()
    }

    companion object {
        val TAG: String = DataCurringFragment::class.java.simpleName

        fun newInstance(): DataCurringFragment {
            return DataCurringFragment()
        }
    }
}
