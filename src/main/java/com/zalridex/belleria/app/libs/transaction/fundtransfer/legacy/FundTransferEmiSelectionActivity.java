/*
 * Screen showing fund transfer or interest-rate options by hosting one selection fragment built
 * from a CreditBalance. The action type in the launch intent decides where that balance comes
 * from. For a fund transfer it comes from saved state, then the intent extra, then a network
 * fetch; for the interest widget it is always fetched. Each path ends in setFragment, which places
 * a new fragment or finds the restored one. onSaveInstanceState stores the balance and fragment so
 * a recreated screen skips the fetch, and activity results are forwarded to the fragment.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CreditBalanceService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A Activity to show fund transfer/ interest rate options to the customer
 * <p><br/>
 * Activity can be started with Intent to start different functionality {@link FundTransferEmiSelectionActivity#createIntent(Context, int)}.
 */
@Deprecated
public class FundTransferEmiSelectionActivity extends AppActivity implements PinLockPresenter {

  /**
   * Action types read in onCreate; any other value, including the -1 default, loads nothing.
   */
  public static final int ACTION_FUND_TRANSFER = 0;
  public static final int ACTION_INTEREST_WIDGET = 1;

  private static final String TAG = "FundTransferEmiSelectionActivity";

  private static final String ARG_CREDIT_BALANCE = "ARG_CREDIT_BALANCE";
  private static final String STATE_CREDIT_BALANCE = "CREDIT_BALANCE";
  private static final String ARG_ACTION_TYPE = "ARG_ACTION_TYPE";
  /**
   * Boolean extra; when true, onCreate shows a toast about applied offers.
   */
  private static final String ARG_INTENT_SOURCE = "ARG_INTENT_SOURCE";

  private FundTransferEmiSelectionItemFragment mFundTransferEmiSelectionItemFragment;
  private CreditBalance mCreditBalance;

  public static Intent createIntent(Context context, @ActionType int actionType) {
    final Intent intent = new Intent(context, FundTransferEmiSelectionActivity.class);
    intent.putExtra(ARG_ACTION_TYPE, actionType);
    return intent;
  }

  /**
   * Both balance-carrying overloads use ACTION_FUND_TRANSFER, so onCreate shows the passed balance
   * instead of fetching one.
   */
  public static Intent createIntent(Context context, CreditBalance creditBalance) {
    final Intent intent = createIntent(context, ACTION_FUND_TRANSFER);
    intent.putExtra(ARG_CREDIT_BALANCE, creditBalance);
    return intent;
  }

  public static Intent createIntent(Context context, CreditBalance creditBalance, boolean pushNoti) {
    final Intent intent = createIntent(context, ACTION_FUND_TRANSFER);
    intent.putExtra(ARG_CREDIT_BALANCE, creditBalance);
    intent.putExtra(ARG_INTENT_SOURCE, pushNoti);
    return intent;
  }

  /**
   * Fetches the balance for a fund transfer; the progress bar stays visible until one of the
   * callbacks hides it.
   */
  private void getCreditBalance() {

    final ProgressBar mProgressBar = (ProgressBar) findViewById(R.ViewIds.progress_bar_func_transfer);
    mProgressBar.setVisibility(View.VISIBLE);

    // Call service
    CreditBalanceService creditBalanceService = new CreditBalanceService(this);
    creditBalanceService.getCreditBalance(null, new DomainCallback() {
      @Override
      public void onFailure(DomainErrors error) {
        // Bail out
        if (isFinishing()) {
          // The response can arrive after the screen starts finishing, so view updates are skipped
          // then.
          return;
        }

        mProgressBar.setVisibility(View.GONE);

        showErrorView(error);
      }

      @Override
      public void onSuccess(DomainModel domainModel) {
        // Bail out
        if (isFinishing()) {
          return;
        }

        mProgressBar.setVisibility(View.GONE);

        // If the response is not a CreditBalance, the progress bar is hidden but neither a
        // fragment nor an error is shown.
        if (WebServiceResponse.assertResponse(domainModel, CreditBalance.class)) {
          mCreditBalance = (CreditBalance) domainModel;
          setFragment(mCreditBalance, true, FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER);
        }
      }
    });
  }

  /**
   * Same flow as getCreditBalance, but it calls the EMI calculation endpoint and opens the
   * fragment in interest-widget mode.
   */
  private void getEmiCalculationData() {
    final ProgressBar mProgressBar = (ProgressBar) findViewById(R.ViewIds.progress_bar_func_transfer);
    mProgressBar.setVisibility(View.VISIBLE);

    // Call service
    CreditBalanceService creditBalanceService = new CreditBalanceService(this);
    creditBalanceService.getEmiCalculationData(null, new DomainCallback() {
      @Override
      public void onFailure(DomainErrors error) {
        // Bail out
        if (isFinishing()) {
          return;
        }

        mProgressBar.setVisibility(View.GONE);

        showErrorView(error);
      }

      @Override
      public void onSuccess(DomainModel domainModel) {
        // Bail out
        if (isFinishing()) {
          return;
        }

        mProgressBar.setVisibility(View.GONE);

        if (WebServiceResponse.assertResponse(domainModel, CreditBalance.class)) {
          mCreditBalance = (CreditBalance) domainModel;
          setFragment(mCreditBalance, true, FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET);
        }
      }
    });
  }

