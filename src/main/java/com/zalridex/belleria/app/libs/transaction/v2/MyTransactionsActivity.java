/*
 * Hosts the transactions screen: a tab strip over a ViewPager whose pages are bill details, an EMI
 * page when the line is consumer finance or the partner check passes, and repayments. onCreate
 * reads the origin extra before building the pages, because the EMI page is created with it, and
 * selects the requested tab only after the adapter is attached. Overlay fragments such as EMI
 * conversion are pushed over the pages with the tabs hidden, and the shared back handling pops
 * them and restores the tabs before it will close the activity. For consumer finance lines,
 * voucher data is fetched in the background and kept for fragments to read through
 * getVoucherListData.
 */
package com.zalridex.belleria.app.libs.transaction.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.FundTransferEmiSelectionItemFragment;
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.manager.EmiVoucherTransactionManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.util.ArrayList;

public class MyTransactionsActivity extends AppActivity implements TransactionHandler, PinLockPresenter {

    private static final String TAG = "MyTransactionsActivity";

    public static final String ARG_SELECTED_TAB = "selected_tab";

    private Toolbar mToolbar;

    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    private BelleRiaPartner mPartner;

    private MyTransactionPagerAdapter mPagerAdapter;

    /**
     * Passed to the EMI page; stays empty when the launching intent carries no origin extra.
     */
    private String mOrigin = "";

