/*
 * Hosts the credit management dashboard. The launch intent carries an optional CreditBalance,
 * which onCreate hands to a CMDashboardFragment placed in pane_content, and activity results are
 * forwarded to that fragment. onCreate also caches the graph options from ConfigurationManager in
 * preferences, and onPrepareOptionsMenu later reads them back to decide whether the refer item
 * shows. The options menu opens contact, FAQ, legal pages, referral, partner payment links,
 * beneficiary info and settings, and some items appear only for certain partners, flavors or
 * configurations. After PIN validation the activity may push CreditLineConfirmationActivity, and
 * deep links are handled both on creation and on each new intent.
 */
package com.zalridex.belleria.app.features.postaip.cmlegacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.support.FAQConfiguration;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.flutter.FAQManager;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.CreditBalance;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.MenuUtils;

import javax.inject.Inject;

/**
 * Activity class for Credit Management Dashboard Activity
 */
public class CMDashboardActivity extends Hilt_CMDashboardActivity implements PinLockPresenter {

    /**
     * Key for the CreditBalance in the launch intent; createIntent writes it and onCreate reads it
     * back.
     */
    private static final String EXTRA_CREDIT_BALANCE = "EXTRA_CREDIT_BALANCE";

    private Toolbar mToolbar;

    /**
     * Kept so onActivityResult can forward results; it stays null until onCreate runs.
     */
    private CMDashboardFragment mDashboardFragment;


    /**
     * Filled in through CMDashboardActivity_MembersInjector and read in onPrepareOptionsMenu to
     * check login state. It must be non-private so the injector can assign it directly.
     */
    @Inject
    public UserManager userManager;

    public static Intent createIntent(Context context) {
        // Delegates with a null balance, so the extra is still written and the extras bundle
        // exists in onCreate.
        return createIntent(context, null);
    }

    public static Intent createIntent(Context context, CreditBalance creditBalance) {
        Intent intent = new Intent(context, CMDashboardActivity.class);
        intent.putExtra(EXTRA_CREDIT_BALANCE, creditBalance);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result on to the dashboard fragment once onCreate has created it.
        if (mDashboardFragment != null) {
            mDashboardFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_dashboard);

        // Any failure while fetching the graph or saving its options is only reported to
        // Crashlytics, so the dashboard still opens. The preferences then keep whatever options
        // they held before, and onPrepareOptionsMenu uses those for the refer item.
        try {
            Graph graph = ConfigurationManager.getInstance().getGraph();
            GraphOptions options = graph.getOptions();
            MTApplication.getInstance().getPreferences().setGraphOptions(options);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getDefaultTitle());
            getSupportActionBar().setLogo(R.drawable.ic_actionbar_logo_light);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // getExtras is non-null when the intent came from either createIntent, since both always
        // put EXTRA_CREDIT_BALANCE, possibly as null. A null balance is passed straight to the
        // fragment.
        Bundle bundle = getIntent().getExtras();
        CreditBalance creditBalance = (CreditBalance) bundle.getSerializable(EXTRA_CREDIT_BALANCE);
        mDashboardFragment = CMDashboardFragment.newInstance(creditBalance);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.pane_content, mDashboardFragment);

        AnalyticsManager.updateDeviceInfo();
        // The launch intent is checked for a deep link here, and each later intent is checked in
        // onNewIntent.
        handleDeepLink(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cm_main, menu);
        MenuUtils.tintMenuItems(this, menu, R.color.white);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_contact:

