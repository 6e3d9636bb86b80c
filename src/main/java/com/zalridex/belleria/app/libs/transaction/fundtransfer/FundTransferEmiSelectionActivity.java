package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

/**
 * Activity to host a fragment to show EMI selection for Fund Transfer.
 *
 * @see FundTransferEmiSelectionItemFragment
 */
public class FundTransferEmiSelectionActivity extends AppActivity implements PinLockPresenter {

    /**
     * Used as the prefix of the partner name logged to Crashlytics in the interest-widget flow.
     */
    private static final String TAG = "FundTransferEmiSelectionActivity";
    /**
     * Action codes are read back with a default of -1, so no code may be -1. Each code must also
     * stay listed in ActionType.
     */
    public static final int ACTION_FUND_TRANSFER = 0;
    public static final int ACTION_INTEREST_WIDGET = 1;
    public static final int ACTION_FUND_FAST_CASH = 2;
    public static final int ACTION_UPI_FUND_TRANSFER = 3;
    public static final int ACTION_SCAN_AND_PAY_FUND_TRANSFER = 4;
    /*
     * State
     */
    private static final String STATE_CHANNEL_PARTNER = "STATE_CHANNEL_PARTNER";
    /**
     * Read in onCreate on every creation, including recreation, so the offers toast is shown again
     * whenever the activity is rebuilt from the same intent.
     */
    private static final String ARG_INTENT_SOURCE = "ARG_INTENT_SOURCE";
    /**
     * Read only when the action is UPI or scan-and-pay. Other flows ignore it.
     */
    private static final String ARG_UPI_BUNDLE = "ARG_UPI_BUNDLE";
    /*
     * Arguments
     */
    private static final String ARG_CHANNEL_PARTNER = "ARG_CHANNEL_PARTNER";
    private static final String ARG_ACTION_TYPE = "ARG_ACTION_TYPE";
    /*
     * Variables
     */
    private ChannelPartner mChannelPartner;
    /*
     * Fragments
     */
    private FundTransferEmiSelectionItemFragment mFundTransferEmiSelectionItemFragment;

    /**
     * Carries only the action type. For ACTION_FUND_TRANSFER without a partner extra, onCreate
     * sets up no fragment on a fresh start.
     */
    public static Intent createIntent(Context context, @ActionType int actionType) {
        Intent intent = new Intent(context, FundTransferEmiSelectionActivity.class);
        intent.putExtra(ARG_ACTION_TYPE, actionType);
        return intent;
    }

    /**
     * Setup the emi selection fragment based on the channel partner selected.
     *
     * @param partner The channel partner selected.
     * @param replaceCurrent Whether to replace the existing fragment
     * @param actionType The action to perform, fund transfer, interest widget etc
     */
    private void setFragment(ChannelPartner partner, boolean replaceCurrent, @ActionType int actionType) {

        // If it is a UPI fund transfer request
        if (actionType == ACTION_UPI_FUND_TRANSFER || actionType == ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            // UPI flows always create and replace the fragment. The replaceCurrent flag and the
            // null-partner fallback apply only to the other actions.
            mFundTransferEmiSelectionItemFragment = FundTransferEmiSelectionItemFragment.newUpiTransactioninstance(partner,
                    actionType,
                    getIntent().getParcelableExtra(ARG_UPI_BUNDLE));
            FragmentUtils.replaceFragmentWithTag(getSupportFragmentManager(),
                    R.id.fragment_page_container,
                    mFundTransferEmiSelectionItemFragment,
                    FundTransferEmiSelectionItemFragment.class.getSimpleName());
        } else {

            // A null partner falls back to the IMPS channel of the approved partner stored in
            // preferences.
            if (null == partner) {
                partner = CreditLineManager.getInstance()
                        .getChannelPartnerByChannelName(MTApplication.getInstance()
                                .getPreferences()
                                .getApprovedPartner(), "IMPS");
            }

            if (replaceCurrent) {
                // Create the fragment
                mFundTransferEmiSelectionItemFragment = FundTransferEmiSelectionItemFragment.newFundTransferInstance(partner,
                        actionType);
                // Add it to the fragment manager
                FragmentUtils.replaceFragmentWithTag(getSupportFragmentManager(),
                        R.id.fragment_page_container,
                        mFundTransferEmiSelectionItemFragment,
                        FundTransferEmiSelectionItemFragment.class.getSimpleName());
            } else {
                // Relies on the fragment manager having restored the fragment under this tag. The
                // tag must match the key used in onSaveInstanceState.
                mFundTransferEmiSelectionItemFragment =
                        (FundTransferEmiSelectionItemFragment) getSupportFragmentManager().findFragmentByTag(FundTransferEmiSelectionItemFragment.class.getSimpleName());
            }
        }
    }

