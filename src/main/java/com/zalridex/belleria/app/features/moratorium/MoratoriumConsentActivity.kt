/*
 * Shows a moratorium consent screen whose texts all come from the moratorium section of the app
 * configuration, and records the user's YES or NO answer on the server. onCreate loads that
 * config, then onViewInitialized fills the texts, adds one MoratoriumInfoView per info item and
 * wires the opt-in and opt-out buttons to confirmation dialogs. Confirming a dialog calls
 * submitConfirmation, which posts a MoratoriumConsent through RestService. Only a successful
 * submission sets RESULT_OK and closes the screen, and the back button is blocked with a toast.
 */
package com.zalridex.belleria.app.features.moratorium

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.MoratoriumConfig
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.libs.base.view.interfaces.PermissionsPresenter
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.activity.AppActivity

class MoratoriumConsentActivity : AppActivity(),
        PermissionsPresenter,
        PinLockPresenter {

    /**
     * Created in onViewInitialized and reused by every submission; it is null until then, hence
     * the safe calls.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Must be assigned before onViewInitialized reads it.
     */
    lateinit var config: MoratoriumConfig

    companion object {
        val TAG: String = MoratoriumConsentActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, MoratoriumConsentActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moratorium_consent)
        // The non-null assertion throws if the app configuration is not loaded yet, so it must be
        // in place before this screen opens.
        ConfigurationManager.getInstance().appConfiguration!!.run {
            config = moratoriumConfig
        }
        onViewInitialized()
    }

    private fun onViewInitialized() {
        progressDialog = ViewUtils.getProgressDialog(this, R.string.loading_progress)

        findViewById<TextView>(R.id.txt_moratorium_title).text = config.title
        findViewById<TextView>(R.id.txt_moratorium_title_message).text = config.message
        // Cleared first so the pane holds exactly one view per configured info item.
        findViewById<LinearLayout>(R.id.pane_moratorium_info_items).removeAllViews()
        config.infoItems.forEach { info ->
            findViewById<LinearLayout>(R.id.pane_moratorium_info_items).addView(MoratoriumInfoView(this, info))
        }
        findViewById<TextView>(R.id.txt_moratorium_notes).text = StringUtils.getBulletPoints(config.notes)
        findViewById<TextView>(R.id.txt_moratorium_warning).text = config.warning
        // The string resource takes the additional info message and URL as its two format
        // arguments.
        findViewById<TextView>(R.id.txt_moratorium_additional_info).text = getString(R.string.moratorium_additional_info,
                config.additionalInfo.message,
                config.additionalInfo.url
        )

        // Each dialog is built once here and reused on every button press; its body is the
        // action's notes rendered as HTML bullet points.
        val optInDialog = MTAlertDialogFragment.newInstance(
                config.optInAction.title
                , StringUtils.getBulletPointsAsHtml(config.optInAction.notes)
                , getString(R.string.moratorium_consent_action_positive)
                , getString(R.string.moratorium_consent_action_negative),
                R.drawable.ic_warning_black_24dp)
        optInDialog.setListener(object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
            override fun onConfirm() {
                submitConfirmation(MoratoriumConsent(MoratoriumConsent.Consent.YES))
            }

            // Dismissing submits nothing and leaves the screen as it is.
            override fun onCancel() {
            }
        })

        findViewById<Button>(R.id.btn_moratorium_consent_opt_in).text = config.optInAction.title
        findViewById<Button>(R.id.btn_moratorium_consent_opt_in).setOnClickListener {
            optInDialog.show(supportFragmentManager, TAG)
        }

        val optOutDialog = MTAlertDialogFragment.newInstance(
                config.optOutAction.title
                , StringUtils.getBulletPointsAsHtml(config.optOutAction.notes)
                , getString(R.string.moratorium_consent_action_positive)
                , getString(R.string.moratorium_consent_action_negative),
                R.drawable.ic_check_circle_success_24dp)
        optOutDialog.setListener(object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
            override fun onConfirm() {
                submitConfirmation(MoratoriumConsent(MoratoriumConsent.Consent.NO))
            }

            override fun onCancel() {
            }
        })

        findViewById<Button>(R.id.btn_moratorium_consent_opt_out).text = config.optOutAction.title
        findViewById<Button>(R.id.btn_moratorium_consent_opt_out).setOnClickListener {
            optOutDialog.show(supportFragmentManager, TAG)
        }
    }

    /**
     * The progress dialog stays up for the whole request. On failure it is dismissed and the
     * server's message, or the generic error text, is shown as a toast; the screen stays open so
     * the user can choose again. On success the screen closes with RESULT_OK and no data.
     */
    private fun submitConfirmation(consent: MoratoriumConsent) {
        progressDialog?.show()

        RestService(this).submitMoratoriumConsent(consent, object : DomainCallback {
            override fun onFailure(errors: DomainErrors?) {
                progressDialog?.dismiss()
                val errorMessage = WebServiceResponse.getErrorMessage(errors, getString(R.string.error_generic))
                ViewUtils.showErrorToast(this@MoratoriumConsentActivity, errorMessage)
            }

            override fun onSuccess(model: DomainModel?) {
                progressDialog?.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            }

        })
    }

    override fun onBackPressed() {
        // Never calls super, so back never closes the screen; only a successful submission does.
        return ViewUtils.showErrorToast(this, R.string.moratorium_consent_back_prompt)
    }

    override fun onResume() {
        super.onResume()
        // Slides the screen up from the bottom each time it resumes.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    override fun onPause() {
        super.onPause()
        // Slides it out toward the bottom when it pauses.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
    }
}
