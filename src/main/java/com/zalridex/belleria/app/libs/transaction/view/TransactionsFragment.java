/*
 * One tab of the transactions screen, showing a single transaction type (payments, credit card,
 * IMPS or vouchers). newInstance stores the tab and a serialized transaction list in the
 * arguments, and onCreate reads them back. onCreateView builds the adapter, the dismissible
 * warning header and the swipe-to-refresh control, and onViewCreated then filters the list down to
 * this tab's type and binds it. Refreshing is delegated to the hosting TransactionsActivity, which
 * the fragment casts its activity to, so it must be hosted there. Between onResume and onPause it
 * is registered on EventBus, so IMPS status notifications trigger a refresh.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.view.FixedRecyclerView;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.libs.transaction.service.ImpsStatusMessageTask;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransactionsFragment extends AppBaseFragment {

    private static final String ARG_CM_TRANSACTION_LIST = "ARG_CM_TRANSACTION_LIST";
    private static final String ARG_TRANSACTION_TAB = "ARG_TRANSACTION_TAB";

    private int mTransactionTab;
    private TransactionListAdapter mAdapter;
    /**
     * The list handed over at creation, narrowed and reordered through its own filter and sort
     * methods and then passed back to the adapter.
     */
    private CMTransactionList mDataSet;

    private FixedRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout mPaneError;
    private TextView mTxtError;

    private LinearLayout mTransactionListHeader;
    private ImageButton mImgBtnHeaderClose;
    private TextView mTxtTransactionListHeader;

    /**
     * Supplies the transaction-type word that gets formatted into the given string resource. IMPS
     * is upper-cased after conversion so that the acronym stays in capitals. A tab outside the
     * four cases formats with an empty string.
     */
    private String getErrorText(int errorTextResId) {
        String type = "";
        switch (mTransactionTab) {
            case TransactionsActivity.TAB_PAYMENTS:
                type = StringUtils.convertToCamelCase("PAYMENT");
                break;

            case TransactionsActivity.TAB_IMPS:
                type = StringUtils.convertToCamelCase("IMPS").
                        toUpperCase();
                break;

            case TransactionsActivity.TAB_VOUCHERS:
                type = StringUtils.convertToCamelCase("VOUCHER");
                break;

            case TransactionsActivity.TAB_CREDIT_CARD:
                type = StringUtils.convertToCamelCase(
                        "CREDIT_CARD");
                break;
        }

        return getString(errorTextResId, type);
    }

    public static TransactionsFragment newInstance(
            @TransactionsActivity.TransactionTab
            int transactionTab, CMTransactionList transactionList) {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TRANSACTION_TAB, transactionTab);
        args.putSerializable(ARG_CM_TRANSACTION_LIST, transactionList);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * When rows are already on screen, the list stays visible and the update failure appears as a
     * toast. Only an empty list gets the fetch error written into the error pane.
     */
    private void setErrorView() {
        mPaneError.setVisibility(View.VISIBLE);
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mTxtError.setText("");
            ViewUtils.showErrorToast(getActivity(),
                    getErrorText(R.string.error_transaction_update_formatted));
        } else {
            mTxtError.setText(getErrorText(
                    R.string.error_transaction_fetch_formatted));
        }
    }

    /**
     * Stops the refresh spinner first, so every outcome, including the error path, ends the
     * refresh started by refreshTransactionsList.
     */
    private void setTransactionList() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mDataSet == null) {
            setErrorView();
            return;
        }

        // Narrows the shared list to this tab's type using the same strings as
        // getTransactionTypeForTab.
        switch (mTransactionTab) {
            case TransactionsActivity.TAB_PAYMENTS:
                mDataSet.filter("PAYMENT");
                break;

            case TransactionsActivity.TAB_CREDIT_CARD:
                mDataSet.filter("CREDIT_CARD");
                break;

            case TransactionsActivity.TAB_IMPS:
                mDataSet.filter("IMPS");
                break;

            case TransactionsActivity.TAB_VOUCHERS:
                mDataSet.filter("VOUCHER");
                break;
        }

        if (mDataSet.hasTransactions()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mPaneError.setVisibility(View.GONE);
            mAdapter.setItems(mDataSet);

            // Reapplies whatever sort the activity currently has selected, so newly loaded data
            // keeps the ordering the user chose.
            TransactionsActivity activity = (TransactionsActivity) this.getActivity();
            SortTabItem item = activity.getSelectedTab();
            if (item != null) {
                sort(item.getSortCriterion(), item.getSortOrder());
            }

            mTxtError.setText("");
        } else {
            mPaneError.setVisibility(View.VISIBLE);
            mTxtError.setText(getErrorText(R.string.cm_transaction_list_formatted_empty));
        }
    }

    /**
     * FILTER_ALL does not filter locally. It asks the activity to fetch everything again, and in
     * the meantime the adapter is rebound with the current data. Any other criterion filters in
     * place, and an empty result is reported with a toast rather than the error pane.
     */
    public void filter(@CMTransactionList.FilterCriterion int filterCriterion) {
        if (mDataSet == null) {
            return;
        }

        boolean listEmpty = false;
        if (filterCriterion == CMTransactionList.FILTER_ALL) {
            refreshTransactionsList();
        } else {
            mDataSet.filter(filterCriterion);

            listEmpty = !mDataSet.hasTransactions();
        }

        mAdapter.setItems(mDataSet);

        if (listEmpty) {
            ViewUtils.showErrorToast(getActivity(),
                    getString(R.string.error_transaction_filter_empty));
        }
    }

    public int getTransactionTab() {
        return mTransactionTab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment has to be created through
        // newInstance.
        mTransactionTab = getArguments().getInt(ARG_TRANSACTION_TAB);
        mDataSet = (CMTransactionList) getArguments().getSerializable(ARG_CM_TRANSACTION_LIST);
        AppUtils.registerGcm(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transactions_tabbed, container, false);

        mRecyclerView = (FixedRecyclerView) view.findViewById(ViewIds.list_transactions);

        // The adapter is told this tab's type; for a tab outside the four cases that type is null.
        mAdapter = new TransactionListAdapter(getActivity());
        mAdapter.setTransactionType(getTransactionTypeForTab(mTransactionTab));

        mTransactionListHeader = (LinearLayout) view.findViewById(ViewIds.transaction_list_header);
        mImgBtnHeaderClose = (ImageButton) view.findViewById(ViewIds.btn_transactions_list_header_close);
        mTxtTransactionListHeader = (TextView) view.findViewById(ViewIds.txt_transactions_list_header);
        // Only the credit card and payments tabs have a delay warning header, and each keeps its
        // own closed flag in preferences. Once the close button is tapped the flag is saved, and
        // the header stays hidden on later visits.
        if (mTransactionTab == TransactionsActivity.TAB_CREDIT_CARD) {
            if (!MTApplication.getInstance().getPreferences().getTransactionListHeaderClosed()) {
                mTxtTransactionListHeader.setText(R.string.transactions_list_header_delay_warning_transactions);
                ViewUtils.showHeaderViewAnimated(mTransactionListHeader);
            } else {
                mTransactionListHeader.setVisibility(View.GONE);
            }

            mImgBtnHeaderClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.hideHeaderViewAnimated(mTransactionListHeader);
                    MTApplication.getInstance().getPreferences().setTransactionListHeaderClosed(true);
                }
            });
        } else if (mTransactionTab == TransactionsActivity.TAB_PAYMENTS) {
            if (!MTApplication.getInstance().getPreferences().getPaymentsListHeaderClosed()) {
                mTxtTransactionListHeader.setText(R.string.transactions_list_header_delay_warning_repayments);
                ViewUtils.showHeaderViewAnimated(mTransactionListHeader);
            } else {
                mTransactionListHeader.setVisibility(View.GONE);
            }

            mImgBtnHeaderClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.hideHeaderViewAnimated(mTransactionListHeader);
                    MTApplication.getInstance().getPreferences().setPaymentsListHeaderClosed(true);
                }
            });
        } else {
            mTransactionListHeader.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(ViewIds.swipe_refresh_transactions);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // A pull-to-refresh goes through the same path as the filter reset and the IMPS events.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshTransactionsList();
            }
        });

        mPaneError = (RelativeLayout) view.findViewById(ViewIds.pane_error_transactions_list);
        mTxtError = (TextView) view.findViewById(ViewIds.txt_transactions_error);

        return view;
    }

    /**
     * The handler hops to the UI thread before refreshing, because the refresh touches views.
     */
    @Subscribe
    public void onEvent(ImpsStatusMessageTask.ImpsStatusNotificationEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshTransactionsList();
            }
        });

    }

    /**
     * Unregistering in onPause, to match the register in onResume, keeps events from reaching the
     * fragment while it is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTransactionList();
    }

    /**
     * Shows the spinner, resets the activity's filter criterion to 0 and asks the activity to
     * reload the list; setTransactionList is the one that turns the spinner off. The spinner is
     * created in onCreateView, so this needs the view to exist.
     */
    public void refreshTransactionsList() {
        mSwipeRefreshLayout.setRefreshing(true);

        TransactionsActivity activity = (TransactionsActivity) TransactionsFragment.this.getActivity();
        activity.setLastSelectedFilterCriterion(0);
        activity.getTransactionList();
    }

    /**
     * Does nothing when there is no list or it is empty; otherwise it reorders the list in place
     * and rebinds the adapter.
     */
    public void sort(String criterion, int sortOrder) {
        if (mDataSet == null || !mDataSet.hasTransactions()) {
            return;
        }

        mDataSet.sort(criterion, sortOrder);
        mAdapter.setItems(mDataSet);
    }

    /**
     * Maps a tab to the type string used for filtering and for the adapter; unknown tabs give
     * null.
     */
    private String getTransactionTypeForTab(@TransactionsActivity.TransactionTab int transactionTab) {
        switch (transactionTab) {
            case TransactionsActivity.TAB_PAYMENTS:
                return "PAYMENT";

            case TransactionsActivity.TAB_CREDIT_CARD:
                return "CREDIT_CARD";

            case TransactionsActivity.TAB_IMPS:
                return "IMPS";

            case TransactionsActivity.TAB_VOUCHERS:
                return "VOUCHER";

            default:
                return null;
        }
    }
}