    private void showErrorView(Object object) {
        // Get the text view
        TextView textView = (TextView) findViewById(R.id.txt_fund_transfer_error);

        // Make it visible
        textView.setVisibility(View.VISIBLE);
        textView.setText(WebServiceResponse.getErrorMessage(this,
                object,
                R.string.error_available_balance_fetching));
    }

    /**
     * Every result is forwarded whatever its request code, so the fragment must ignore codes it
     * did not start.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the fragment is active
        if (null != mFundTransferEmiSelectionItemFragment) {
            // Let it handle the result
            mFundTransferEmiSelectionItemFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Close the current activity
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view
        setContentView(R.layout.activity_fund_transfer_emi_selection);

        Toolbar toolbar = findViewById(R.id.toolbar_fund_transfer);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        showBackButtonExitPrompt(false);

        // Get the intent
        Intent intent = getIntent();

        // Check what is the action to be performed
        @ActionType int actionType = intent.getIntExtra(ARG_ACTION_TYPE, -1);

        // An unknown or missing action (-1) matches no case, so no title or fragment is set up.
        // Only the toast check below still runs.
        switch (actionType) {
            case ACTION_FUND_TRANSFER: {

                // Show the title
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(CreditLineManager.getInstance().isConsumerFinanceLine() ? getString(R.string.cf_title_cm_fund_transfer) : getString(R.string.title_cm_fund_transfer));
                }

                /*
                 * Get
                 * Channel Partner
                 */

                // * Restore state
                if (null != savedInstanceState && savedInstanceState.containsKey(STATE_CHANNEL_PARTNER)) {
                    // On restore the fragment manager has already recreated the fragment, so it is
                    // looked up rather than replaced, which would discard its state.
                    mChannelPartner = (ChannelPartner) savedInstanceState.getSerializable(STATE_CHANNEL_PARTNER);
                    // Setup the fragment
                    setFragment(mChannelPartner, false, actionType);
                    // * Check if we got the channel partner in intent
                } else if (intent.hasExtra(ARG_CHANNEL_PARTNER)) {
                    // The extra may hold null. setFragment then falls back to the approved
                    // partner's IMPS channel.
                    mChannelPartner = (ChannelPartner) getIntent().getSerializableExtra(ARG_CHANNEL_PARTNER);
                    // Setup the fragment
                    setFragment(mChannelPartner, true, actionType);
                }

