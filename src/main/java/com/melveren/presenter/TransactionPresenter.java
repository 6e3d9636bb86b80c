package com.melveren.presenter;

import android.text.TextUtils;

import com.android.volley.Request;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.DataHelper;
import com.melveren.helper.common.SdkHelper;
import com.melveren.helper.common.TransactionCycle;
import com.melveren.models.DataForNextPage;
import com.melveren.models.request.transactions.GetTransactionsRequest;
import com.melveren.models.request.transactions.MiniStatementRequest;
import com.melveren.models.request.transactions.ViewPaymentHistoryRequest;
import com.melveren.models.response.dashboard.DashboardResponse;
import com.melveren.models.response.transactions.GetTransactionsResponse;
import com.melveren.models.response.transactions.MiniStatementResponse;
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse;
import com.melveren.utils.constants.IConstants;
import com.melveren.utils.utils.DateUtils;
import com.melveren.view.StatementView;
import com.melveren.webservice.network.StatusResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Statements of a card: the latest mini statement (6001), the billing cycles worked out from the
 * card's statement date (cycle 0 is the unbilled one, then one per past statement), the
 * transactions of the unbilled cycle or of a past one, a page at a time and grouped by date
 * (6002), and the payment history (6003).
 */
public class TransactionPresenter extends BasePresenter {

    private static final String URL = "https://cards.bank.example/Partner/Middleware/API";
    private static final int BILLING_CYCLES = 6;
    private static final String PAGE_SIZE = "20";

    private final StatementView view;
    /** The card of the last unbilled or payment-history request; past statements are of this card. */
    private int cardIndex = 0;

    public TransactionPresenter(StatementView view) {
        this.view = view;
    }

