/*
 * Shows one list screen of the transactions area: bill history, completed EMIs, payments, or the
 * rows of one statement, picked by the tab type in the fragment arguments. Rows normally come from
 * serialized models in those arguments. When the RBL partner flag and SDK preference are on and
 * the user is registered with RBLSdkHelper, bill cycles, statement rows and unbilled rows are
 * instead fetched from the SDK, with later statement pages loaded when the list is scrolled to the
 * bottom. On consumer-finance lines, voucher data is fetched before binding so EMI rows can show
 * their vouchers. Tapping a bill opens another instance of this fragment for that statement;
 * tapping an EMI row opens EmiDetailsBottomSheetFragment.
 */
package com.zalridex.belleria.app.libs.transaction.v2;

import com.melveren.helper.common.TransactionCycle;
import com.melveren.models.response.transactions.GetTransactionsResponse;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes;
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback;
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel;
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper;
import com.zalridex.belleria.app.flutter.rbl.RblSdkModelConvertor;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel;
import com.zalridex.belleria.app.libs.transaction.view.SortTabItem;
import com.zalridex.belleria.app.manager.EmiVoucherTransactionManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen state lives in the arguments Bundle built by the newInstance overloads, plus fields
 * filled by the SDK and service callbacks below; every callback updates the views directly.
 */
public class TransactionListFragment extends AppBaseFragment {

    /**
     * Argument keys shared by the newInstance overloads, by bindData, by the click handler and by
     * the paging listener; DATA holds a different model class depending on TRANSACTION_TYPE.
     */
    private static final String TRANSACTION_TYPE = "transaction_type";
    private static final String STATEMENT_POSITION = "statement_position";
    private static final String PAGE_TITLE = "page_title";
    private static final String IS_UNBILLED = "is_unbilled";
    private static final String DATA = "data";
    private static final String TOTAL_DUE_AMOUNT = "total_due_amount";
    private RecyclerView mRecyclerView;
    private MyTransactionListAdapter adapter;
    /**
     * One of the MyTransactionTab constants; it decides which model class DATA is cast to in
     * bindData and in the click handler.
     */
    private @MyTransactionsActivity.MyTransactionTab
    int transactionType;
    /**
     * Rows of a STATEMENTS page. It starts as the DATA argument, is replaced by each converted
     * unbilled page, and billed statement pages are appended to it by bindStatementDataToView.
     */
    private AllStatementModel billDetails;
    /**
     * Billing cycles converted from the SDK by getBillingCycles; the BILL_DETAILS click handler
     * indexes its previous bills by row position, so taps do nothing until it is loaded.
     */
    private AllBillDetailsModel allBillDetailsModel;
    private View mContentView;
    private View mErrorPane;
    private TextView mTotalDueAmount;
    private View mTotalAmountView;
    private TextView mTotalAmountLabel;
    /**
     * Set only in bindData for STATEMENTS; it picks both the paging call and how
     * getStatementDetails uses its response.
     */
    private boolean isUnbilled;
    private ProgressDialog mProgressDialog;
    /**
     * Vouchers from getVoucher on consumer-finance lines; it stays null if that call fails, and
     * then the EMI sheet opens without a voucher list.
     */
    private CMTransactionList mVoucherData;
    /**
     * Guards the scroll listener so reaching the bottom requests one page; it is cleared only
     * after a page has been bound successfully.
     */
    private boolean mHasReachedBottomOnce = false;
    private TextView mTotalAmountSubText;
    /**
     * Non-null only for RBL users with the SDK preference on; the SDK-calling methods below
     * dereference it without checks, so their callers test it first.
     */
    private RBLSdkHelper rblSdkHelper = null;
    /**
     * Accumulates unbilled rows across pages, so each new page is shown after the earlier ones.
     */
    private AllStatementModel unbilledStatementModel;
    private LinearLayout mRblLayout;
    private TextView mRblContactEmail;
    private TextView mRblStatementUnavailable;

