/*
 * Hosts an EMI conversion fragment in one of two modes, chosen by the action-type extra in the
 * launch intent. onCreate sets the title for that mode and gets a CreditBalance from saved state,
 * from the intent, or from a CreditBalanceService fetch. setFragment then either adds a new
 * EmiConversionFragment or finds the one the fragment manager restored. The balance and fragment
 * fields link these steps: onSaveInstanceState stores both, and onActivityResult forwards results
 * to the fragment. A failed fetch shows an error text in place of the fragment.
 */
package com.zalridex.belleria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.service.CreditBalanceService;
import com.zalridex.belleria.app.common.ui.callback.FragmentCallback;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.emi.conversion.EmiConversionFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FundTransferEmiSelectionActivity extends AppActivity implements FragmentCallback {
    /**
     * ACTION_* values travel in the ARG_ACTION_TYPE extra and pick the title and fragment mode in
     * onCreate. ActionType limits callers to these two values when checked at compile time.
     */
    public static final int ACTION_FUND_TRANSFER = 0;
    public static final int ACTION_INTEREST_WIDGET = 1;
    private static final String TAG = "FundTransferEmiSelectionActivity";
    private static final String ARG_CREDIT_BALANCE = "ARG_CREDIT_BALANCE";
    private static final String ARG_ACTION_TYPE = "ARG_ACTION_TYPE";
    /**
     * If this key is in the saved bundle, onCreate treats the fragment as already restored and
     * only looks it up.
     */
    private static final String STATE_CREDIT_BALANCE = "CREDIT_BALANCE";
    private CreditBalance mCreditBalance;
    /**
     * Set only by setFragment. While it is null, onActivityResult forwards nothing and
     * onSaveInstanceState skips putFragment.
     */
    private EmiConversionFragment mFundTransferEmiSelectionItemFragment;

    /**
     * Carries no balance, so onCreate fetches one over the network in either mode.
     */
    public static Intent createIntent(Context context, @ActionType int actionType) {
        Intent intent = new Intent(context, FundTransferEmiSelectionActivity.class);
        intent.putExtra(ARG_ACTION_TYPE, actionType);
        return intent;
    }

    /**
     * Always uses fund-transfer mode; the balance rides as a Serializable extra, so onCreate adds
     * the fragment without a fetch.
     */
    public static Intent createIntent(Context context, CreditBalance creditBalance) {
        Intent intent = createIntent(context, ACTION_FUND_TRANSFER);
        intent.putExtra(ARG_CREDIT_BALANCE, creditBalance);
        return intent;
    }

    /**
     * Shows the progress bar, asks the service for the balance with a null first argument, and on
     * success adds the fragment in fund-transfer mode.
     */
    private void getCreditBalance() {
        final ProgressBar mProgressBar = findViewById(R.id.progress_bar_func_transfer);
        mProgressBar.setVisibility(View.VISIBLE);

        new CreditBalanceService(this).fetchBalance(null, new EntityCallback() {
            @Override
            public void onFailure(Failure fail) {
                // The reply can arrive after the activity started closing; returning early keeps
                // it from touching views or adding a fragment then.
                if (isFinishing())
                    return;
                mProgressBar.setVisibility(View.GONE);
                showErrorView(fail);
            }

            @Override
            public void onSuccess(Entity entity) {
                if (isFinishing())
                    return;
                mProgressBar.setVisibility(View.GONE);
                // Only a CreditBalance entity adds the fragment; any other entity just hides the
                // progress bar, showing neither fragment nor error.
                if (ResponseErrors.checkResponseClass(entity, CreditBalance.class)) {
                    mCreditBalance = (CreditBalance) entity;
                    setFragment(mCreditBalance, true, ACTION_FUND_TRANSFER);
                }
            }
        });
    }

    /**
     * Runs the same fetch as getCreditBalance, but opens the fragment in interest-widget mode.
     */
    private void getEmiCalculationData() {
        final ProgressBar mProgressBar = findViewById(R.id.progress_bar_func_transfer);
        mProgressBar.setVisibility(View.VISIBLE);

        new CreditBalanceService(this).fetchBalance(null, new EntityCallback() {
            @Override
            public void onFailure(Failure fail) {
                if (isFinishing())
                    return;
                mProgressBar.setVisibility(View.GONE);
                showErrorView(fail);
            }

            @Override
            public void onSuccess(Entity entity) {
                if (isFinishing())
                    return;
                mProgressBar.setVisibility(View.GONE);
                if (ResponseErrors.checkResponseClass(entity, CreditBalance.class)) {
                    mCreditBalance = (CreditBalance) entity;
                    setFragment(mCreditBalance, true, ACTION_INTEREST_WIDGET);
                }
            }
        });
    }

    /**
     * With true, builds a new fragment from the balance and mode and adds it to the page container
     * under the class's simple name as tag. With false, only finds the fragment by that tag, so
     * creditBalance and actionType go unused.
     */
    private void setFragment(CreditBalance creditBalance, boolean fragmentOperation, @ActionType int actionType) {
        if (fragmentOperation) {
            mFundTransferEmiSelectionItemFragment = EmiConversionFragment.newInstanceForTransfer(creditBalance, actionType);
            FragmentHelper.addFragment(getSupportFragmentManager(), R.id.fragment_page_container, mFundTransferEmiSelectionItemFragment, EmiConversionFragment.class.getSimpleName());
        } else {
            mFundTransferEmiSelectionItemFragment = (EmiConversionFragment) getSupportFragmentManager().findFragmentByTag(EmiConversionFragment.class.getSimpleName());
        }
    }

    /**
     * Shows error view.
     */
    private void showErrorView(Object error) {
        TextView txtError = findViewById(R.id.txt_fund_transfer_error);
        txtError.setVisibility(View.VISIBLE);
        // The error is handed to ResponseErrors together with the balance-fetch string resource,
        // which serves as its default message.
        txtError.setText(ResponseErrors.getErrorMessage(this, error, R.string.error_available_balance_fetching));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFundTransferEmiSelectionItemFragment != null) {
            // Every result the activity receives is also passed to the hosted fragment, once one
            // has been set.
            mFundTransferEmiSelectionItemFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_emi_selection);
        Toolbar toolbar = findViewById(R.id.toolbar_fund_transfer);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        showBackButtonExitPrompt(false);

        Intent intent = getIntent();
        // A missing extra yields -1, which matches neither case, so only the toolbar is set up.
        @ActionType int actionType = intent.getIntExtra(ARG_ACTION_TYPE, -1);
        switch (actionType) {
            case ACTION_FUND_TRANSFER:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.title_cm_fund_transfer));
                }
                // Try to restore the credit balance from the saved instance state.
                if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CREDIT_BALANCE)) {
                    mCreditBalance = (CreditBalance) savedInstanceState.getSerializable(STATE_CREDIT_BALANCE);
                    // With saved state, the framework restores the fragment itself; adding another
                    // here would put a second copy into the container.
                    setFragment(mCreditBalance, false, ACTION_FUND_TRANSFER);
                } else if (intent.hasExtra(ARG_CREDIT_BALANCE)) {
                    mCreditBalance = (CreditBalance) getIntent().getSerializableExtra(ARG_CREDIT_BALANCE);
                    // The balance came with the intent, so no progress bar or fetch is needed.
                    setFragment(mCreditBalance, true, ACTION_FUND_TRANSFER);
                } else {
                    // Otherwise just fetch the credit balance.
                    getCreditBalance();
                }
                break;
            case ACTION_INTEREST_WIDGET:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getString(R.string.ft_interest_rate));
                }
                // Logged on every onCreate in this mode, including recreation after a
                // configuration change.
                AnalyticsEvents.logRawEvent("EMI Widget Screen Shown");
                // A saved balance means the fragment was restored with the state, so it is only
                // looked up. Otherwise this path fetches.
                if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CREDIT_BALANCE)) {
                    mCreditBalance = (CreditBalance) savedInstanceState.getSerializable(STATE_CREDIT_BALANCE);
                    setFragment(mCreditBalance, false, ACTION_INTEREST_WIDGET);
                } else {
                    getEmiCalculationData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies a slide-out-to-bottom animation to whatever transition is pending as the screen
        // leaves.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause, so the screen slides in from the bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The balance is saved only once known; if the fetch had not finished, the key is absent
        // and the next onCreate fetches again.
        if (mCreditBalance != null) {
            outState.putSerializable(STATE_CREDIT_BALANCE, mCreditBalance);
        }
        if (mFundTransferEmiSelectionItemFragment != null) {
            // Records the fragment reference in the bundle under its simple name before super
            // saves the rest of the state.
            getSupportFragmentManager().putFragment(outState, EmiConversionFragment.class.getSimpleName(), mFundTransferEmiSelectionItemFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @IntDef({ACTION_FUND_TRANSFER, ACTION_INTEREST_WIDGET})
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionType {
    }
}