                // Shows the contact details. Confirming passes Feedback to
                // startSupportEmailActivity, and cancelling does nothing.
                MTAlertDialogFragment.showSingleAction(this, getSupportFragmentManager(), R.string.title_contact, R.string.contact_detail, R.string.ok, R.drawable.ic_action_bar_mt_white, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        AppUtils.startSupportEmailActivity(CMDashboardActivity.this, "Feedback");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.action_faq:
                startActivity(FAQManager.getCreditManagementIntent(CMDashboardActivity.this));
                break;
            case R.id.action_tnc:
                // The BelleRia flavor opens the page in the in-app web view. Other flavors hand
                // the URL to an external viewer.
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(this, getString(R.string.terms_and_conditions_url),
                            getString(R.string.title_tnc)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_conditions_url))));
                }
                break;
            case R.id.action_refer:
                CyveRiaManager.getInstance().startGrowthHackActivity(CMDashboardActivity.this, "Credit Management Dashboard", null);
                break;
            case R.id.action_make_payment:
                // Both RBL links open in an external viewer regardless of flavor, and
                // onPrepareOptionsMenu shows these items only for the RBL partner bank.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rbl_make_payment_url))));
                break;
            case R.id.action_set_card_pin:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rbl_card_pin_url))));
                break;
            case R.id.action_privacy_policy:
                // Same flavor split as the terms page above.
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(this, getString(R.string.privacy_policy_url),
                            getString(R.string.title_privacy_policy)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
                }
                break;
            case R.id.action_beneficiary_info:
                startActivity(BankInfoPageActivity.createIntent(this));
                break;
            case R.id.action_settings:
                startActivity(SettingsActivity.createIntent(this));
                break;
            default:
                break;
        }
        // Every branch falls through to the superclass call, so the menu system gets the
        // superclass result even for items handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPinValidated() {
        super.onPinValidated();
        // Once the PIN check succeeds, the confirmation screen opens whenever the preference asks
        // for it, and that screen does not close on the back button.
        boolean shouldShow = MTApplication.getInstance().getPreferences().shouldShowCreditLineConfirmation();
        if (shouldShow) {
            startActivity(CreditLineConfirmationActivity.createIntent(this));
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Show / Hide refer a friend menu item
        GraphOptions graphOptions = MTApplication.getInstance().getPreferences().getGraphOptions();
        // Refer is shown only if the user is logged in and graph options exist. Its display mode
        // must also be ALL or SETTINGS, a campaign must be active, and the build must be the
        // BelleRia flavor.
        boolean visible = userManager.isLoggedIn() && (graphOptions != null &&
                ("ALL".equals(graphOptions.getReferralCodeDisplayMode()) ||
                        "SETTINGS".equals(graphOptions.getReferralCodeDisplayMode())) && CyveRiaManager.getInstance().activeCampaignExists() && Build.isBelleRiaFlavor());
        // findItem results are used without null checks, so menu_cm_main must define every item id
        // looked up here. For example, a display mode of SETTINGS with an active campaign on the
        // BelleRia flavor shows the item, while a null options object or any other mode hides it.
        MenuItem referMenuItem = menu.findItem(R.id.action_refer);
        referMenuItem.setVisible(visible);

        MenuItem faqMenuItem = menu.findItem(R.id.action_faq);
        FAQConfiguration faqConfiguration = ConfigurationManager.getInstance().getFAQConfiguration();
        // FAQ shows only when a configuration exists and enables it, and this is recomputed each
        // time the menu is prepared.
        faqMenuItem.setVisible(faqConfiguration != null && faqConfiguration.isFaqEnabled());

        // Show / Hide set card pin/ make payment
        MenuItem setCardPinMenuItem = menu.findItem(R.id.action_set_card_pin);
        MenuItem makePaymentMenuItem = menu.findItem(R.id.action_make_payment);
        // Set card PIN and make payment appear only for the RBL partner bank, and each branch sets
        // both items explicitly.
        if (BelleRiaPartner.RBL == MTApplication.getInstance().getPartnerBank()) {
            setCardPinMenuItem.setVisible(true);
            makePaymentMenuItem.setVisible(true);
        } else {
            setCardPinMenuItem.setVisible(false);
            makePaymentMenuItem.setVisible(false);
        }
        // Beneficiary Info Menu item
        MenuItem beneficiaryMenuItem = menu.findItem(R.id.action_beneficiary_info);
        // Beneficiary info is always made visible, whatever the menu resource's default is.
        beneficiaryMenuItem.setVisible(true);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