    /**
     * Builds a STATEMENTS page without STATEMENT_POSITION; Bundle.getInt then returns 0 if the
     * paging listener reads it.
     */
    public static TransactionListFragment newInstance(@MyTransactionsActivity.MyTransactionTab int transaction_type,
                                                      AllStatementModel data, String pageTitle, double totalDueAmount, boolean isUnbilled) {
        Bundle args = new Bundle();
        TransactionListFragment fragment = new TransactionListFragment();
        args.putInt(TRANSACTION_TYPE, transaction_type);
        args.putString(PAGE_TITLE, pageTitle);
        args.putDouble(TOTAL_DUE_AMOUNT, totalDueAmount);
        args.putBoolean(IS_UNBILLED, isUnbilled);
        args.putSerializable(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for SDK statements opened from a bill row; the stored statementPosition lets the paging
     * listener request more rows of the same statement.
     */
    public static TransactionListFragment newInstance(@MyTransactionsActivity.MyTransactionTab int transaction_type,
                                                      AllStatementModel data, String pageTitle, double totalDueAmount, boolean isUnbilled, int statementPosition) {
        Bundle args = new Bundle();
        TransactionListFragment fragment = new TransactionListFragment();
        args.putInt(TRANSACTION_TYPE, transaction_type);
        args.putInt(STATEMENT_POSITION, statementPosition);
        args.putString(PAGE_TITLE, pageTitle);
        args.putDouble(TOTAL_DUE_AMOUNT, totalDueAmount);
        args.putBoolean(IS_UNBILLED, isUnbilled);
        args.putSerializable(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For the bill list; TOTAL_DUE_AMOUNT and IS_UNBILLED are not stored, so Bundle reads give 0.0
     * and false, which matter only for STATEMENTS.
     */
    public static TransactionListFragment newInstance(@MyTransactionsActivity.MyTransactionTab int transaction_type,
                                                      AllBillDetailsModel data, String pageTitle) {
        Bundle args = new Bundle();
        TransactionListFragment fragment = new TransactionListFragment();
        args.putInt(TRANSACTION_TYPE, transaction_type);
        args.putString(PAGE_TITLE, pageTitle);
        args.putSerializable(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For the completed-EMI list; the model goes under the same DATA key and is cast back by tab
     * type.
     */
    public static TransactionListFragment newInstance(@MyTransactionsActivity.MyTransactionTab int transaction_type,
                                                      AllEmiResponseModel data, String pageTitle) {
        Bundle args = new Bundle();
        TransactionListFragment fragment = new TransactionListFragment();
        args.putInt(TRANSACTION_TYPE, transaction_type);
        args.putString(PAGE_TITLE, pageTitle);
        args.putSerializable(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    public void refreshData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the action bar title from PAGE_TITLE, which needs an AppCompatActivity host with a
        // support action bar, then binds the views used by every loading path.
        final View view = inflater.inflate(R.layout.fragment_transaction_list, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getArguments().getString(PAGE_TITLE));
        mRecyclerView = view.findViewById(R.id.transaction_list);
        mTotalAmountView = view.findViewById(R.id.total_statement_amount_view);
        mTotalAmountLabel = view.findViewById(R.id.total_amount_label);
        mTotalAmountSubText = view.findViewById(R.id.total_amount_sub_text);
        mTotalDueAmount = (TextView) view.findViewById(R.id.total_amount);
        mContentView = view.findViewById(R.id.content_view);
        mErrorPane = view.findViewById(R.id.pane_error_transactions_list);
        mRblLayout = view.findViewById(R.id.rbl_layout);
        mRblContactEmail = view.findViewById(R.id.rbl_contact_email);
        mRblStatementUnavailable = view.findViewById(R.id.rbl_unbilled_unavailable_txt);
        // Read here so it is set before onViewCreated binds data and installs the listeners.
        transactionType = getArguments().getInt(TRANSACTION_TYPE);
        // One dialog is shared by every request; each success and failure path dismisses it.
        mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading_progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the partner condition and the stored SDK preference must hold; otherwise the helper
        // stays null and every SDK branch below is skipped.
        boolean isRblPartner = PartnerSpecific.condition(BelleRiaPartner.RBL)
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled();
        rblSdkHelper = (isRblPartner) ? new RBLSdkHelper() : null;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyTransactionListAdapter(getContext());
        // A missing DATA argument only shows the error pane; binding still runs, and the SDK
        // branches can later make the content visible again.
        Serializable data = getArguments().getSerializable(DATA);
        if ((data == null)) {
            showErrorPane();
        }
        // Consumer-finance lines bind only after vouchers arrive, so mVoucherData is ready when
        // rows are tapped; if that fetch fails, bindData is never called.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            getVoucher();
        } else {
            bindData();
        }
        // Runs after binding has been started; async results arrive later, and the adapter is
        // attached in the next step either way.
        adapter.setTransactionType(transactionType);
        mRecyclerView.setAdapter(adapter);

        // Paging is wired only for registered SDK users, because only they load statements page by
        // page.
        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered()) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // canScrollVertically(1) is false once the list cannot move further down, so
                    // this fires once at the bottom. Only STATEMENTS pages: unbilled rows come from
                    // the unbilled feed, billed rows from the statement at the stored position.
                    if (!recyclerView.canScrollVertically(1) && !mHasReachedBottomOnce) {
                        mHasReachedBottomOnce = true;
                        if (transactionType == MyTransactionsActivity.MyTransactionTab.STATEMENTS) {
                            if (isUnbilled) {
                                getUnbilledData(false);
                            } else {
                                // Requests the next page of the statement this fragment was opened
                                // for; isRecent false makes the result append to this list instead
                                // of opening a new screen.
                                getStatementByPosition(getArguments().getInt(STATEMENT_POSITION), false,
                                        getArguments().getString(PAGE_TITLE));
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }


        // Tap behaviour depends on the tab type; position indexes the same list that bindData or
        // the SDK callbacks handed to the adapter.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (transactionType) {
                    // SDK users load the tapped cycle from the SDK, others fetch the statement
                    // through MyTransactionService by the bill's statement id.
                    case MyTransactionsActivity.MyTransactionTab.BILL_DETAILS: {
                        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered()) {
                            /*load the statement of the selected billing cycle*/
                            if (allBillDetailsModel != null) {
                                // The date range of the tapped cycle becomes the page title of the
                                // statement screen that getStatementByPosition opens.
                                String fromToDate = MyTransactionsActivity.getBillDateRange(allBillDetailsModel.getPreviousBills().get(position));
                                getStatementByPosition(position, true, fromToDate);
                            }
                        } else {
                            // This local shadows the field and is read again from the arguments,
                            // as the non-SDK bill list was bound from them.
                            AllBillDetailsModel allBillDetailsModel = (AllBillDetailsModel) getArguments().getSerializable(DATA);

                            AllBillDetailsModel billStatement = allBillDetailsModel.getPreviousBills().get(position);
                            if (billStatement != null)
                                getStatementDetails(null, billStatement.getStatementId(), billStatement);
                        }
                    }
                    break;
                    // For SDK users statement rows are not tappable; otherwise only rows converted
                    // to EMI with EMI details open the bottom sheet.
                    case MyTransactionsActivity.MyTransactionTab.STATEMENTS: {
                        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered()) {
                            return;
                        } else {
                            AllStatementModel billDetails = (AllStatementModel) getArguments().getSerializable(DATA);
                            StatementDetailsModel statement = billDetails.getTransactions().get(position);
                            if (statement.isConvertedToEmi() && statement.getEmiConvertedTransaction() != null) {
                                Bundle bundle = new Bundle();
                                // Vouchers are matched by the row's reference number in the list
                                // sorted newest first; sort reorders the shared mVoucherData in
                                // place.
                                if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                                    String voucherCode = statement.getBelleRiaReferenceNumber();
                                    CMTransactionList data = mVoucherData;
                                    if (data != null) {
                                        data.sort("DATE", SortTabItem.ORDER_DESCENDING);
                                        ArrayList<CreditLineCMTransaction> vouchers = EmiVoucherTransactionManager.getVoucherForTxnId(data, voucherCode);
                                        bundle.putSerializable("voucher_list", vouchers);
                                    }
                                }
                                bundle.putSerializable("emi_model", statement.getEmiConvertedTransaction());
                                EmiDetailsBottomSheetFragment.newInstance().showDialog(getActivity(), bundle);
                            }
                        }
                    }
                    break;
                    // Completed EMIs always open the sheet; voucher_list and channel_partner are
                    // added only on consumer-finance lines once vouchers are loaded.
                    case MyTransactionsActivity.MyTransactionTab.MY_EMIs: {
                        AllEmiResponseModel allEmiResponseModel = (AllEmiResponseModel) getArguments().getSerializable(DATA);
                        Bundle bundle = new Bundle();
                        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                            // Matches vouchers by the EMI's transaction reference, as the
                            // statement branch does with its reference number.
                            String txnId = allEmiResponseModel.getCompletedEmis().get(position).getTxnRefNo();
                            String channelPartner = allEmiResponseModel.getCompletedEmis().get(position).getChannelPartner();
                            CMTransactionList data = mVoucherData;

                            if (mVoucherData != null) {
                                data.sort("DATE", SortTabItem.ORDER_DESCENDING);
                                ArrayList<CreditLineCMTransaction> vouchers = EmiVoucherTransactionManager.getVoucherForTxnId(data, txnId);

                                bundle.putString("channel_partner", channelPartner);
                                bundle.putSerializable("voucher_list", vouchers);
                            }
                        }
                        // The tapped completed EMI always goes in as emi_model, with or without
                        // vouchers.
                        bundle.putSerializable("emi_model", allEmiResponseModel.getCompletedEmis().get(position));
                        EmiDetailsBottomSheetFragment.newInstance().showDialog(getActivity(), bundle);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Casts DATA by tab type and fills the adapter, or starts an SDK load whose callback fills it
     * later. An empty list shows the error pane and returns before notifyDataSetChanged.
     */
    private void bindData() {
        switch (transactionType) {
            case MyTransactionsActivity.MyTransactionTab.BILL_DETAILS: {
                // Registered SDK users get cycles from getBillingCycles; the DATA argument is then
                // not read.
                if (rblSdkHelper != null && rblSdkHelper.isUserRegistered()) {
                    getBillingCycles();
                } else {
                    AllBillDetailsModel data = (AllBillDetailsModel) getArguments().getSerializable(DATA);
                    if (data != null) {
                        // A null or empty bill list is treated the same as a failed load.
                        if (data.getPreviousBills() == null || data.getPreviousBills().size() == 0) {
                            showErrorPane();
                            return;
                        }
                        adapter.setTransactionList(data.getPreviousBills());
                    }
                }
            }
            break;
            case MyTransactionsActivity.MyTransactionTab.MY_EMIs: {
                AllEmiResponseModel data = (AllEmiResponseModel) getArguments().getSerializable(DATA);
                if (data != null) {
                    // Emptiness is judged by the completed-EMI list size; for PAYMENTS and
                    // STATEMENTS it is judged by the model's count.
                    if (data.getCompletedEmis().size() == 0) {
                        showErrorPane();
                        return;
                    }
                    adapter.setTransactionList(data.getCompletedEmis());
                }
            }
            break;
            case MyTransactionsActivity.MyTransactionTab.PAYMENTS: {
                AllStatementModel data = (AllStatementModel) getArguments().getSerializable(DATA);
                if (data != null) {
                    // Uses getCount rather than the size of the transaction list to decide on the
                    // error pane.
                    if (data.getCount() == 0) {
                        showErrorPane();
                        return;
                    }
                    adapter.setTransactionList(data.getTransactions());
                }
            }
            break;
            case MyTransactionsActivity.MyTransactionTab.STATEMENTS: {
                // Reads amounts and the unbilled flag from the arguments; TOTAL_DUE_AMOUNT is
                // shown for billed statements.
                billDetails = (AllStatementModel) getArguments().getSerializable(DATA);
                double totalDueAmount = getArguments().getDouble(TOTAL_DUE_AMOUNT);
                isUnbilled = getArguments().getBoolean(IS_UNBILLED);
                // Unbilled SDK pages start loading from page one even when DATA is null; the total
                // amount view is hidden because SDK rows carry no total here.
                if (rblSdkHelper != null && rblSdkHelper.isUserRegistered() && isUnbilled) {
                    getUnbilledData(true);
                    mTotalAmountView.setVisibility(View.GONE);
                }
                if (billDetails != null) {
                    if (billDetails.getCount() == 0) {
                        showErrorPane();
                        return;
                    }
                    // Unbilled totals are the model's total debit amount; billed pages show the
                    // amount passed in, for example the bill amount when opened from
                    // getStatementDetails, or 0.0 when opened from the SDK path.
                    if (isUnbilled) {
                        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered()) {
                            getUnbilledData(true);
                            mTotalAmountView.setVisibility(View.GONE);
                        }
                        mTotalDueAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(billDetails.getTotalDebitAmt()));
                    } else {
                        mTotalDueAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(totalDueAmount));
                    }
                    // Both branches of the title check below set the label again, so the lasting
                    // effect of this branch is the visible total-EMIs sub text.
                    if (!PartnerBankUtils.isCreditCardSupportedPartner()) {
                        mTotalAmountLabel.setText(R.string.total_amount);
                        mTotalAmountSubText.setVisibility(View.VISIBLE);
                        mTotalAmountSubText.setText(R.string.total_emis);
                    }
                    // The unbilled case is chosen by comparing the page title, ignoring case, to
                    // the unbilled title string. In that branch rows are not set here; SDK users
                    // get them from showUnbilledTxns.
                    if (getString(R.string.unbilled_statement_title).equalsIgnoreCase(getArguments().getString(PAGE_TITLE))) {
                        mTotalAmountLabel.setText(R.string.unbilled_amount);
                        adapter.setUnbilled(true);
                    } else {
                        adapter.setTransactionList(billDetails.getTransactions());
                        mTotalAmountLabel.setText(R.string.billed_amount);
                    }
                    mTotalAmountView.setVisibility(View.VISIBLE);
                    // For RBL users with a PIN set, the total view is hidden again after being
                    // shown.
                    if (PartnerSpecific.condition(BelleRiaPartner.RBL)
                            && MTApplication.getInstance().getPreferences().isPinSet())
                        mTotalAmountView.setVisibility(View.GONE);
                }
            }
            break;
        }
        // Refreshes once for the synchronous cases; the async paths refresh the adapter in their
        // own callbacks.
        adapter.notifyDataSetChanged();

    }

    /**
     * Loads one statement from the SDK. With isRecent true, it opens a new STATEMENTS fragment
     * titled fromToDate that remembers position for paging; with isRecent false, it appends the
     * rows to this list. Requires rblSdkHelper to be non-null.
     */
    private void getStatementByPosition(int position, boolean isRecent, String fromToDate) {
        mProgressDialog.show();
        /*track before API call*/
        Map<String, Object> rblApiProperties = new HashMap<>();
        // Every SDK call is tracked before it starts with the same origin and an event name
        // matching the call.
        rblApiProperties.put("event_origin", "platform_android");
        rblApiProperties.put("event_name", "getStatementTransaction");
        AnalyticsManager.trackRblSdkApi(rblApiProperties);
        // The SDK index is one-based: the first bill row, position 0, requests statement 1.
        rblSdkHelper.getStatementTransaction(position + 1, isRecent, new RBLMethodCallback() {
            @Override
            public void onFailure(Object response) {
                mProgressDialog.dismiss();
                showErrorPane();
                boolean isRblResponse = response instanceof RBLResponseModel;
                // An expired SDK session shows the SDK logout dialog instead of the generic error
                // toast.
                if (isRblResponse && ((RBLResponseModel) response).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED) {
                    rblSdkHelper.showLogoutUserDialog(requireActivity());
                } else {
                    ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
                }

                /*track api failure*/
                Map<String, Object> rblApiFailureProperties = new HashMap<>();
                rblApiFailureProperties.put("event_origin", "platform_android");
                rblApiFailureProperties.put("event_name", "getStatementTransaction");
                // The serialized response is attached only when it is an RBLResponseModel; other
                // failure objects are logged without properties.
                if (isRblResponse)
                    rblApiFailureProperties.put("event_properties", new Gson().toJson(response));
                AnalyticsManager.trackRblSdkFailure(rblApiFailureProperties);
            }

            @Override
            public void onSuccess(Object response) {
                mProgressDialog.dismiss();
                AllStatementModel data = RblSdkModelConvertor.convertLatestStatementData((Map<String, ArrayList<GetTransactionsResponse.Transaction>>) response);
                // The new screen gets a total of 0.0 and isUnbilled false, so its paging takes the
                // billed branch with the same position.
                if (isRecent) {
                    FragmentUtils.addFragment(getFragmentManager(), "",
                            TransactionListFragment.newInstance(MyTransactionsActivity.MyTransactionTab.STATEMENTS,
                                    data, fromToDate, 0.0, false, position));
                } else {
                    bindStatementDataToView(data);
                }
            }
        });
    }

    /**
     * Non-SDK statement fetch by id, or by date when given. Unbilled pages fill this list in
     * place; billed results open a new STATEMENTS fragment titled with the bill's date range and
     * showing its bill amount as the total due.
     */
    private void getStatementDetails(String statementDate, String statementId, AllBillDetailsModel allBillDetailsModel1) {
        mProgressDialog.show();
        MyTransactionService myTransactionService = new MyTransactionService(getActivity());
        myTransactionService.getBillStatements(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                // Drops the result if the fragment has left its activity, before any view or
                // fragment manager is touched.
                if (!isAdded()) return;
                mProgressDialog.dismiss();
                // isUnbilled is set only by a STATEMENTS page; on the bill list it stays false, so
                // taps there take the new-screen branch.
                if (isUnbilled) {
                    AllStatementModel allStatementModel = (AllStatementModel) response;
                    if (allStatementModel.getCount() == 0) {
                        showErrorPane();
                        return;
                    }
                    adapter.setTransactionList(allStatementModel.getTransactions());
                    adapter.notifyDataSetChanged();

                } else {
                    // The fifth argument is the total due, shown on billed pages by bindData.
                    FragmentUtils.addFragment(getFragmentManager(), "",
                            TransactionListFragment.newInstance(MyTransactionsActivity.MyTransactionTab.STATEMENTS,
                                    (AllStatementModel) response, MyTransactionsActivity.getBillDateRange(allBillDetailsModel1),
                                    allBillDetailsModel1.getBillAmount(), false));
                }
            }

            // Failure only toasts; the current list stays as it was.
            @Override
            public void onFailure(DomainErrors errors) {
                mProgressDialog.dismiss();
                ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
            }
        }, statementDate, statementId);
    }

