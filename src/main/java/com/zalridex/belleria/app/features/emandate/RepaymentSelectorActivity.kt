/*
 * Lets the user choose between e-mandate and UPI autopay for repayment. createIntent passes a
 * string of supported mandate types. onCreate reads that string and sets up the toolbar, then
 * initUi shows a container for each keyword found and addListeners wires the buttons. Either
 * button opens a confirmation dialog with its own instructions. Continuing launches
 * FlutterPluginActivity at the e-mandate route with request code 32. A RESULT_OK for that request
 * is passed on to this activity's caller, and this activity then finishes.
 */
package com.zalridex.belleria.app.features.emandate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.ActivityRepaymentSelectorBinding
import com.zalridex.belleria.app.features.emandate.model.EmandateProvider
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment

class RepaymentSelectorActivity : AppCompatActivity() {

    private val TAG = RepaymentSelectorActivity::class.java.simpleName

    private lateinit var viewBinding: ActivityRepaymentSelectorBinding
    /**
     * Assigned in onCreate before initUi reads it; the empty-string fallback means no container is
     * made visible.
     */
    private lateinit var supportedMandate: String

    companion object {
        const val SUPPORTED_MANDATE_LIST = "SUPPORTED_MANDATE_LIST"
        const val EMANDATE = "emandate"
        const val UPI = "upi"

        @JvmStatic
        fun createIntent(context: Context, supportedNach: String): Intent {
            val intent = Intent(context, RepaymentSelectorActivity::class.java)
            intent.putExtra(SUPPORTED_MANDATE_LIST, supportedNach)
            return intent
        }
    }

    private fun addListeners() {
        viewBinding.btnEmandate.setOnClickListener {
            showMandateInstructions(R.string.emandate_steps_title, R.string.emandate_steps, "E_MANDATE")
        }
        viewBinding.btnUpiAutopay.setOnClickListener {
            showMandateInstructions(
                R.string.upi_autopay_steps_title,
                R.string.upi_autopay_steps,
                "UPI"
            )
        }
    }

    private fun initUi() {
        // The bank name and masked account number are formatted into the title string, and the
        // result is parsed as HTML so markup in the resource renders as styling.
        val lockedBankInfo = MTApplication.getInstance().preferences.lockedBankInfo
        viewBinding.tvSetupTitle.text = Html.fromHtml(
            getString(
                R.string.repayment_setup_title,
                lockedBankInfo.bankName,
                lockedBankInfo.maskedAccountNumber
            )
        )
        // The "or" separator appears only when both keywords are present. With just one keyword,
        // only that container is made visible.
        if (supportedMandate.contains(EMANDATE) && supportedMandate.contains(UPI)) {
            viewBinding.containerEmandate.visibility = View.VISIBLE
            viewBinding.containerUpiAutopay.visibility = View.VISIBLE
            viewBinding.tvOr.visibility = View.VISIBLE
        } else {
            if (supportedMandate.contains(EMANDATE)) {
                viewBinding.containerEmandate.visibility = View.VISIBLE
            }
            if (supportedMandate.contains(UPI)) {
                viewBinding.containerUpiAutopay.visibility = View.VISIBLE
            }
        }
    }

    private fun showMandateInstructions(title: Int, message: Int, @EmandateProvider.RepaymentType type: String) {
        // Only confirming does anything here; onCancel is empty, so cancelling leaves the user on
        // this screen.
        val listener = object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
            override fun onConfirm() {
                val intent = FlutterPluginActivity.createIntent(this@RepaymentSelectorActivity, Route.EmandateRoute)
                // Request code 32 must match the check in onActivityResult, or the result is
                // ignored.
                startActivityForResult(intent, 32)
            }

            override fun onCancel() {}
        }
        MTAlertDialogFragment.show(
            supportFragmentManager,
            getString(title),
            getString(message),
            getString(R.string.action_continue),
            getString(R.string.cancel),
            0,
            listener
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result, or any other request code, keeps this screen open so the
        // user can pick again.
        if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            // Returns this activity's own launch intent as the result data, so the caller gets
            // back the extras it sent.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRepaymentSelectorBinding.inflate(layoutInflater).apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update with this
            // activity's lifecycle.
            lifecycleOwner = this@RepaymentSelectorActivity
        }
        setContentView(viewBinding.root)
        // Must be read before initUi, which depends on it.
        supportedMandate = intent.getStringExtra(SUPPORTED_MANDATE_LIST) ?: ""
        setSupportActionBar(viewBinding.toolbarRepaymentSelector)
        supportActionBar?.run {
            title = resources.getString(R.string.auto_repayment_title)
            setDisplayHomeAsUpEnabled(true)
        }
        initUi()
        addListeners()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