  /**
   * When setFragment is true, a new fragment replaces the container content under the class-name
   * tag. When it is false, the fragment the framework restored is looked up by that tag, so
   * onActivityResult has a reference again.
   */
  private void setFragment(CreditBalance creditBalance, boolean setFragment,
                           @FundTransferEmiSelectionActivity.ActionType int actionType) {
    if (setFragment) {
      mFundTransferEmiSelectionItemFragment = FundTransferEmiSelectionItemFragment
          .newFundTransferInstance(creditBalance, actionType);
      // Add fragment
      FragmentUtils.replaceFragmentWithTag(getSupportFragmentManager(), R.ViewIds.fragment_page_container,
          mFundTransferEmiSelectionItemFragment, FundTransferEmiSelectionItemFragment.class.getSimpleName());
    } else {
      mFundTransferEmiSelectionItemFragment =
          (FundTransferEmiSelectionItemFragment) getSupportFragmentManager()
              .findFragmentByTag(FundTransferEmiSelectionItemFragment.class.getSimpleName());
    }
  }

  /**
   * Shown when either request fails; the callback has already hidden the progress bar.
   */
  private void showErrorView(final Object error) {
    final TextView txtError = (TextView) findViewById(R.ViewIds.txt_fund_transfer_error);
    txtError.setVisibility(View.VISIBLE);
    txtError.setText(WebServiceResponse.getErrorMessage(this, error,
        R.string.error_available_balance_fetching));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The fragment is null until one is placed or restored, for example while a fetch is still
    // running.
    if (null != mFundTransferEmiSelectionItemFragment) {
      mFundTransferEmiSelectionItemFragment.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_fund_transfer_emi_selection);

    final Toolbar toolbarFundTransfer = (Toolbar) findViewById(R.ViewIds.toolbar_fund_transfer);
    setSupportActionBar(toolbarFundTransfer);
    if (null != getSupportActionBar()) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    toolbarFundTransfer.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

    showBackButtonExitPrompt(false);

    final Intent intent = getIntent();
    @ActionType final int actionType = intent.getIntExtra(ARG_ACTION_TYPE, -1);
    switch (actionType) {
      case FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER: {
        if (null != getSupportActionBar()) {
          getSupportActionBar().setTitle(getString(R.string.title_cm_fund_transfer));
        }

        // Saved state is checked before the intent, so a recreated screen reuses its balance and
        // restored fragment instead of replacing them.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CREDIT_BALANCE)) {
          mCreditBalance = (CreditBalance) savedInstanceState.getSerializable(STATE_CREDIT_BALANCE);
          setFragment(mCreditBalance, false, FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER);
          break;
        }

        // Without saved state, a balance passed by the caller is used; only when there is none is
        // it fetched.
        if (intent.hasExtra(ARG_CREDIT_BALANCE)) {
          mCreditBalance = (CreditBalance) getIntent().getSerializableExtra(ARG_CREDIT_BALANCE);
          setFragment(mCreditBalance, true, FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER);
          break;
        }

        getCreditBalance();
        break;
      }
      case FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET: {
        if (null != getSupportActionBar()) {
          getSupportActionBar().setTitle(getString(R.string.ft_interest_rate));
        }
        AnalyticsManager.trackGeneralAction("EMI Widget Screen Shown");
        getEmiCalculationData();
        break;
      }
    }

    // Read for every action type, not only fund transfer.
    boolean showMessage = intent.getBooleanExtra(ARG_INTENT_SOURCE, false);
    if (showMessage) {
      String message = getString(R.string.offers_applied_message);
      Toast.makeText(this, message, Toast.LENGTH_LONG).show();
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
  public void onPause() {
    super.onPause();
    // The slide-out on pause pairs with the slide-in on resume.
    overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
  }

  @Override
  public void onResume() {
    super.onResume();
    overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Restored in onCreate for the fund transfer action, which then skips the network fetch.
    if (mCreditBalance != null) {
      outState.putSerializable(STATE_CREDIT_BALANCE, mCreditBalance);
    }
    if (mFundTransferEmiSelectionItemFragment != null) {
      getSupportFragmentManager().putFragment(outState,
          FundTransferEmiSelectionItemFragment.class.getSimpleName(),
          mFundTransferEmiSelectionItemFragment);
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * Limits the int passed to createIntent and setFragment to the two actions at compile time; it
   * is not kept at runtime.
   */
  @IntDef({FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER, FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ActionType {
  }

}