    /**
     * Two SDK calls in sequence: card description must succeed before billing cycles are
     * requested, and the dialog stays up across both. Requires rblSdkHelper to be non-null.
     */
    private void getBillingCycles() {
        mProgressDialog.show();
        /*track before API call*/
        Map<String, Object> rblApiProperties = new HashMap<>();
        rblApiProperties.put("event_origin", "platform_android");
        rblApiProperties.put("event_name", "getCardDescription");
        AnalyticsManager.trackRblSdkApi(rblApiProperties);
        // A card-description failure shows the error and logout handling but records no failure
        // analytics.
        rblSdkHelper.getCardDescription(new RBLMethodCallback() {
            @Override
            public void onFailure(Object response) {
                mProgressDialog.dismiss();
                showErrorPane();
                if (response instanceof RBLResponseModel && ((RBLResponseModel) response).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED) {
                    rblSdkHelper.showLogoutUserDialog(requireActivity());
                } else {
                    ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
                }
            }

            @Override
            public void onSuccess(Object response) {
                // The billing-cycle request starts only from inside the card-description success
                // callback, which is what enforces the order.
                rblSdkHelper.getBillingCycles(new RBLMethodCallback() {
                    @Override
                    public void onFailure(Object response) {
                        mProgressDialog.dismiss();
                        showErrorPane();
                        boolean isRblResponse = response instanceof RBLResponseModel;
                        if (isRblResponse && ((RBLResponseModel) response).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED) {
                            rblSdkHelper.showLogoutUserDialog(requireActivity());
                        } else {
                            ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
                        }

                        /*track api failure*/
                        Map<String, Object> rblApiFailureProperties = new HashMap<>();
                        rblApiFailureProperties.put("event_origin", "platform_android");
                        // This failure is recorded under the getCardDescription event name, the
                        // same name as the tracking call made before the chain.
                        rblApiFailureProperties.put("event_name", "getCardDescription");
                        if (isRblResponse)
                            rblApiFailureProperties.put("event_properties", new Gson().toJson(response));
                        AnalyticsManager.trackRblSdkFailure(rblApiFailureProperties);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        mProgressDialog.dismiss();
                        mContentView.setVisibility(View.VISIBLE);
                        mErrorPane.setVisibility(View.GONE);
                        // Content is made visible before conversion, so an earlier error pane is
                        // cleared; an empty result shows the pane again.
                        allBillDetailsModel = RblSdkModelConvertor.convertBillingCycleData((ArrayList<TransactionCycle>) response);
                        if (allBillDetailsModel != null) {
                            if ((allBillDetailsModel.getPreviousBills() == null || allBillDetailsModel.getPreviousBills().size() == 0)) {
                                showErrorPane();
                                return;
                            }
                            adapter.setTransactionList(allBillDetailsModel.getPreviousBills());
                            adapter.notifyDataSetChanged();

                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the consumer-finance vouchers, then binds the page; binding therefore waits on this
     * network call.
     */
    private void getVoucher() {
        mProgressDialog.show();
        EmiVoucherTransactionManager txnStatementManager = new EmiVoucherTransactionManager(getActivity());
        txnStatementManager.getVouchers(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                CMTransactionList data = (CMTransactionList) response;
                // Stored before bindData so click handlers can match vouchers against it.
                mVoucherData = data;
                mProgressDialog.dismiss();
                bindData();
            }

            @Override
            public void onFailure(DomainErrors errors) {
                mProgressDialog.dismiss();
                ViewUtils.showErrorToast(getContext(), R.string.error_generic);
                showErrorPane();
            }
        });
    }

    /**
     * Hides the list and shows the error view; SDK success callbacks reverse this.
     */
    private void showErrorPane() {
        mContentView.setVisibility(View.GONE);
        mErrorPane.setVisibility(View.VISIBLE);
    }

    /**
     * Loads unbilled rows from the SDK; isFirstPage true starts from the first page, false asks
     * for the next one. Requires rblSdkHelper to be non-null.
     */
    private void getUnbilledData(boolean isFirstPage) {
        mProgressDialog.show();
        /*track before API call*/
        Map<String, Object> rblApiProperties = new HashMap<>();
        rblApiProperties.put("event_origin", "platform_android");
        rblApiProperties.put("event_name", "getUnBilledTransactions");
        AnalyticsManager.trackRblSdkApi(rblApiProperties);
        // On failure, any rows already shown are hidden behind the error pane.
        rblSdkHelper.getUnBilledTransactions(isFirstPage, new RBLMethodCallback() {
            @Override
            public void onFailure(Object response) {
                mProgressDialog.dismiss();
                showErrorPane();
                boolean isRblResponse = response instanceof RBLResponseModel;
                if (isRblResponse && ((RBLResponseModel) response).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED) {
                    rblSdkHelper.showLogoutUserDialog(requireActivity());
                } else {
                    ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
                }

                /*track api failure*/
                Map<String, Object> rblApiFailureProperties = new HashMap<>();
                rblApiFailureProperties.put("event_origin", "platform_android");
                rblApiFailureProperties.put("event_name", "getUnBilledTransactions");
                if (isRblResponse)
                    rblApiFailureProperties.put("event_properties", new Gson().toJson(response));
                AnalyticsManager.trackRblSdkFailure(rblApiFailureProperties);
            }

            @Override
            public void onSuccess(Object response) {
                mProgressDialog.dismiss();
                mContentView.setVisibility(View.VISIBLE);
                mErrorPane.setVisibility(View.GONE);
                AllStatementModel data = RblSdkModelConvertor.convertLatestStatementData((Map<String, ArrayList<GetTransactionsResponse.Transaction>>) response);
                // billDetails holds only the latest page, while the rows on screen come from the
                // accumulated unbilledStatementModel.
                billDetails = data;
                showUnbilledTxns(data);
            }
        });
    }

    /**
     * Appends a page to the accumulator and rebinds the whole list; for example, a first page of
     * 20 rows and a second of 15 give 35 rows. Clearing mHasReachedBottomOnce lets the next bottom
     * scroll fetch another page.
     */
    private void showUnbilledTxns(AllStatementModel data) {
        adapter.setUnbilled(true);
        // Created lazily with an empty list, so the first addAll has a target.
        if (unbilledStatementModel == null) {
            unbilledStatementModel = new AllStatementModel();
            unbilledStatementModel.setTransactions(new ArrayList<>());
        }
        unbilledStatementModel.getTransactions().addAll(data.getTransactions());
        // Only an empty accumulated list, not an empty later page, shows the error pane.
        if ((unbilledStatementModel.getTransactions() != null && unbilledStatementModel.getTransactions().size() <= 0)) {
            showErrorPane();
            return;
        }
        adapter.setTransactionList(unbilledStatementModel.getTransactions());
        adapter.notifyDataSetChanged();
        mHasReachedBottomOnce = false;
    }

    /**
     * Appends a billed statement page to billDetails and rebinds the list, so pages loaded by
     * scrolling build up in order.
     */
    private void bindStatementDataToView(AllStatementModel data) {
        if (billDetails == null) {
            billDetails = new AllStatementModel();
        }
        // Rows from the DATA argument come first, with each fetched page added after them.
        billDetails.getTransactions().addAll(data.getTransactions());
        if ((billDetails.getTransactions() != null && billDetails.getTransactions().size() <= 0)) {
            showErrorPane();
            return;
        }
        adapter.setTransactionList(billDetails.getTransactions());
        adapter.notifyDataSetChanged();
        // Re-arms the scroll listener only after rows have been bound; an empty result returns
        // before this line.
        mHasReachedBottomOnce = false;
    }

    /**
     * Parses the named JSON file through AppUtils.parseFile into an AllStatementModel; the Jackson
     * TypeReference carries the target type.
     */
    private AllStatementModel getMockUnbilledStatement() {
        return AppUtils.parseFile(getContext(),
                "my_transactions_statement.json", new TypeReference<AllStatementModel>() {
                });
    }

}
