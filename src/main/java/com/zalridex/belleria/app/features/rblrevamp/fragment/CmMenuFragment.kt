/*
 * Builds and serves the side navigation menu for the credit management dashboard. onCreateView
 * inflates the layout, adds a profile header and wires the item listener. prepareNavigationView
 * then sets each menu item's visibility from the app mode, partner bank, stored preferences and
 * remote configuration. It runs again on every onResume so that changed settings show up. Taps go
 * through handleNavigationItem, which maps each item id to a Flutter route, an in-app or external
 * web page, a native activity or a reapply bottom sheet.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.belleria.models.qualification.PreferredLineType
import com.belleria.repository.di.RepositoryModuleAppDependencies
import com.belleria.repository.picasso.PicassoUseCase
import com.belleria.repository.session.UserManager
import com.belleria.support.domain.FaqInit
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.cards.BelleRiaCard
import com.zalridex.belleria.app.features.esign.ESignActivity
import com.zalridex.belleria.app.features.foreclosure.activity.ForeclosureFlowPageActivity
import com.zalridex.belleria.app.features.insurance.InsuranceActivity
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFIntentProductBottomSheet
import com.zalridex.belleria.app.features.postaip.view.PostAipNavHeaderView
import com.zalridex.belleria.app.features.webview.WebViewActivity
import com.zalridex.belleria.app.flutter.FAQManager
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.game.GamePageActivity
import com.zalridex.belleria.app.legacy.ProductSelectionBottomSheet
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ForeclosureConfig
import com.zalridex.belleria.app.libs.base.manager.AppMode
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.faq.FAQManagerLegacy
import com.zalridex.belleria.app.manager.ReapplyManager
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.manager.social.CyveRiaManager
import com.zalridex.belleria.app.model.RBLMandateConfig
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class CmMenuFragment : Hilt_CmMenuFragment() {
    /**
     * Null until onCreateView assigns it. prepareNavigationView dereferences it with !!, so that
     * method must only run once the view has been created.
     */
    private var mNavigationView: NavigationView? = null

    @Inject
    lateinit var userManager: UserManager
    /**
     * Resolves the repository dependency entry point through Hilt from the application context, so
     * the same graph is reached whatever context is passed in.
     */
    private fun getRepoDependencies(context: Context): RepositoryModuleAppDependencies {
        val applicationContext: Context = context.applicationContext
        return EntryPoints.get(applicationContext, RepositoryModuleAppDependencies::class.java)
    }

    /**
     * prepareNavigationView calls this with the MTApplication instance as context, to prefetch the
     * profile image.
     */
    fun getPicassoUseCase(context: Context): PicassoUseCase {
        return getRepoDependencies(context).picassoUseCase()
    }

    private fun isUserRejected(): Boolean {
        return (MTApplication.getInstance().getPreferences().getApplicationState()
            .isBankerPortalRejected()
                || MTApplication.getInstance().getPreferences().getApplicationState().isAipRejected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.cm_menu_fragment, container, false)
        // The navigation view must be assigned, and its header and listener attached, before
        // prepareNavigationView reads its menu; calling that method earlier would hit the !! on a
        // null field.
        mNavigationView = view.findViewById(R.id.navigation_view_post_aip)
        mNavigationView?.addHeaderView(PostAipNavHeaderView(getActivity(), userManager))
        mNavigationView?.setNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        prepareNavigationView()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Recomputes visibility on every resume because preferences and configuration can change
        // while another screen is open. The same pass has already run once in onCreateView.
        prepareNavigationView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Property initialisers run at construction, whatever their position among the functions, so
     * this listener exists by the time onCreateView hands it to the NavigationView.
     */
    private val mOnNavigationItemSelectedListener =
        NavigationView.OnNavigationItemSelectedListener { item -> handleNavigationItem(item) }

    /**
     * Maps a tapped item id to its destination. Only the Finshots, cards, card settings and
     * security branches return true. Every other branch, and any id not listed, reaches the final
     * return false, which for NavigationView means the tapped item is not shown as selected.
     */
    private fun handleNavigationItem(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.nav_item_finshots -> {
                val finshotsIntent =
                    FlutterPluginActivity.createIntent(requireActivity(), Route.Finshots)
                startActivity(finshotsIntent)
                return true
            }
            R.id.nav_item_cards -> {
                val cardsIntent =
                    FlutterPluginActivity.createIntent(requireActivity(), Route.MTCardsHome)
                startActivity(cardsIntent)
                return true
            }

            R.id.nav_item_beneficiary_info -> {
                val bdIntent = FlutterPluginActivity.createIntent(requireContext(), Route.BdRoute)
                startActivity(bdIntent)
            }
            R.id.nav_item_refer -> {
                // Opens the referral flow with a fixed source label and no extra data.
                CyveRiaManager.getInstance()
                    .startGrowthHackActivity(
                        getContext(),
                        "Credit Management Dashboard",
                        null
                    )
            }

            R.id.nav_item_faq -> {
                val preferences =
                    MTPreferencesManager.getInstance(getContext()).getApplicationState()
                // The preferences are read before this context check. A user on a consumer finance
                // line who has not marked interest gets the AIP FAQ intent. Everyone else gets the
                // credit management FAQ, for example any user whose line is not consumer finance.
                if (getContext() != null) {
                    val intent = if (CreditLineManager.getInstance()
                            .isConsumerFinanceLine() && !preferences.isUserInterested
                    ) FaqInit.aipNIcfFaqIntent(requireContext()) else FAQManager.getCreditManagementIntent(
                        requireContext()
                    )
                    startActivity(intent)
                }
            }

            R.id.nav_item_tnc -> {
                // The BelleRia flavor shows the page in the in-app WebView with a title. Other
                // flavors hand the URL to an external browser. The view is tracked in both cases.
                if (com.zalridex.belleria.app.application.Build.isBelleRiaFlavor()) {
                    val title: String = getString(R.string.title_tnc)
                    val url: String = getString(R.string.terms_and_conditions_url)
                    startActivity(WebViewActivity.createIntent(getContext(), url, title))
                } else {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.terms_and_conditions_url))
                    )
                    startActivity(browserIntent)
                }
                AnalyticsManager.trackView("Terms and Conditions WebView")
            }

            R.id.nav_item_game -> {
                val gameIntent = Intent(getContext(), GamePageActivity::class.java)
                // Logging the menu source is best effort: an exception while building or sending
                // the JSON is printed, and the game page still starts.
                try {
                    val `object` = JSONObject()
                    `object`.put("source", "App Menu")
                    GamePageActivity.logEvent(`object`)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(gameIntent)
            }

            // This is the only menu item started for a result, and it passes request code 53.
            R.id.nav_item_insurance -> startActivityForResult(
                InsuranceActivity.createIntent(requireContext()),
                53
            )
            R.id.nav_item_privacy_policy -> {
                // Uses the same flavor split as the terms item above: an in-app WebView with a
                // title for the BelleRia flavor, an external browser otherwise, and the view
                // tracked in both cases.
                if (com.zalridex.belleria.app.application.Build.isBelleRiaFlavor()) {
                    val policyUrl: String = getString(R.string.privacy_policy_url)
                    val privacy: String = getString(R.string.title_privacy_policy)
                    startActivity(WebViewActivity.createIntent(getContext(), policyUrl, privacy))
                } else {
                    val browserIntent2 = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_policy_url))
                    )
                    startActivity(browserIntent2)
                }
                AnalyticsManager.trackView("Privacy Policy WebView")
            }

            R.id.nav_item_esign -> {
                startActivity(ESignActivity.createIntent(getContext(), "cm_dashboard_menu"))
            }

            R.id.nav_item_set_card_pin -> {
                // Reads the card PIN URL from the partner bank entry looked up by the RBL partner
                // code. The !! throws if the partner banks configuration is null at tap time.
                val url =
                    ConfigurationManager.getInstance().getAllPartnerBanksConfiguration()!!
                        .getPartnerBank(BelleRiaPartner.RBL.getPartnerCode()).bankCardPinSetUrl
                val browserIntent2 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent2)
            }

            R.id.nav_item_make_payment -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.rbl_make_payment_url))
                )
                startActivity(browserIntent)
            }

            R.id.nav_item_card_settings -> {
                val cardSettingsIntent = FlutterPluginActivity.createIntent(
                    requireActivity(),
                    Route.RblBaseRoute
                )
                startActivity(cardSettingsIntent)
                return true
            }

            R.id.nav_item_security -> {
                val securityIntent =
                    FlutterPluginActivity.createIntent(requireActivity(), Route.RblSecurityRoute)
                startActivity(securityIntent)
                return true
            }

            R.id.nav_item_reapply -> {
                val preferenceManager = MTPreferencesManager.getInstance(
                    getContext()
                )
                // With a CF intent reapply, the CF bottom sheet's listener records
                // CONSUMER_FINANCE as the preferred line type before reapplying. Otherwise the
                // product selection sheet reapplies without setting a line type. In both cases the
                // reapply runs only from the sheet's callback, not on the menu tap itself.
                if (preferenceManager!!.isCfIntentReapply) {
                    val intentProductBottomSheet = CFIntentProductBottomSheet.newInstance()
                    intentProductBottomSheet.setListener {
                        MTPreferencesManager.getInstance(getContext()).setPreferredLineTypeForReApply(
                            PreferredLineType.CONSUMER_FINANCE.name
                        )
                        ReapplyManager(getActivity()).reapply()
                    }
                    intentProductBottomSheet.showDialog(getActivity(), null)
                } else {
                    val bottomSheetCF = ProductSelectionBottomSheet.newInstance()
                    bottomSheetCF.setListener {
                        ReapplyManager(getActivity()).reapply()
                    }
                    bottomSheetCF.showDialog(getActivity(), null)
                }
            }

            R.id.nav_item_enable_online_transaction -> {
                var `val` =
                    ConfigurationManager.getInstance().getAppConfiguration()?.getRblMandateConfig()?.getRblEnableCardLink()
                // Falls back to the string resource URL when the app configuration, its mandate
                // config or the card link is null.
                if (`val` == null) `val` = getString(R.string.set_card_preferences_url)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(`val`)
                )
                startActivity(intent)
            }

            R.id.nav_item_loan_settling -> {
                startActivity(
                    ForeclosureFlowPageActivity.createIntent(
                        requireContext()
                    )
                )
            }
        }
        return false
    }

    /**
     * Recomputes the whole menu on each call. Most items are hidden first and switched on only
     * when their conditions hold, so a later pass can hide an item that an earlier pass showed.
     * Loan settling is the exception, as noted below.
     */
    private fun prepareNavigationView() {
        val preferences = MTApplication.getInstance().getPreferences()
        // The profile image is prefetched only when the preferences, the customer and the image
        // URL are all present and the URL has a length above zero.
        if (preferences != null && preferences.getCustomer() != null && preferences.getCustomer().getImageUrl() != null && preferences.getCustomer()
                .getImageUrl().length != 0
        ) {
            val context = MTApplication.getInstance()
            val picassoUseCase = getPicassoUseCase(context)
            picassoUseCase.preFetch(preferences.getCustomer().getImageUrl())
        }
        val menu = mNavigationView!!.getMenu()
        val esign = menu.findItem(R.id.nav_item_esign)
        // This method always hides the e-sign item.
        esign.isVisible = false

        // Show faq if it's enabled
        val faq = menu.findItem(R.id.nav_item_faq)
        val faqConfig = ConfigurationManager.getInstance().getFAQConfiguration()
        // Shown only when an FAQ configuration exists and the legacy FAQ manager reports the AIP
        // and credit FAQ as visible.
        faq.isVisible = faqConfig != null && FAQManagerLegacy.getInstance()
            .isAipAndCreditFAQVisible(context)

        // show it only for RBL
        val setCardPin = menu.findItem(R.id.nav_item_set_card_pin)
        val makePayment = menu.findItem(R.id.nav_item_make_payment)
        // Both payment items need credit management mode and a partner bank that is the very
        // BelleRiaPartner.RBL constant; === checks identity. For example, credit management with
        // any other partner, or any other mode, hides both.
        if ("CREDIT_MANAGEMENT" == AppMode.current()) {
            if (BelleRiaPartner.RBL === MTApplication.getInstance().getPartnerBank()) {
                setCardPin.isVisible = true
                makePayment.isVisible = true
            } else {
                setCardPin.isVisible = false
                makePayment.isVisible = false
            }
        } else {
            setCardPin.isVisible = false
            makePayment.isVisible = false
        }

        val beneficiaryInfo = menu.findItem(R.id.nav_item_beneficiary_info)
        beneficiaryInfo.isVisible = false
        // Hidden by default. Only in credit management with an active credit line does it follow
        // the stored beneficiary update flag.
        if (MTPreferencesManager.getInstance(getContext()).getApplicationState() != null && MTPreferencesManager.getInstance(
                getContext()
            )
                .getApplicationState().isInCreditManagement && CreditLineManager.getInstance().getActiveCreditLine() != null
        ) {
            beneficiaryInfo.isVisible = MTApplication.getInstance().getPreferences()
                .getBeneficiaryUpdateAllowed()
        }

        // game item
        val game = menu.findItem(R.id.nav_item_game)
        // Shown only when the app configuration exists and enables the game; a null configuration
        // keeps it hidden.
        game.isVisible = false
        val configuration = ConfigurationManager.getInstance().getAppConfiguration()
        if (configuration != null) {
            if (configuration.isGameEnabled) {
                game.isVisible = true
            }
        }

        val cardSettings = menu.findItem(R.id.nav_item_card_settings)
        val security = menu.findItem(R.id.nav_item_security)
        cardSettings.isVisible = false
        security.isVisible = false

        val partner = BelleRiaPartner.RBL

        // The helper is created only when the partner condition holds and the SDK preference is
        // on. Otherwise it is null, the comparison with true fails, and both card settings and
        // security stay hidden.
        val rblSdkHelper = if (PartnerSpecific.condition(partner)) {
            if (MTApplication.getInstance().getPreferences().isRblSdkEnabled) RBLSdkHelper() else null
        } else null

        if (rblSdkHelper?.isUserRegistered() == true) {
            cardSettings.isVisible = true
            security.isVisible = true
        }

        val reapply = menu.findItem(R.id.nav_item_reapply)
        val shouldShowReapply =
            MTApplication.getInstance().getPreferences().getCanReApply()
        // Follows the stored reapply flag directly, both on and off.
        reapply.isVisible = shouldShowReapply

        // only show the mandate link if its enabled in the config
        val enableMandateLink = menu.findItem(R.id.nav_item_enable_online_transaction)
        val appConfig = ConfigurationManager.getInstance().getAppConfiguration()
        val mandateConfig: RBLMandateConfig? = appConfig?.getRblMandateConfig()

        // Combined below with the partner condition to decide the mandate link.
        val mandateConfigEnabled =
            mandateConfig != null && mandateConfig.isMandateChangesEnabled()

        val insuranceItem = menu.findItem(R.id.nav_item_insurance)
        insuranceItem.isVisible = false
        // Insurance needs the credit management state and the buy_insurance feature flag. Unlike
        // beneficiary info, this check also guards the preferences and application state against
        // null.
        if ((preferences != null) && (preferences.getApplicationState() != null) && preferences.getApplicationState()
                .isInCreditManagement && AppUtils.isFeatureEnabled(FEATURE_INSURANCE)
        ) {
            insuranceItem.isVisible = true
        }

        // The mandate link is shown when the condition holds and hidden when it fails, so an
        // earlier pass never leaves it visible.
        val mandateCondition = mandateConfigEnabled && PartnerSpecific.condition(partner)
        if (mandateCondition) {
            enableMandateLink.isVisible = true
        } else {
            enableMandateLink.isVisible = false
        }

        // only show loan settling if foreclosure is allowed in the config
        val loanSettling = menu.findItem(R.id.nav_item_loan_settling)
        val foreclosureConfig: ForeclosureConfig? =
            ConfigurationManager.getInstance().getPartnerBankConfiguration()?.getForeclosureConfig()
        // Unlike the mandate link, loan settling is only ever switched on here. A null config or a
        // false flag leaves its visibility unchanged.
        if (foreclosureConfig?.isForeclosureAllowed == true) {
            loanSettling.isVisible = true
        }

        val myCards = menu.findItem(R.id.nav_item_cards)
        // Set on every pass from card eligibility, to true or false.
        myCards.isVisible = BelleRiaCard.isEligibleForCards()
    }

    companion object {
        /**
         * Feature key checked with AppUtils.isFeatureEnabled before the insurance item is shown.
         */
        const val FEATURE_INSURANCE: String = "buy_insurance"

        @JvmStatic
        fun newInstance(): CmMenuFragment {
            return CmMenuFragment()
        }
    }
}
