/*
 * Shows the signed-in user's transactions in swipeable tabs whose set and titles depend on the
 * partner bank and credit line type. onCreate builds the tab list, wires the sort bar and filter
 * button, then requests the transaction list. The pager adapter is only created once a valid
 * response arrives, so every sort, filter and refresh action first checks or relies on
 * mPagerAdapter. Each tab's fragment is created lazily from its own CMTransactionList built from
 * the response. An EMI conversion screen can be laid over the tabs and is removed again by the
 * back and home handlers.
 */
package com.zalridex.belleria.app.libs.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CMTransactionService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.mock.MockServerCall;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.TabItemView;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.FundTransferEmiSelectionItemFragment;
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.libs.transaction.view.SortTabBar;
import com.zalridex.belleria.app.libs.transaction.view.SortTabItem;
import com.zalridex.belleria.app.libs.transaction.view.TransactionFilterDialogFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionsFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.util.ArrayList;

/**
 * Acts as the TransactionHandler for the EMI conversion fragment, so completed transactions come
 * back through onTransactionComplete.
 */
public class TransactionsActivity extends AppActivity implements TransactionHandler, PinLockPresenter {

    /**
     * Intent extra holding a tab type, not a pager position; setSelectedTab converts it through
     * mTabs.indexOf.
     */
    public static final String ARG_SELECTED_TAB = "selected_tab";
    /**
     * These values are tab type ids used as keys in mTabs and in the adapter's switches. A page's
     * position is its index in mTabs, so the same type can sit at different positions for
     * different partners.
     */
    public static final int TAB_CREDIT_CARD = 0;
    public static final int TAB_IMPS = 1;

    public static final int TAB_PAYMENTS = 2;
    public static final int TAB_VOUCHERS = 3;

    private static final String TAG = "TransactionsActivity";

    private Toolbar mToolbar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LinearLayout mSortTabParent;
    private SortTabBar mSortTabBar;
    private FloatingActionButton mFabFilter;

    /**
     * Stays null until setViewPagerData runs after a successful response, which is why the
     * listeners test it before use.
     */
    private TransactionsPagerAdapter mPagerAdapter;

    /**
     * Read once in onCreate before initTabDataSet, which depends on it to decide whether the
     * credit card tab exists.
     */
    private BelleRiaPartner mPartner;

    /**
     * Builds a plain intent; callers may add ARG_SELECTED_TAB to open a specific tab.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TransactionsActivity.class);
        return intent;
    }

    /**
     * Starts at FILTER_ALL and is updated by the filter dialog callbacks, so the dialog gets the
     * last choice each time it is reopened.
     */
    @CMTransactionList.FilterCriterion
    private int mLastSelectedFilterCriterion = CMTransactionList.FILTER_ALL;

    /**
     * Non-null only while the EMI conversion overlay is shown; handleBackPress clears it after
     * removing the fragment.
     */
    private FundTransferEmiSelectionItemFragment mEmiSelectionItemFragment;

