/*
 * Shows RBL repayment regulation messages that both include the RBL live date, and makes the
 * contact email view open an email chooser. onCreateView inflates the layout through data binding.
 * onViewCreated then reads the date from the app configuration and fills both texts. The fixed
 * fallback date is used only when no configuration object is available.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalridex.common.framework.fragment.AppBaseFragment
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentRepaymentRegulationsBinding
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration
import com.zalridex.belleria.app.utils.AppUtils
import kotlin.jvm.JvmStatic

class RepaymentRegulationsFragment : AppBaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: FragmentRepaymentRegulationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_repayment_regulations,
            container,
            false
        )
        // Lets the binding observe LiveData against this fragment's lifecycle.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appConfiguration: AppConfiguration? = ConfigurationManager.getInstance().appConfiguration
        // With a configuration present, rblLiveDate is used as is, even when it is null; the fixed
        // date applies only when appConfiguration itself is null.
        val date: String? = if (appConfiguration != null) appConfiguration.rblLiveDate else "30th July 2022"
        viewDataBinding.rblContactEmail.setOnClickListener {
            // Opens an email chooser through AppUtils, passing the card-services contact string
            // resource.
            AppUtils.startEmailChooserActivity(requireContext(), "", getString(R.string.rbl_card_services_contact))
        }
        // The same date is inserted into both the compliance message and the repayment-history
        // message.
        viewDataBinding.rbiComplianceTxt.text = getString(R.string.rbi_regulations_message, date)
        viewDataBinding.repaymentHistoryTxt.text = getString(R.string.repayment_not_available_message, date)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): RepaymentRegulationsFragment {
            return RepaymentRegulationsFragment()
        }
    }
}
