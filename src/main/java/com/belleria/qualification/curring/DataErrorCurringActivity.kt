/*
 * Hosts a data-curing screen that reads a source, a reason and a curing error type from its
 * launching intent, then shows DataCurringFragment when that type is an invalid PAN or customer
 * name. Two coroutines collect DataErrorCurringViewModel flows. UI state routes server validation
 * errors to UniversalQualificationErrorHandler, shows generic errors as a toast, and returns
 * RESULT_OK once curing data is saved. Effects launch the FAQ screen through the injected
 * QualificationActionListener. The help button feeds that loop by sending a NavigateToHelp event
 * with the toolbar title.
 */
package com.belleria.qualification.curring

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.belleria.models.customerdata.DataErrorType
import com.belleria.qualification.R
import com.belleria.qualification.curring.pan.DataCurringFragment
import com.belleria.qualification.curring.state.CurringContract
import com.belleria.qualification.databinding.ActivityDataErrorCurringBinding
import com.belleria.qualification.di.QualificationActionListener
import com.belleria.qualification.domain.UniversalQualificationErrorHandler
import com.belleria.supplements.keyboard.FluidContentResizer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DataErrorCurringActivity : Hilt_DataErrorCurringActivity() {

    private val dataErrorCurringViewModel: DataErrorCurringViewModel by viewModels()
    private lateinit var viewBinding: ActivityDataErrorCurringBinding

    /**
     * These are assigned only in parseIntentData, and only when the intent carries extras. Reading
     * one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var source: String
    private lateinit var reason: String
    private lateinit var curringReason: String

    @Inject
    lateinit var qualificationActionListener: QualificationActionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDataErrorCurringBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@DataErrorCurringActivity
        }
        setContentView(viewBinding.root)
        FluidContentResizer.listen(this)
        // This must run before showCurringDetails, which reads curringReason on the next lines.
        parseIntentData()
        addListeners()
        initObservers()
        showCurringDetails(curringReason)
    }


    private fun addListeners() {
        viewBinding.apply {
            btnBack.setOnClickListener {
                onBackPressed()
            }

            btnHelp.setOnClickListener {
                // The title sent with the help event is whatever the toolbar shows at click time.
                // On curing screens that is the eligibility title set in
                // showCustomerCurringDetails.
                val title = viewBinding.toolbarTitle.text.toString()
                dataErrorCurringViewModel.setEvent(CurringContract.Event.NavigateToHelp(title))
            }
        }
    }


    private fun initObservers() {
        lifecycleScope.launch {
            dataErrorCurringViewModel.uiState.collect { currentState ->
                when (val state = currentState.uiState) {

                    // Idle and loading states need no UI change here. Keeping them listed keeps
                    // the when exhaustive over the state type.
                    CurringContract.CurringUiState.Idle,
                    CurringContract.CurringUiState.LoadingView -> {
                        //Do nothing
                    }

                    is CurringContract.CurringUiState.HandleServerValidationError -> {
                        // A new handler is built for each emission. The activity's lifecycleScope
                        // is passed in so any work it starts ends with this screen.
                        UniversalQualificationErrorHandler().handleServerValidationError(
                            this@DataErrorCurringActivity,
                            state.source,
                            lifecycleScope,
                            state.serverValidationError
                        )
                    }

                    is CurringContract.CurringUiState.ShowGenericErrorMessage -> {
                        Toast.makeText(
                            this@DataErrorCurringActivity, getString(state.errorMessage),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // A successful save ends the screen by handing the result back to the caller.
                    CurringContract.CurringUiState.OnCurringDataSaved -> {
                        sendResultBackToCaller()
                    }
                }
            }
        }

        lifecycleScope.launch {
            dataErrorCurringViewModel.effect.collect { effect ->
                when (effect) {

                    CurringContract.Effect.LoadingEffect -> {
                        //Do nothing
                    }

                    is CurringContract.Effect.NavigateToHelpScreen -> {
                        showFaqHelpActivity()
                    }

                }
            }
        }
    }

    private fun parseIntentData() {
        val extras = intent.extras
        if (extras != null) {
            // A missing key yields the given default, so each field still gets a value whenever
            // extras exist.
            source = extras.getString("EXTRA_SOURCE", "")
            reason = extras.getString("EXTRA_REASON", "")
            curringReason = extras.getString("CURING_ERROR_TYPE", "")
        }
    }

    /**
     * The three values received at launch are echoed back unchanged, so the caller can tell which
     * curing request finished.
     */
    fun sendResultBackToCaller() {
        val intent = Intent()
        intent.putExtras(
            bundleOf(
                "EXTRA_REASON" to reason,
                "EXTRA_SOURCE" to source,
                "CURING_ERROR_TYPE" to curringReason
            )
        )
        setResult(Activity.RESULT_OK, intent)
        finish()

    }


    private fun showCurringDetails(errorType: String) {
        // The match is against enum constant names, so a value outside these two constants shows
        // no fragment and leaves the toolbar title unchanged.
        when (errorType) {
            DataErrorType.INVALID_PAN.name -> {
                showCustomerCurringDetails(errorType)
            }

            DataErrorType.INVALID_CUSTOMER_NAME.name -> {
                showCustomerCurringDetails(errorType)
            }
        }
    }

    private fun showCustomerCurringDetails(errorType: String) {
        viewBinding.toolbarTitle.text = getString(R.string.title_check_eligibility)
        val bundle = Bundle()
        bundle.putString("CURING_ERROR_TYPE", errorType)
        val fragmentManager: FragmentManager = supportFragmentManager
        // If the container already holds a fragment, for example one restored after recreation,
        // the method returns early. This avoids replacing it with a fresh instance.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Passing the class and the argument bundle lets the FragmentManager create the fragment
        // itself, with the error type as its argument. No tag is set.
        fragmentTransaction.replace(
            R.id.fragment_container,
            DataCurringFragment::class.java,
            bundle,
            null
        )
        fragmentTransaction.commit()
    }


    fun showFaqHelpActivity() {
        qualificationActionListener.launchFAQ(this)
    }


}