    /**
     * Ordered tab types; index i is pager position i. Example: an RBL partner without a consumer
     * finance line gives [TAB_CREDIT_CARD, TAB_IMPS, TAB_PAYMENTS], while another partner with a
     * consumer finance line gives [TAB_VOUCHERS, TAB_PAYMENTS].
     */
    private ArrayList<Integer> mTabs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions_tabbed);
        AnalyticsManager.trackTransactionsView();

        showBackButtonExitPrompt(false);

        // The partner must be known before initTabDataSet and before any tab title is requested.
        mPartner = MTApplication.getInstance().getPartnerBank();

        mToolbar = (Toolbar) findViewById(R.ViewIds.toolbar_transactions);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_cm_transactions));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mSortTabParent = (LinearLayout) findViewById(R.ViewIds.sort_tab_bar_parent);

        mFabFilter = (FloatingActionButton) findViewById(R.ViewIds.fab_transactions_filter);

        mTabLayout = (TabLayout) findViewById(R.ViewIds.tab_layout);
        mViewPager = (ViewPager) findViewById(R.ViewIds.pager_transactions);
        // mTabs holds at most three entries, so a limit of two pages on each side keeps every
        // tab's fragment alive once instantiated.
        mViewPager.setOffscreenPageLimit(2);
        mSortTabBar = (SortTabBar) findViewById(R.ViewIds.sort_tab_bar);

        // Must run before the adapter is built, since getCount and getItem read mTabs.
        initTabDataSet();

        // The tag reaching onTabSelected is the label given here; the current fragment's sort
        // receives it as its sort key.
        mSortTabBar.addTabs("DATE", "AMOUNT");
        // Sorting applies only to the page on screen; other pages get the current sort when they
        // are selected, through mPageChangeListener.
        mSortTabBar.setListener(new SortTabBar.SortTabBarListener() {
            @Override
            public void onTabSelected(String tag, int sortOrder) {
                if (mPagerAdapter != null) {
                    mPagerAdapter.getCurrentFragment().sort(tag, sortOrder);
                }
            }
        });

        // The filter button starts hidden; in this class it is made visible again only when the
        // EMI overlay is closed in handleBackPress.
        setFabVisibility(View.GONE);

        mFabFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback first stores the chosen criterion and then applies it to the
                // current page only, so the stored value stays in step with what the dialog
                // receives next time.
                TransactionFilterDialogFragment.show(getSupportFragmentManager(), mLastSelectedFilterCriterion,
                        new TransactionFilterDialogFragment.TransactionFilterListener() {

                            @Override
                            public void filterAll() {
                                setLastSelectedFilterCriterion(CMTransactionList.FILTER_ALL);
                                if (mPagerAdapter != null) {
                                    mPagerAdapter.getCurrentFragment().filter(mLastSelectedFilterCriterion);
                                }
                            }

                            @Override
                            public void filterEligibleForEMI() {
                                setLastSelectedFilterCriterion(CMTransactionList.FILTER_EMI_ELIGIBLE);
                                if (mPagerAdapter != null) {
                                    mPagerAdapter.getCurrentFragment().filter(mLastSelectedFilterCriterion);
                                }
                            }
                        });
            }
        });

        // Loading starts at the end of onCreate, after every view the callbacks touch has been
        // looked up.
        getTransactionList();
    }

    /**
     * Public so it can be called again to rebuild the pager from a fresh response.
     */
    public void getTransactionList() {
        CMTransactionService transactionService = new CMTransactionService(this);
        transactionService.getTransactionList(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                // The pager is built only when WebServiceResponse.assertResponse accepts the
                // response as a CMTransactionList; otherwise nothing on screen changes.
                if (WebServiceResponse
                        .assertResponse(response, CMTransactionList.class)) {
                    setViewPagerData((CMTransactionList) response);
                }
            }

            @Override
            public void onFailure(DomainErrors error) {
                // On failure no adapter exists, so the filter button is hidden to keep it from
                // acting on an empty pager.
                mFabFilter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides or shows both the tab strip and the sort bar parent together, used around the EMI
     * overlay.
     */
    private void setTabsVisibility(int visibility) {
        mTabLayout.setVisibility(visibility);
        mSortTabParent.setVisibility(visibility);
    }

    /**
     * A new adapter is made for each response, holding the full list it hands to each tab's
     * fragment.
     */
    private void setViewPagerData(CMTransactionList trx) {
        mPagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager(), trx);
        mViewPager.setAdapter(mPagerAdapter);
        // The page listener re-applies sorting whenever the user switches tabs.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // setupWithViewPager takes its tab labels from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        // Selecting the requested tab first means the sort below reaches the fragment that ends up
        // on screen.
        setSelectedTab();
        handleFabFilterState();
    }

    /**
     * Applies the sort bar's current criterion and order to the fragment on the current page; it
     * returns early if the adapter yields no fragment.
     */
    private void handleFabFilterState() {
        TransactionsFragment fragment = mPagerAdapter.getCurrentFragment();
        if (fragment == null) return;

        // When no sort tab is selected yet, the fragment keeps its own ordering.
        if (getSelectedTab() != null) {
            fragment.sort(getSelectedSortCriterion(), getSelectedSortOrder());
        }
    }

    /**
     * Both getters read through getSelectedTab, so they assume a sort tab is selected, as checked
     * in handleFabFilterState.
     */
    public String getSelectedSortCriterion() {
        return getSelectedTab().getSortCriterion();
    }

    public int getSelectedSortOrder() {
        return getSelectedTab().getSortOrder();
    }

    public SortTabItem getSelectedTab() {
        return mSortTabBar.getSelectedTab();
    }

    public void setFabVisibility(int visibility) {
        mFabFilter.setVisibility(visibility);
    }

    /**
     * Credit card comes first and only for RBL, then either vouchers or IMPS depending on the
     * credit line, and payments always last. Example: an RBL consumer finance user gets
     * [TAB_CREDIT_CARD, TAB_VOUCHERS, TAB_PAYMENTS].
     */
    private void initTabDataSet() {
        if (BelleRiaPartner.RBL == mPartner) {
            mTabs.add(TAB_CREDIT_CARD);
        }
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            mTabs.add(TAB_VOUCHERS);
        } else {
            mTabs.add(TAB_IMPS);
        }
        mTabs.add(TAB_PAYMENTS);
    }

    /**
     * Takes a pager position and looks up its tab type in mTabs, so the argument must be between
     * zero and mTabs.size() minus one or the lookup throws.
     */
    private String getTitleForTabType(@TransactionTab int position) {
        switch (mTabs.get(position)) {
            case TAB_CREDIT_CARD:
                return getString(R.string.title_credit_card);

            case TAB_IMPS:
                // For the partners listed here the IMPS tab is titled as a loan tab; every other
                // partner sees the bank transfer title.
                if (BelleRiaPartner.IDFC == mPartner || BelleRiaPartner.SFL == mPartner
                        || BelleRiaPartner.DMI == mPartner || BelleRiaPartner.CREDITSAISON == mPartner
                        || BelleRiaPartner.HDBFS == mPartner || BelleRiaPartner.MUSKMELON == mPartner
                        || BelleRiaPartner.INCRED == mPartner || BelleRiaPartner.CHOLAMANDALAM == mPartner
                        || BelleRiaPartner.TAPSTART == mPartner || BelleRiaPartner.LENDBOX == mPartner
                        || BelleRiaPartner.FULLERTON == mPartner) {
                    return getString(R.string.title_loan_taken);
                } else {
                    return getString(R.string.title_bank_transfer);
                }

            case TAB_PAYMENTS:
                // This partner set matches the IMPS branch except that SFL is absent, so SFL gets
                // the loan title on the IMPS tab but the plain payments title here.
                if (BelleRiaPartner.IDFC == mPartner || BelleRiaPartner.DMI == mPartner
                        || BelleRiaPartner.CREDITSAISON == mPartner || BelleRiaPartner.HDBFS == mPartner
                        || BelleRiaPartner.MUSKMELON == mPartner || BelleRiaPartner.INCRED == mPartner
                        || BelleRiaPartner.CHOLAMANDALAM == mPartner || BelleRiaPartner.TAPSTART == mPartner
                        || BelleRiaPartner.FULLERTON == mPartner || BelleRiaPartner.LENDBOX == mPartner) {
                    return getString(R.string.title_re_payments);
                } else {
                    return getString(R.string.title_payments);
                }

            case TAB_VOUCHERS:
                return getString(R.string.title_voucher);

        }
        // Reached only for a tab type outside the four known constants.
        return null;
    }

    /**
     * Builds a custom TabItemView for every existing tab and marks as selected the one whose index
     * equals the argument.
     */
    private void invalidateTabLayout(int selectedTabType) {
        for (int i = 0; i < mTabs.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if(tab == null) continue;
            RelativeLayout tabView = new TabItemView(TransactionsActivity.this, -1, getTitleForTabType(selectedTabType));
            if (i == selectedTabType) {
                tabView.setSelected(true);
            }
            tab.setCustomView(tabView);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Shared by the system back button and the toolbar home arrow so both close the EMI overlay
     * before leaving the screen.
     */
    private void handleBackPress() {
        // Both checks are needed: the field must be set and the fragment class must still be on
        // the back stack, otherwise the activity finishes.
        if (mEmiSelectionItemFragment != null && FragmentUtils.isFragmentInBackstack(getSupportFragmentManager(), FundTransferEmiSelectionItemFragment.class)) {
            FragmentUtils.removeFragment(getSupportFragmentManager(), R.ViewIds.pane_content, mEmiSelectionItemFragment);
            setTabsVisibility(View.VISIBLE);
            setFabVisibility(View.VISIBLE);
            mEmiSelectionItemFragment = null;
            // Restores the transactions title replaced while the overlay was showing.
            setTitle(getString(R.string.title_cm_transactions));
        } else {
            finish();
        }
    }

    /**
     * Called by the EMI conversion fragment through TransactionHandler; the transaction type is
     * not used here.
     */
    @Override
    public void onTransactionComplete(@TransactionHandler.TransactionType int transactionType, String transactionStatus) {
        // The match is exact and case-sensitive, so only the string "Success" refreshes the list
        // on the current page.
        if ("Success".equals(transactionStatus)) {
            if (mPagerAdapter != null) {
                mPagerAdapter.getCurrentFragment().refreshTransactionsList();
            }
        }
    }

    /**
     * Adds the EMI conversion fragment over the content pane under the back-stack name
     * "EmiConversionBackStack", which handleBackPress later looks for by fragment class.
     */
    public void showEmiConversionFragmentV2(CMTransaction transaction) {
        mEmiSelectionItemFragment = FundTransferEmiSelectionItemFragment.newEmiConversionInstance(transaction);
        // Registers this activity so the fragment reports completion to onTransactionComplete.
        mEmiSelectionItemFragment.setTransactionHandler(TransactionsActivity.this);
        FragmentUtils.addFragment(getSupportFragmentManager(), R.ViewIds.pane_content, "EmiConversionBackStack",
                mEmiSelectionItemFragment, R.anim.transaction_overlay_slide_in_bottom, R.anim.transaction_overlay_slide_out_bottom);
        // Hides the tab strip and sort bar while the overlay is shown; handleBackPress brings them
        // back.
        setTabsVisibility(View.GONE);
    }


    /**
     * The toolbar up arrow goes through the same back logic instead of the default navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a tag picker for one transaction with the source label "TRANSACTIONS".
     */
    public void showBottomSheet(CMTransaction trx) {

        final TransactionTagBottomSheetDialogFragment bottomSheetDialogFragment =
                TransactionTagBottomSheetDialogFragment.newInstance(trx, "TRANSACTIONS");

        bottomSheetDialogFragment.setTransactionTagListener(new TransactionTagFragment.TransactionTagListener() {
            @Override
            public void onTagSet(String title, TransactionTag transactionTag) {
                // After a tag is set, the sheet closes and the current page reloads its list so
                // the new tag shows.
                bottomSheetDialogFragment.dismiss();
                mPagerAdapter.getCurrentFragment().refreshTransactionsList();
            }

            // Editing a tag needs no handling on this screen.
            @Override
            public void onTagEdit(TransactionTag transactionTag) {
            }
        });

        bottomSheetDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Does nothing without the extra, leaving the pager on its first page.
     */
    private void setSelectedTab() {
        Intent intent = getIntent();
        if (intent.hasExtra(ARG_SELECTED_TAB)) {
            int selectedTabType = intent.getIntExtra(ARG_SELECTED_TAB, 0);

            // Converts the tab type into a position; a type missing from mTabs falls back to
            // position 0.
            int selectedTabPosition = mTabs.indexOf(selectedTabType);
            if (selectedTabPosition < 0) selectedTabPosition = 0;

            mViewPager.setCurrentItem(selectedTabPosition);

            // This tests the requested type, not the page shown. Example: mTabs is [TAB_VOUCHERS,
            // TAB_PAYMENTS] and TAB_IMPS (1) is requested; indexOf gives -1, so the pager shows
            // vouchers and the tab strip is still hidden.
            if (selectedTabType == TAB_IMPS) {
                mTabLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the criterion; the callers apply it to the fragment themselves.
     */
    public void setLastSelectedFilterCriterion(@CMTransactionList.FilterCriterion int lastSelectedFilterCriterion) {
        mLastSelectedFilterCriterion = lastSelectedFilterCriterion;
    }

    /**
     * Marks int parameters that carry a tab position.
     */
    public @interface TransactionTab {
    }

    /**
     * An inner class so it can read mTabs and mViewPager and call the outer getTitleForTabType
     * directly.
     */
    public class TransactionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * One cached fragment per tab type, set either by getItem or by instantiateItem.
         */
        private TransactionsFragment mCreditCardTransactionsFragment;
        private TransactionsFragment mImpsTransactionsFragment;

        private TransactionsFragment mPaymentTransactionsFragment;
        private TransactionsFragment mVoucherTransactionsFragment;

        /**
         * The full response; each tab builds its own CMTransactionList from it in getItem.
         */
        private CMTransactionList mCmTransactionList;

        public TransactionsPagerAdapter(FragmentManager fm, CMTransactionList fragmentList) {
            super(fm);
            mCmTransactionList = fragmentList;
        }

        /**
         * Goes through getItem instead of the pager's attached views, so it returns the cached
         * fragment for the current position or creates one if none is cached yet.
         */
        public TransactionsFragment getCurrentFragment() {
            return (TransactionsFragment) this.getItem(mViewPager.getCurrentItem());
        }

        /**
         * Records the fragment the pager actually attaches in the field for its tab type, so later
         * getItem calls, and through them getCurrentFragment, return the same instance.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The super call may hand back a fragment restored from saved state and not one made
            // by getItem, which is why it is stored here.
            TransactionsFragment fragment = (TransactionsFragment) super.instantiateItem(container, position);
            switch (mTabs.get(position)) {
                case TAB_CREDIT_CARD: mCreditCardTransactionsFragment = fragment; break;
                case TAB_IMPS: mImpsTransactionsFragment = fragment; break;
                case TAB_PAYMENTS: mPaymentTransactionsFragment = fragment; break;
                case TAB_VOUCHERS: mVoucherTransactionsFragment = fragment; break;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // The tab shown is the tab type at this position in mTabs.
            int itemTab = mTabs.get(position);

            switch (itemTab) {
                // Each branch creates its fragment only once and reuses it after that, keeping
                // sort and filter state on the same instance.
                case TAB_CREDIT_CARD:
                    if (mCreditCardTransactionsFragment == null) {
                        mCreditCardTransactionsFragment = TransactionsFragment
                                .newInstance(TAB_CREDIT_CARD, new CMTransactionList(mCmTransactionList));
                    }
                    return mCreditCardTransactionsFragment;

                case TAB_IMPS:
                    if (mImpsTransactionsFragment == null) {
                        mImpsTransactionsFragment = TransactionsFragment
                                .newInstance(TAB_IMPS, new CMTransactionList(mCmTransactionList));
                    }
                    return mImpsTransactionsFragment;

                case TAB_PAYMENTS:
                    if (mPaymentTransactionsFragment == null) {
                        mPaymentTransactionsFragment = TransactionsFragment
                                .newInstance(TAB_PAYMENTS, new CMTransactionList(mCmTransactionList));
                    }
                    return mPaymentTransactionsFragment;

                case TAB_VOUCHERS:
                    if (mVoucherTransactionsFragment == null) {
                        mVoucherTransactionsFragment = TransactionsFragment
                                .newInstance(TAB_VOUCHERS, new CMTransactionList(mCmTransactionList));
                    }
                    return mVoucherTransactionsFragment;
            }
            return null;
        }


        @Override
        public int getCount() {
            // One page per entry in mTabs; getPageTitle reads the title from mTabs.get(position).
            return mTabs.size();
        }

        /**
         * The position is passed straight through; getTitleForTabType maps it to a tab type
         * through mTabs.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return getTitleForTabType(position);
        }

    }

    /**
     * Only page selection matters; when a page becomes current it receives the sort bar's present
     * criterion and order.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            handleFabFilterState();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Parses a fixed JSON body with Gson and sends it through MockServerCall, whose callback uses
     * the same assert-and-build path as getTransactionList.
     */
    private void getTransactionListMock() {

        final String belleRiaTransactionsMock =
                "{\n" +
                        "  \"transactions\": [\n" +
                        "    {\n" +
                        "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
                        "      \"channelPartner\": \"PEPPERFRY\",\n" +
                        "      \"channel\": \"GIFT_VOUCHER\",\n" +
                        "      \"transactionId\": null,\n" +
                        "      \"transactionAmount\": 1000.00,\n" +
                        "      \"transactionType\": \"VOUCHER\",\n" +
                        "      \"entryType\": null,\n" +
                        "      \"belleRiaReferenceNumber\": \"181002141533626E010024008\",\n" +
                        "      \"transactionReason\": null,\n" +
                        "      \"transactionDate\": \"2018-10-02T08:45:42+0000\",\n" +
                        "      \"merchantName\": null,\n" +
                        "      \"city\": null,\n" +
                        "      \"convertedToEmi\": true,\n" +
                        "      \"eligibleForEmi\": false,\n" +
                        "      \"rrnNo\": null,\n" +
                        "      \"status\": \"SUCCESS\",\n" +
                        "      \"action\": null,\n" +
                        "      \"emiAmount\": 187,\n" +
                        "      \"emiTenure\": 6,\n" +
                        "      \"emiInterestRate\": 40,\n" +
                        "      \"emiForeclosureCharges\": null,\n" +
                        "      \"emiProcessingFeeFlat\": null,\n" +
                        "      \"emiProcessingFeePercentage\": null,\n" +
                        "      \"emiPlanId\": null,\n" +
                        "      \"charges\": null,\n" +
                        "      \"transferAmount\": 1000.00,\n" +
                        "      \"vouchers\": [\n" +
                        "        {\n" +
                        "          \"amount\": 1000.0,\n" +
                        "          \"expiryDate\": \"2019-10-01T00:00:00+0000\",\n" +
                        "          \"voucherNo\": \"1122001404516888\",\n" +
                        "          \"voucherCode\": \"QUW6MPCN2BJGN4\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"amount\": 2000.0,\n" +
                        "          \"expiryDate\": \"2019-10-01T00:00:00+0000\",\n" +
                        "          \"voucherNo\": \"1122001404516888\",\n" +
                        "          \"voucherCode\": \"QUW6MPCN2BJGN4\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"amount\": 3000.0,\n" +
                        "          \"expiryDate\": \"2019-10-01T00:00:00+0000\",\n" +
                        "          \"voucherNo\": \"1122001404516888\",\n" +
                        "          \"voucherCode\": \"QUW6MPCN2BJGN4\"\n" +
                        "        }\n" +
                        "      ],\n" +
                        "      \"emiConversionDate\": \"2018-10-02T08:45:42+0000\"\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"count\": 1\n" +
                        "}";
        Gson gson = new Gson();

        // Gson maps the JSON fields onto CMTransactionList, the same type the real service
        // returns.
        CMTransactionList transactionList = gson.fromJson(belleRiaTransactionsMock, CMTransactionList.class);

        // The response that reaches onResult is checked by WebServiceResponse.assertResponse
        // before the pager is built, just as for a live response.
        new MockServerCall<CMTransactionList>(TransactionsActivity.this, transactionList,
                new MockServerCall.ServerCallback<CMTransactionList>() {
                    @Override
                    public void onResult(CMTransactionList response) {

                        if (WebServiceResponse.assertResponse(response, CMTransactionList.class)) {
                            setViewPagerData(response);
                        }
                    }
                }, 2000, true).execute();

    }
}