                AnalyticsManager.trackView("Fund Transfer View");
            }
            break;

            /*
             * Interest widget
             */
            case ACTION_INTEREST_WIDGET: {
                // Set the action bar title
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.ft_interest_rate));
                }

                // Track for analytics
                AnalyticsManager.trackGeneralAction("EMI Widget Screen Shown");
                AnalyticsManager.trackView("AIP EMI Calculator");

                // Fetch the approved partner from the preferences
                String approvedPartnerName = MTApplication.getInstance()
                        .getPreferences()
                        .getApprovedPartner();

                // Log the name for crashlytics
                FirebaseCrashlytics.getInstance()
                        .log(TAG + ":" + "Approved Partner" + approvedPartnerName);

                // Fetch the channel partner object
                mChannelPartner = CreditLineManager.getInstance()
                        .getChannelPartnerByChannelName(approvedPartnerName, "IMPS");

                // Show the fragment
                setFragment(mChannelPartner, true, actionType);
            }
            break;

            /*
             * Fund Fast Cash
             */
            case ACTION_FUND_FAST_CASH: {

                // Show the title
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.title_cm_fund_transfer));
                }

                // Fetch the approved partner from the preferences
                String approvedPartner = MTApplication.getInstance()
                        .getPreferences()
                        .getApprovedPartner();

                // Get the channel partner which has IMPS transfer
                mChannelPartner = CreditLineManager.getInstance()
                        .getChannelPartnerByChannelName(approvedPartner, "IMPS");

                // Setup the fragment
                setFragment(mChannelPartner, true, actionType);
            }
            break;
            // Both actions share this setup. The action type passed to setFragment is what tells
            // them apart in the fragment.
            case ACTION_UPI_FUND_TRANSFER:
            case ACTION_SCAN_AND_PAY_FUND_TRANSFER: {
                // Set the action bar title
                getSupportActionBar().setTitle(getString(R.string.upi_fund_transfer));
                // Set the action bar title
                if (null != getSupportActionBar()) {
                    // The consumer-finance check decides the final title, overwriting the UPI
                    // title set just above.
                    getSupportActionBar().setTitle(CreditLineManager.getInstance().isConsumerFinanceLine()
                            ? getString(R.string.cf_title_cm_fund_transfer) : getString(R.string.title_cm_fund_transfer));
                }
                /*
                 * Get Channel Partner
                 */

                // * Restore state
                if (null != savedInstanceState && savedInstanceState.containsKey(STATE_CHANNEL_PARTNER)) {
                    mChannelPartner = (ChannelPartner) savedInstanceState.getSerializable(STATE_CHANNEL_PARTNER);
                    // Setup the fragment
                    setFragment(mChannelPartner, false, actionType);
                } else {
                    // The UPI partner is found by channel alone, not by the approved partner name
                    // used in the other flows.
                    mChannelPartner = CreditLineManager.getInstance().getChannelPartnerByChannel("UPI");
                    // Setup the fragment
                    setFragment(mChannelPartner, true, actionType);
                }
                // This break sits inside the braces, unlike the other cases, but the effect is the
                // same.
                break;
            }
        }

            /*
             * Check if it is an intent source
             */

        if (intent.getBooleanExtra(ARG_INTENT_SOURCE, false)) {
            Toast.makeText(this, getString(R.string.offers_applied_message), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Check if the item id matches the home id
        if (item.getItemId() == android.R.id.home) {
            // Track for analytics
            MTPreferencesManager.getInstance(this)
                    .addUserAction("menu_back_clicked-" + getClass().getSimpleName());

            // Close the activity
            finish();

            // Return
            return true;
        }

        // Let the super handle it
        return super.onOptionsItemSelected(item);
    }

    /**
     * Paired with onResume: the screen slides in from the bottom when shown and slides out to the
     * bottom when paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Override the animations
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Override the animations
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    /**
     * The partner is saved only when set, so a missing key in onCreate sends the restore path back
     * to the intent extras.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Check if channel partner set
        if (null != mChannelPartner) {
            // Save the selected channel partner
            outState.putSerializable(STATE_CHANNEL_PARTNER, mChannelPartner);
        }

        // Save the emi selection fragment
        if (null != mFundTransferEmiSelectionItemFragment) {
            // Stored under the same tag setFragment uses for its lookup when restoring.
            getSupportFragmentManager().putFragment(outState, FundTransferEmiSelectionItemFragment.class.getSimpleName(), mFundTransferEmiSelectionItemFragment);
        }

        // Super
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates and returns the intent needed to launch this activity.
     *
     * @param context Required to construct the intent
     * @param channelPartner The channel partner extra to be passed.
     * @param setEmi Whether to show the offers applied message
     */
    public static Intent createIntent(Context context, ChannelPartner channelPartner, boolean setEmi) {
        // Always uses the fund transfer action. setEmi only controls the offers toast shown in
        // onCreate.
        Intent intent = createIntent(context, ACTION_FUND_TRANSFER);
        intent.putExtra(ARG_CHANNEL_PARTNER, channelPartner);
        intent.putExtra(ARG_INTENT_SOURCE, setEmi);
        return intent;
    }

    /**
     * Intended for the UPI and scan-and-pay actions, the only ones that read the bundle.
     */
    public static Intent createIntent(Context context, @ActionType int actionType, Bundle bundle) {
        Intent intent = new Intent(context, FundTransferEmiSelectionActivity.class);
        intent.putExtra(ARG_ACTION_TYPE, actionType);
        intent.putExtra(ARG_UPI_BUNDLE, bundle);
        return intent;
    }

    /**
     * Creates and returns the intent needed to launch this activity.
     *
     * @param context Required to construct the intent
     * @param actionType Which workflow to use
     * @param channelPartner The channel partner extra to be passed.
     * @param setEmi Whether to show the offers applied message
     */
    public static Intent createIntent(Context context, @ActionType int actionType, ChannelPartner channelPartner, boolean setEmi) {
        // Any action may be passed, but only ACTION_FUND_TRANSFER reads the partner extra. The
        // interest widget and fast cash flows always look up the approved partner.
        Intent intent = createIntent(context, actionType);
        intent.putExtra(ARG_CHANNEL_PARTNER, channelPartner);
        intent.putExtra(ARG_INTENT_SOURCE, setEmi);
        return intent;
    }

    /**
     * The action which to perform
     */

    @IntDef(value =
            {
                    ACTION_FUND_TRANSFER, ACTION_INTEREST_WIDGET, ACTION_FUND_FAST_CASH, ACTION_UPI_FUND_TRANSFER, ACTION_SCAN_AND_PAY_FUND_TRANSFER
            })
    public @interface ActionType {
    }
}
