/*
 * Shows a list of product features from the app configuration, chosen by the "FLOW_TYPE" argument,
 * with a title and a proceed button. onCreate reads the flow type and picks either the UPI list or
 * the pay-later list. onViewCreated runs after onCreate in the fragment lifecycle; it styles the
 * title for that flow and passes the chosen list to the benefits view. In the BNPL flow, the
 * proceed button records pay-later consent on the server before asking the host to choose a SIM;
 * in every other flow it asks for that step straight away.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.cupi.view.UpiBenefitsView
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

/**
 * Fragment to display upi benefits
 *
 */
class UpiBenefitsItemFragment : MTPageItemFragment<DomainModel>() {
    /**
     * View Element
     */
    private var upiBenefitsList: UpiBenefitsView? = null
    private var upiTitleTxt: TextView? = null
    private var upiProceedBtn: Button? = null
    /**
     * Variables
     */
    private var upiBenefits: List<ProductFeature>? = null
    /**
     * Set once in onCreate from the arguments. Only "ACTIVATION" and "BNPL" change the title, list
     * and button behaviour; null or any other value leaves the list null.
     */
    private var flowType: String? = null

    companion object {
        @JvmStatic
        fun newInstance() = UpiBenefitsItemFragment()

        /**
         * Callers pass the flow type under the "FLOW_TYPE" key in this bundle. The no-argument
         * newInstance leaves arguments null, so neither feature list is chosen.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): UpiBenefitsItemFragment {
            val fragment = UpiBenefitsItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flowType = arguments?.getString("FLOW_TYPE")
        val appConfig = ConfigurationManager.getInstance().appConfiguration
        // If there is no configuration or no UPI section, upiBenefits stays null and the benefits
        // view later receives null.
        if (appConfig != null && appConfig.upiConfig != null) {
            if ("ACTIVATION" == flowType) {
                upiBenefits = appConfig.upiConfig.upiBenefits
            } else if ("BNPL" == flowType) {
                upiBenefits = appConfig.upiConfig.bnplBenefits
            }
        }
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_upi_benefits, container, false)
        upiBenefitsList = rootView.findViewById(R.id.upi_benefits_list)
        upiProceedBtn = rootView.findViewById(R.id.btn_proceed_upi_setup)
        upiTitleTxt = rootView.findViewById(R.id.title_txt)
        return rootView
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ("ACTIVATION" == flowType) {
            val spannable: Spannable = SpannableString(getString(R.string.cupi_benefits))
            // Colours only the first character (span from index 0 to 1) with the accent colour.
            // The exclusive-exclusive flag keeps text inserted at either edge uncoloured.
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.mt_accent)), 0,
                    1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            upiTitleTxt?.text = spannable
        } else if ("BNPL" == flowType) {
            upiTitleTxt?.text = "How it works?"
            upiTitleTxt?.typeface = Typeface.DEFAULT_BOLD
            upiTitleTxt?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            // Only the BNPL flow draws connector lines between items, using the fixed colour set
            // on the next line.
            upiBenefitsList?.showConnectorLines(true)
            upiBenefitsList?.setConnectorColor("#D2D3D5")
        }
        upiBenefitsList?.setBenefitItemsList(upiBenefits)
        upiProceedBtn?.setOnClickListener {
            if ("BNPL" == flowType) {
                /* Notify consent */
                val model = MTApplication.getInstance().preferences.payLaterModel
                model.consent = "INTERESTED"
                val service = RestService(activity)
                service.submitPayLaterConsent(model, object : DomainCallback {
                    override fun onSuccess(domainModel: DomainModel) {
                        actionable.doAction("ACTION_CHOOSE_SIM", null, null)
                    }

                    override fun onFailure(domainErrors: DomainErrors) {
                        // context is null once the fragment is detached, so a late failure shows
                        // no toast and the user stays on this screen.
                        context?.let {
                            Toast.makeText(it, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            } else {
                actionable.doAction("ACTION_CHOOSE_SIM", null, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