    private CMTransactionList mVoucherData;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyTransactionsActivity.class);
    }

    /**
     * Builds a "start - end" label for a bill's statement cycle; each end gets its own pattern,
     * made by filling the statement_date_format resource with the suffix-aware pattern DateUtils
     * returns for that date, so the two ends can carry different day suffixes.
     */
    public static String getBillDateRange(AllBillDetailsModel billsDetailsModel) {
        String fromDateFormatString = MTApplication.getInstance().getApplicationContext()
                .getString(R.string.statement_date_format,
                        DateUtils.getDateFormatWithSuffix(billsDetailsModel.getStatementCycleStartDate()));

        String formattedFromDate = DateUtils
                .getFormattedDate(billsDetailsModel.getStatementCycleStartDate(),
                        fromDateFormatString);

        String toDateFormatString = MTApplication.getInstance().getApplicationContext()
                .getString(R.string.statement_date_format,
                        DateUtils.getDateFormatWithSuffix(billsDetailsModel.getStatementCycleEndDate()));

        String formattedToDate = DateUtils
                .getFormattedDate(billsDetailsModel.getStatementCycleEndDate(), toDateFormatString);

        return formattedFromDate + " - " + formattedToDate;
    }

    /**
     * Static setter used from the voucher callback; it writes only to the activity instance passed
     * in.
     */
    public static void setVoucherData(MyTransactionsActivity context, CMTransactionList data) {
        context.mVoucherData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transactions_tabbed);
        AnalyticsManager.trackMyTransactionsView();
        mPartner = MTApplication.getInstance().getPartnerBank();

        Intent intent = getIntent();
        if (intent.hasExtra("EXTRA_DATA_ORIGIN")) {
            mOrigin = intent.getStringExtra("EXTRA_DATA_ORIGIN");
        }

        mToolbar = findViewById(R.id.toolbar_transactions);
        setSupportActionBar(mToolbar);
        // Title and up arrow are set only when an action bar exists after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_cm_transactions));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mTabLayout = findViewById(R.id.tab_layout);

        mViewPager = findViewById(R.id.pager_transactions);
        // Keeps two pages on each side alive, so with at most three pages every page stays created
        // while swiping.
        mViewPager.setOffscreenPageLimit(2);

        setupPageAdapter();

        // Runs after the pages exist and finishes later, so getVoucherListData returns null until
        // the fetch succeeds.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            getVoucher();
        }
    }

    private void getVoucher() {
        EmiVoucherTransactionManager mManager = new EmiVoucherTransactionManager(this);
        mManager.getVouchers(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel data) {
                MyTransactionsActivity.setVoucherData(MyTransactionsActivity.this, (CMTransactionList) data);
            }

            // Failure is ignored, leaving mVoucherData unchanged.
            @Override
            public void onFailure(DomainErrors errors) {

            }
        });
    }

    private void setupPageAdapter() {
        mPagerAdapter = new MyTransactionPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(new TransactionBillDetailsFragment(),getString(R.string.title_billing_details));

        // Whether an EMI page is added decides how many pages exist and so which index each later
        // page gets.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            mPagerAdapter.addFragment(TransactionEmiFragment.newInstance(mOrigin), getString(R.string.title_my_emis_voucher));
        } else if (PartnerSpecific.negativeCondition(BelleRiaPartner.RBL)) {
            mPagerAdapter.addFragment(TransactionEmiFragment.newInstance(mOrigin), getString(R.string.title_my_emis));
        }

        mPagerAdapter.addFragment(new TransactionRepaymentsFragment(), getString(R.string.transaction_repayments_title));

        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        setSelectedTab();
    }

    /**
     * Keeps the pre-built fragments and their titles in two parallel lists filled by addFragment,
     * so getItem hands back the same instance each time and titles line up with pages by index.
     * addFragment does not notify the pager, so pages are added before setAdapter is called.
     */
    public class MyTransactionPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> fragments = new ArrayList<>();
        private ArrayList<String> titles = new ArrayList<>();

        public MyTransactionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private void handleBackPress() {
        // Any of these overlay fragments in the back stack means one level is popped and the tab
        // strip, title and up arrow are restored; otherwise back closes the activity.
        if ((FragmentUtils.isFragmentInBackstack(getSupportFragmentManager(), TransactionListFragment.class) ||
                FragmentUtils.isFragmentInBackstack(getSupportFragmentManager(), EmiDetailsBottomSheetFragment.class)) ||
                FragmentUtils.isFragmentInBackstack(getSupportFragmentManager(), FundTransferEmiSelectionItemFragment.class)) {
            getSupportFragmentManager().popBackStack();
            setTabsVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(getString(R.string.title_cm_transactions));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            finish();
        }
    }

    private void setSelectedTab() {
        Intent intent = getIntent();
        if (intent.hasExtra(ARG_SELECTED_TAB)) {
            // The extra is used as a raw page position: with no EMI page there are two pages, so
            // PAYMENTS (2) is out of range and ignored, while 1 selects repayments. A value of -1
            // or one past the last page leaves the first page showing.
            int selectedTab = intent.getIntExtra(ARG_SELECTED_TAB, MyTransactionTab.BILL_DETAILS);
            if (selectedTab != -1 && selectedTab < mPagerAdapter.getCount()) {
                mViewPager.setCurrentItem(selectedTab);
            }
        }
    }

    public void showEmiConversionFragmentV2(StatementDetailsModel statementDetailItem) {
        Fragment emiConversionFragment = FundTransferEmiSelectionItemFragment.
                newEmiConversionInstance(statementDetailItem);
        ((FundTransferEmiSelectionItemFragment) emiConversionFragment).setTransactionHandler(this);
        // Added into pane_content over the pager; handleBackPress pops it and shows the tabs
        // again.
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.pane_content, "EmiConversionBackStack",
                emiConversionFragment, R.anim.transaction_overlay_slide_in_bottom, R.anim.transaction_overlay_slide_out_bottom);
        setTabsVisibility(View.GONE);
    }

    public void showBottomSheet(EmiResponseModel item , TransactionTagFragment.TransactionTagListener listener) {
        TransactionTagBottomSheetDialogFragment bottomSheetDialogFragment = TransactionTagBottomSheetDialogFragment
                .newInstance(item, "TRANSACTIONS",true);

        // Wraps the caller's listener so the sheet is dismissed before the tag result is passed
        // on; edit events are dropped.
        bottomSheetDialogFragment.setTransactionTagListener(new TransactionTagFragment.TransactionTagListener() {
            @Override
            public void onTagSet(String emi_id, TransactionTag data) {
                bottomSheetDialogFragment.dismiss();
                listener.onTagSet(emi_id , data);
            }

            @Override
            public void onTagEdit(TransactionTag data) {

            }
        });
        bottomSheetDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void setTabsVisibility(int visibility) {
        mTabLayout.setVisibility(visibility);
    }

    public CMTransactionList getVoucherListData() { return mVoucherData;  }

    @Override
    public void onTransactionComplete(int transactionType, String result) {
        // Only the exact text "Success" triggers a refresh; the page at the pager's current
        // position is cast to the bill-details fragment, so this path expects that page to be
        // showing.
        if ("Success".equals(result)) {
            ((TransactionBillDetailsFragment)
                    mPagerAdapter.getItem(mViewPager.getCurrentItem())).refreshData();
        }
    }

    /**
     * Int constants naming the tab kinds; the list adapter switches on them to pick layouts and
     * bind hints, and setSelectedTab compares them against page positions.
     */
    public @interface MyTransactionTab {
        int BILL_DETAILS = 0;
        int MY_EMIs = 1;
        int PAYMENTS = 2;
        int STATEMENTS = 3;
    }
}
