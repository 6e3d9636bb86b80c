/*
 * Shows the user's transactions in swipeable tabs, one TransactionsTabFragment per tab type, with
 * a sort bar and a filter button that act on whichever tab is on screen. initTabDataSet fills
 * mTabs from the partner bank before the pager adapter is built. Every position lookup for titles,
 * fragments and filter visibility goes through mTabs. Sort, filter, tag and EMI results are all
 * pushed to the visible fragment through mPagerAdapter.getCurrentFragment(). Opening an EMI
 * conversion overlay hides the tabs, and handleBackPress removes the overlay before it lets the
 * activity finish.
 */
package com.zalridex.belleria.app.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.AppActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.CMTransactionList;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.business.model.TransactionTag;
import com.zalridex.belleria.app.business.model.ui.TransactionWrapper;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.ui.callback.TransactionListener;
import com.zalridex.belleria.app.common.ui.listener.TransactionsHost;
import com.zalridex.belleria.app.common.ui.view.SortTabBar;
import com.zalridex.belleria.app.common.ui.view.SortTabView;
import com.zalridex.belleria.app.common.ui.view.TabItemView;
import com.zalridex.belleria.app.common.ui.view.TransactionFilterDialog;
import com.zalridex.belleria.app.common.ui.view.TransactionTagBottomSheet;
import com.zalridex.belleria.app.emi.conversion.EmiConversionFragment;
import com.zalridex.belleria.app.emi.conversion.FundTransferFragment;
import com.zalridex.belleria.app.fragment.TransactionTagFragment;
import com.zalridex.belleria.app.tagging.flow.TransactionsTabFragment;

import java.util.ArrayList;

