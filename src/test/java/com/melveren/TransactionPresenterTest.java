package com.melveren;

import static org.junit.Assert.assertEquals;

import com.melveren.helper.common.TransactionCycle;
import com.melveren.models.DataForNextPage;
import com.melveren.models.response.transactions.GetTransactionsResponse;
import com.melveren.models.response.transactions.MiniStatementResponse;
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse;
import com.melveren.presenter.TransactionPresenter;
import com.melveren.view.StatementView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransactionPresenterTest {

    private Middleware middleware;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();
    private TransactionPresenter presenter;

    @Before
    public void setUp() throws Exception {
        middleware = new Middleware();
        Cards.load(middleware);
        presenter = new TransactionPresenter(CardDevice.view(StatementView.class, seen));
    }

    @After
    public void tearDown() {
        middleware.close();
    }

    private static JSONObject transaction(Middleware.Call call, String date, String amount, String narrative) throws Exception {
        return call.aesAll(new JSONObject().put("amount", amount).put("transactionType", "D"))
                .put("recordDate", date).put("narrative", narrative);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void statementCyclesAndTheirTransactionsComePageByPage() throws Exception {
        middleware.handlers.put("GETTRANSACTIONS", call -> {
            boolean unbilled = "20240216".equals(call.body.getJSONObject("gettransactionsRequestBody").getString("fromDate"));
            return new JSONObject().put("gettransactionsResponseBody", new JSONObject()
                    .put("MORE_IND", unbilled ? "Y" : "N").put("seqNbrNext", "3").put("seqDateNext", "20240301").put("typeNext", "B")
                    .put("transactionsArray", new JSONObject().put("transaction", unbilled
                            ? new JSONArray().put(transaction(call, "20240302", "120.50", "Grocer"))
                                    .put(transaction(call, "20240302", "80.00", "Cafe")).put(transaction(call, "20240220", "999.00", "Airline"))
                            : new JSONArray().put(transaction(call, "20240120", "45.00", "Books")))));
        });

        presenter.getBillingCycle(true);
        List<TransactionCycle> cycles = (List<TransactionCycle>) seen.awaitCall("onBillingCycleDataSuccess")[0];
        assertEquals("Feb 16, 2024 - Mar 15, 2024", cycles.get(0).getCurrentBillingCycleDates());
        assertEquals("Jan 16, 2024 - Feb 15, 2024", cycles.get(1).getCurrentBillingCycleDates());

        presenter.unbilledTransactions(0, true, new DataForNextPage("", "", ""));
        Object[] page = seen.awaitCall("onTransactionReceived");
        Map<String, ArrayList<GetTransactionsResponse.Transaction>> byDate = (Map<String, ArrayList<GetTransactionsResponse.Transaction>>) page[0];
        assertEquals(List.of("20240302", "20240220"), new ArrayList<>(byDate.keySet()));
        assertEquals("80.00", byDate.get("20240302").get(1).getAmount());
        assertEquals("20240301", ((DataForNextPage) page[1]).getSeqDateNext());
        assertEquals(Cards.CARD, middleware.last("GETTRANSACTIONS").field("gettransactionsRequestBody", "cardNo"));

        seen.seen.clear();
        presenter.getTransactionsForPastStatement("", "", "", 1);
        page = seen.awaitCall("onTransactionReceived");
        assertEquals("Books", ((Map<String, ArrayList<GetTransactionsResponse.Transaction>>) page[0]).get("20240120").get(0).getNarrative());
        assertEquals("", ((DataForNextPage) page[1]).getSeqDateNext());
        assertEquals("20240215", middleware.last("GETTRANSACTIONS").body.getJSONObject("gettransactionsRequestBody").getString("toDate"));
    }

    @Test
    public void paymentHistoryArrivesDecrypted() throws Exception {
        middleware.handlers.put("VIEWPAYMENTHISTORY", call -> new JSONObject().put("viewPaymentHistoryResponseBody",
                new JSONObject().put("Result", new JSONArray().put(new JSONObject()
                        .put("BillingAmount", call.des("2500.00", "px6pUAx1")).put("TransactionCode", call.des("PAY-1", "px6pUAx1"))
                        .put("TransactionDate", call.body.getJSONObject("viewPaymentHistoryRequestBody").getString("ToDate"))))));

        presenter.viewPaymentHistory(0, "2024-01-01", "2024-03-01");
        ViewPaymentHistoryResponse history = (ViewPaymentHistoryResponse) seen.awaitCall("onViewPaymentHistorySuccessResponse")[0];

        ViewPaymentHistoryResponse.Result payment = history.getViewPaymentHistoryResponse().getResult().get(0);
        assertEquals("2500.00", payment.getBillingAmount());
        assertEquals("PAY-1", payment.getTransactionCode());
        assertEquals("2024-03-01", payment.getTransactionDate());
        assertEquals("000" + Cards.CARD, middleware.last("VIEWPAYMENTHISTORY").field("viewPaymentHistoryRequestBody", "CardNumber"));
    }

    @Test
    public void theLatestStatementOfTheAccountArrivesDecrypted() throws Exception {
        middleware.handlers.put("MINISTATEMENT", call -> new JSONObject().put("MiniStatementResponseBody", new JSONObject()
                .put("Result", new JSONArray().put(call.aesAll(new JSONObject()
                        .put("ACCOUNT_NUMBER", call.field("MiniStatementRequestBody", "Account")).put("TOTAL_DUE_AMOUNT", "12000"))))));

        presenter.latestStatement("AC77", "1", "2024-03-01");
        MiniStatementResponse statement = (MiniStatementResponse) seen.awaitCall("onReceiveMiniStatement")[0];

        assertEquals("AC77", statement.getMiniStatementResponseBody().getResult().get(0).getACCOUNTNUMBER());
        assertEquals("12000", statement.getMiniStatementResponseBody().getResult().get(0).getTOTALDUEAMOUNT());
    }
}