    public void latestStatement(String account, String type, String date) {
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            MiniStatementRequest request = new MiniStatementRequest();
            request.setAccount(account);
            request.setType(type);
            request.setDate(date);
            view.showProgress();
            callQueueWrapper(URL, 6001, request.toJson(), MiniStatementResponse.class, Request.Priority.HIGH,
                    "MINISTATEMENT", "1.01.02", true, 30000, IConstants.sdkCode, view);
        } else {
            view.genericError(status);
        }
    }

    public void getBillingCycle(boolean isSelected) {
        ArrayList<TransactionCycle> cycles = billingCycles();
        if (cycles == null) {
            view.showError("Billing cycle details are not available. Please try again.");
        } else {
            view.onBillingCycleDataSuccess(cycles, isSelected);
        }
    }

    public void unbilledTransactions(int cardIndex, boolean fromLatestTransaction, DataForNextPage nextPage) {
        this.cardIndex = cardIndex;
        ArrayList<TransactionCycle> cycles = billingCycles();
        if (cycles == null) {
            view.onTransactionFailure("Billing cycle details are not available. Please try again.");
            return;
        }
        String today = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        getTransactions(cycles.get(0).getStartDate(), today, nextPage);
    }

    public void getTransactionsForPastStatement(String seqNbrNext, String seqDateNext, String typeNext, int cycleIndex) {
        ArrayList<TransactionCycle> cycles = billingCycles();
        if (cycles == null || cycleIndex < 0 || cycleIndex >= cycles.size()) {
            view.onTransactionFailure("Billing cycle details are not available. Please try again.");
            return;
        }
        TransactionCycle cycle = cycles.get(cycleIndex);
        getTransactions(cycle.getStartDate(), cycle.getEndDate(), new DataForNextPage(seqNbrNext, seqDateNext, typeNext));
    }

    public void viewPaymentHistory(int cardIndex, String fromDate, String toDate) {
        this.cardIndex = cardIndex;
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            ViewPaymentHistoryRequest request = new ViewPaymentHistoryRequest();
            request.setCardNumber(cardNumber());
            request.setFromDate(fromDate);
            request.setToDate(toDate);
            view.showProgress();
            callQueueWrapper(URL, 6003, request.toJson(), ViewPaymentHistoryResponse.class, Request.Priority.HIGH,
                    "VIEWPAYMENTHISTORY", "1.01.02", true, 30000, IConstants.sdkCode, view);
        } else {
            view.genericError(status);
        }
    }

    /** Dates as the cycles hold them ("MMM dd, yyyy"); the request takes them as yyyyMMdd. */
    private void getTransactions(String fromDate, String toDate, DataForNextPage page) {
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status != IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            view.genericError(status);
            return;
        }
        GetTransactionsRequest request = new GetTransactionsRequest();
        request.setCardNo(cardNumber());
        request.setFromDate(requestDate(fromDate));
        request.setToDate(requestDate(toDate));
        request.setNumTransactions(PAGE_SIZE);
        request.setStartSeqNbr(page.getSeqNbrNext());
        request.setStartStmtDate(page.getSeqDateNext());
        request.setStartFileType(page.getTypeNext());
        request.setAllWithEMIOption("");
        request.setTxnDetail("");
        request.setTxnNbrMonths("");
        request.setTxnType("");
        request.setTxnAmtFrom("");
        request.setTxnAmtThru("");
        view.showProgress();
        callQueueWrapper(URL, 6002, request.toJson(), GetTransactionsResponse.class, Request.Priority.HIGH,
                "GETTRANSACTIONS", "1.01.02", true, 30000, IConstants.sdkCode, view);
    }

    private String cardNumber() {
        return DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail()
                .getUcicCardsArray().getCardsArray().get(cardIndex).getCardNumber();
    }

    private static String requestDate(String cycleDate) {
        return DateUtils.getInstance().formatTime(cycleDate, "MMM dd, yyyy", "yyyyMMdd");
    }

    /**
     * The cycles kept in DataHelper, else worked out from the statement date of the card
     * description (MyCardSdk's dashboard response): cycle 0 runs from the day after the last
     * statement to the next statement date, each following one ends a month earlier. Null while
     * no statement date is known.
     */
    private ArrayList<TransactionCycle> billingCycles() {
        if (DataHelper.getInstance().getTransactionCycles() != null) {
            return DataHelper.getInstance().getTransactionCycles();
        }
        DashboardResponse dashboardResponse = MyCardSdk.getDashboardResponse();
        if (dashboardResponse == null || dashboardResponse.getResponsegetCCInfoDMBody() == null
                || TextUtils.isEmpty(dashboardResponse.getResponsegetCCInfoDMBody().getStatementDate())) {
            return null;
        }
        SimpleDateFormat cycleFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        Calendar statementDate = Calendar.getInstance();
        try {
            statementDate.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .parse(dashboardResponse.getResponsegetCCInfoDMBody().getStatementDate().trim()));
        } catch (ParseException e) {
            return null;
        }
        ArrayList<TransactionCycle> cycles = new ArrayList<>();
        for (int i = 0; i < BILLING_CYCLES; i++) {
            Calendar end = (Calendar) statementDate.clone();
            end.add(Calendar.MONTH, 1 - i);
            Calendar start = (Calendar) statementDate.clone();
            start.add(Calendar.MONTH, -i);
            start.add(Calendar.DATE, 1);
            String startDate = cycleFormat.format(start.getTime());
            String endDate = cycleFormat.format(end.getTime());
            cycles.add(new TransactionCycle(startDate, endDate, startDate + " - " + endDate));
        }
        DataHelper.getInstance().setTransactionCycles(cycles);
        return cycles;
    }

    @Override
    public void onWebRequestResponse(Object response, int requestCode, String responseTime) {
        view.hideProgress();
        switch (requestCode) {
            case 6001:
                view.onReceiveMiniStatement((MiniStatementResponse) response);
                break;
            case 6002:
                GetTransactionsResponse.GetTransactionsResponseBody body =
                        ((GetTransactionsResponse) response).getGetTransactionsResponseBody();
                Map<String, ArrayList<GetTransactionsResponse.Transaction>> byDate = new LinkedHashMap<>();
                for (GetTransactionsResponse.Transaction transaction : body.getTransactionsArray().getTransaction()) {
                    ArrayList<GetTransactionsResponse.Transaction> day = byDate.get(transaction.getRecordDate());
                    if (day == null) {
                        day = new ArrayList<>();
                        byDate.put(transaction.getRecordDate(), day);
                    }
                    day.add(transaction);
                }
                DataForNextPage nextPage = "Y".equalsIgnoreCase(body.getMOREIND())
                        ? new DataForNextPage(body.getSeqNbrNext(), body.getSeqDateNext(), body.getTypeNext())
                        : new DataForNextPage("", "", "");
                view.onTransactionReceived(byDate, nextPage);
                break;
            case 6003:
                view.onViewPaymentHistorySuccessResponse((ViewPaymentHistoryResponse) response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(StatusResponse statusResponse, int requestCode) {
        view.hideProgress();
        if (requestCode == 6002) {
            view.onTransactionFailure(statusResponse.getDisplayText());
        } else {
            view.showError(statusResponse.getDisplayText());
        }
    }

    @Override
    public void onWebRequestError(String message, int requestCode) {
        view.hideProgress();
        if (requestCode == 6002) {
            view.onTransactionFailure(message);
        } else {
            view.showError(message);
        }
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int requestCode) {
        view.hideProgress();
        view.onSessionExpired(statusResponse.getDisplayText());
    }

    @Override
    public void deliverSSLError(String message, int requestCode) {
        view.hideProgress();
        view.onSSLPinningFailed();
    }
}