public class TransactionsActivity extends AppActivity implements TransactionsHost, TransactionListener {
    private static final String TAG = TransactionsActivity.class.getSimpleName();
    /**
     * These are tab type values stored in mTabs. With BelleRiaPartner.RBL, positions 0,1,2 hold
     * types 0,1,2. Otherwise positions 0,1 hold TAB_IMPS and TAB_PAYMENTS.
     */
    public static final int TAB_CREDIT_CARD = 0;
    public static final int TAB_IMPS = 1;
    public static final int TAB_PAYMENTS = 2;
    /**
     * Partner bank, read once in onCreate. It decides which tabs exist and how the IMPS and
     * payments tabs are titled.
     */
    private BelleRiaPartner mPartner;
    private Toolbar mToolbar;
    private SortTabBar mSortTabBar;
    private FloatingActionButton mFabFilter;
    private LinearLayout mSortTabParent;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TransactionsPagerAdapter mPagerAdapter;
    /**
     * Filter chosen in TransactionFilterDialog: 0 from filterAll, 1 from filterEligibleForEMI. It
     * survives tab switches and is passed back to the dialog each time it opens.
     */
    @CMTransactionList.FilterCriterion
    private int mLastSelectedFilterCriterion = 0;
    /**
     * Set only while an overlay opened by showEmiConversionFragmentV2 is shown. handleBackPress
     * uses it to choose between closing the overlay and finishing.
     */
    private EmiConversionFragment mEmiSelectionItemFragment;
    /**
     * Maps pager position to tab type, for example [0,1,2] for RBL and [1,2] otherwise. Its size
     * is the page count.
     */
    private ArrayList<Integer> mTabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions_tabbed);
        AnalyticsEvents.logTransactionsListView();
        showBackButtonExitPrompt(false);
        mPartner = MTApplication.getInstance().getPartnerBank();
        mToolbar = findViewById(R.id.toolbar_transactions);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_cm_transactions));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        mSortTabParent = findViewById(R.id.sort_tab_bar_parent);
        mFabFilter = findViewById(R.id.fab_transactions_filter);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.pager_transactions);
        // There are at most three pages, so a limit of two keeps every page alive from any
        // position. This keeps the fragments cached by the adapter attached while swiping.
        mViewPager.setOffscreenPageLimit(2);
        // Must run before the adapter is created and attached, because getCount and getItem read
        // mTabs.
        initTabDataSet();
        mPagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mTabLayout.setupWithViewPager(mViewPager);
        mSortTabBar = findViewById(R.id.sort_tab_bar);
        mSortTabBar.setTabs("DATE", "AMOUNT");
        mSortTabBar.setListener(new SortTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String criterion, int order) {
                // A sort change reaches only the tab on screen. Other tabs get the current sort
                // when they are selected, through handleFabFilterState.
                mPagerAdapter.getCurrentFragment().sortTransactions(criterion, order);
            }
        });
        mFabFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current criterion is passed in so the dialog opens with the last choice.
                // Each callback stores the new criterion first and then filters only the visible
                // tab.
                TransactionFilterDialog.show(getSupportFragmentManager(), mLastSelectedFilterCriterion, new TransactionFilterDialog.TransactionFilterListener() {
                    @Override
                    public void filterAll() {
                        setLastSelectedFilterCriterion(0);
                        mPagerAdapter.getCurrentFragment().applyFilter(mLastSelectedFilterCriterion);
                    }

                    @Override
                    public void filterEligibleForEMI() {
                        setLastSelectedFilterCriterion(1);
                        mPagerAdapter.getCurrentFragment().applyFilter(mLastSelectedFilterCriterion);
                    }
                });
            }
        });
        // Runs once at start so the first page gets its sort and button state. Later pages get
        // theirs from onPageSelected.
        handleFabFilterState();
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Each page change re-sorts the newly shown tab with the sort bar's current selection
            // and shows or hides the filter button for it.
            handleFabFilterState();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TransactionsActivity.class);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back key, so an open EMI overlay is closed
            // first.
            handleBackPress();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private void initTabDataSet() {
        // The credit card tab is added only for BelleRiaPartner.RBL and always comes first. IMPS
        // and payments are always present.
        if (BelleRiaPartner.RBL == mPartner) {
            mTabs.add(TAB_CREDIT_CARD);
        }
        mTabs.add(TAB_IMPS);
        mTabs.add(TAB_PAYMENTS);
    }

    @Override
    public void onTransactionComplete(int transactionType, String result) {
        // Only the exact string "Success" triggers a refresh. Any other result, including null,
        // leaves the list as it is.
        if ("Success".equals(result)) {
            mPagerAdapter.getCurrentFragment().refreshTransactions();
        }
    }

    /**
     * The argument is a pager position, which mTabs turns into a tab type. Example: partner IDFC
     * gives mTabs [1,2], so position 1 maps to TAB_PAYMENTS and yields title_re_payments.
     */
    private String getTitleForTabType(@TransactionTab int tabType) {
        int titleRes = -1;
        switch (mTabs.get(tabType)) {
            case TAB_CREDIT_CARD:
                titleRes = R.string.title_credit_card;
                break;
            case TAB_IMPS:
                // IDFC, SFL and DMI get the loan title for this tab. Every other partner gets the
                // bank transfer title.
                titleRes = (BelleRiaPartner.IDFC == mPartner || BelleRiaPartner.SFL == mPartner || BelleRiaPartner.DMI == mPartner) ? R.string.title_loan_taken : R.string.title_bank_transfer;
                break;
            case TAB_PAYMENTS:
                // The payments title differs only for IDFC and DMI. SFL keeps the normal payments
                // title.
                titleRes = (BelleRiaPartner.IDFC == mPartner || BelleRiaPartner.DMI == mPartner) ? R.string.title_re_payments : R.string.title_payments;
                break;
        }
        // titleRes stays -1 only when the type matches no case, and then the tab gets a null
        // title.
        return titleRes > 0 ? getString(titleRes) : null;
    }

    public SortTabView getSelectedTab() {
        return mSortTabBar.getSelectedTab();
    }

    /**
     * Requires a selected sort tab. handleFabFilterState checks getSelectedTab for null before
     * calling this and getSelectedSortOrder.
     */
    public String getSelectedSortCriterion() {
        SortTabView selectedTab = getSelectedTab();
        return selectedTab.getSortCriterion();
    }

    public int getSelectedSortOrder() {
        SortTabView selectedTab = getSelectedTab();
        return selectedTab.getSortOrder();
    }

    public void setFabVisibility(int visibility) {
        mFabFilter.setVisibility(visibility);
    }

    /**
     * Re-applies the selected sort to the current tab. The EMI eligibility filter button
     * is shown only on the credit card transactions tab.
     */
    private void handleFabFilterState() {
        // getCurrentFragment creates the fragment through getItem when needed, so null comes back
        // only for a tab type that getItem does not handle.
        TransactionsTabFragment fragment = mPagerAdapter.getCurrentFragment();
        if (fragment == null)
            return;
        if (getSelectedTab() != null)
            fragment.sortTransactions(getSelectedSortCriterion(), getSelectedSortOrder());
        // The visible position is mapped through mTabs. Without RBL no position holds the credit
        // card tab, so the button stays hidden.
        mFabFilter.setVisibility(mTabs.get(mViewPager.getCurrentItem()) == TAB_CREDIT_CARD ? View.VISIBLE : View.GONE);
    }

    private void handleBackPress() {
        // Both checks are needed. The field shows that an overlay was opened from here, and
        // hasFragmentOfType confirms it is still in the fragment manager.
        if (mEmiSelectionItemFragment != null &&
                FragmentHelper.hasFragmentOfType(getSupportFragmentManager(), EmiConversionFragment.class)) {
            // Popping removes the overlay that was added under "EmiConversionBackStack". The tabs,
            // sort bar, filter button and title are then restored, and the field is cleared so the
            // next back press finishes.
            getSupportFragmentManager().popBackStack();
            setTabsVisibility(View.VISIBLE);
            setFabVisibility(View.VISIBLE);
            mEmiSelectionItemFragment = null;
            setTitle(getString(R.string.title_cm_transactions));
        } else {
            finish();
        }
    }

    private void setTabsVisibility(int visibility) {
        mTabLayout.setVisibility(visibility);
        mSortTabParent.setVisibility(visibility);
    }

    private void invalidateTabLayout(int selectedPosition) {
        for (int position = 0; position < mTabs.size(); position++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(position);
            if (tab != null) {
                TabItemView tabView = new TabItemView(this, -1, getTitleForTabType(position));
                if (position == selectedPosition) {
                    tabView.setSelected(true);
                }
                tab.setCustomView(tabView);
            }
        }
    }

    public void setLastSelectedFilterCriterion(@CMTransactionList.FilterCriterion int lastSelectedFilterCriterion) {
        this.mLastSelectedFilterCriterion = lastSelectedFilterCriterion;
    }

    public void showBottomSheet(CMTransaction transaction) {
        // "TRANSACTIONS" is passed as the source label. Once a tag is set, the sheet dismisses
        // itself and the visible tab reloads so the new tag shows; tag edits trigger nothing here.
        final TransactionTagBottomSheet bottomSheetDialogFragment = TransactionTagBottomSheet.newInstance(transaction, "TRANSACTIONS");
        bottomSheetDialogFragment.setTagListener(new TransactionTagFragment.TagListener() {
            @Override
            public void onTagSet(String classifier, TransactionTag tag) {
                bottomSheetDialogFragment.dismiss();
                mPagerAdapter.getCurrentFragment().refreshTransactions();
            }

            @Override
            public void onTagEdit(TransactionTag tag) {

            }
        });
        bottomSheetDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    public void showEmiConversionFragmentV2(CMTransaction transaction) {
        EmiConversionFragment fragment = EmiConversionFragment.newInstanceForConversion(transaction);
        // Keeping the reference lets handleBackPress recognise and close this overlay.
        mEmiSelectionItemFragment = fragment;
        // Completion is reported to onTransactionComplete, which refreshes the current tab on
        // "Success".
        fragment.setCompletionListener((TransactionListener) this);
        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.pane_content, "EmiConversionBackStack", fragment,
                R.anim.transaction_overlay_slide_in_bottom, R.anim.transaction_overlay_slide_out_bottom);
        // Hides the tab strip and the sort bar while the overlay covers the list. handleBackPress
        // shows them again.
        setTabsVisibility(View.GONE);
    }

    @Deprecated
    public void showEmiConversionFragment(CMTransaction transaction) {
        // Builds a FundTransferFragment from the transaction's terms and amount with the
        // "FLEXIBLE" label. It goes into the same container and back stack name as the V2 overlay.
        FundTransferFragment fragment = FundTransferFragment.newInstance(
                new TransactionWrapper<Term>(null, transaction.getTerms(), transaction.getTransactionAmount(),
                        "FLEXIBLE"), transaction.getTransactionId());
        fragment.setTransactionCompleteListener((TransactionListener) this);
        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.pane_content, "EmiConversionBackStack", fragment,
                R.anim.transaction_overlay_slide_in_bottom, R.anim.transaction_overlay_slide_out_bottom);
        setTabsVisibility(View.GONE);
    }

    public @interface TransactionTab {
    }

    /**
     * Keeps one fragment per tab type in its own field and reuses it. This lets getCurrentFragment
     * return the instance the pager shows rather than a new one on each call.
     */
    private class TransactionsPagerAdapter extends FragmentStatePagerAdapter {

        private TransactionsTabFragment mCreditCardTransactionsFragment;
        private TransactionsTabFragment mImpsTransactionsFragment;
        private TransactionsTabFragment mPaymentTransactionsFragment;

        public TransactionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        /**
         * Does not build a new fragment when one exists. getItem returns the cached field for the
         * visible position's type, creating it only on first use.
         */
        public TransactionsTabFragment getCurrentFragment() {
            return (TransactionsTabFragment) getItem(mViewPager.getCurrentItem());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment restored from saved state instead of one made
            // by getItem. Storing whatever it returns keeps the cached fields pointing at the
            // fragment that is actually in the pager.
            TransactionsTabFragment fragment = (TransactionsTabFragment) super.instantiateItem(container, position);
            switch (mTabs.get(position)) {
                case TAB_CREDIT_CARD:
                    mCreditCardTransactionsFragment = fragment;
                    break;
                case TAB_IMPS:
                    mImpsTransactionsFragment = fragment;
                    break;
                case TAB_PAYMENTS:
                    mPaymentTransactionsFragment = fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // Dispatch is by tab type, not position, and the type is what newInstance receives.
            // For example, position 0 without RBL creates a TAB_IMPS fragment.
            switch (mTabs.get(position)) {
                case TAB_CREDIT_CARD:
                    if (mCreditCardTransactionsFragment == null) {
                        mCreditCardTransactionsFragment = TransactionsTabFragment.newInstance(TAB_CREDIT_CARD);
                    }
                    return mCreditCardTransactionsFragment;
                case TAB_IMPS:
                    if (mImpsTransactionsFragment == null) {
                        mImpsTransactionsFragment = TransactionsTabFragment.newInstance(TAB_IMPS);
                    }
                    return mImpsTransactionsFragment;
                case TAB_PAYMENTS:
                    if (mPaymentTransactionsFragment == null) {
                        mPaymentTransactionsFragment = TransactionsTabFragment.newInstance(TAB_PAYMENTS);
                    }
                    return mPaymentTransactionsFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is passed straight through, and getTitleForTabType maps it via mTabs.
            return getTitleForTabType(position);
        }
    }
}
