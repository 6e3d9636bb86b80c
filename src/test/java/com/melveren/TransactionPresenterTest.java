package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belleria.backend.BackendServer;
import com.belleria.backend.CardBank;
import com.melveren.helper.common.TransactionCycle;
import com.melveren.models.DataForNextPage;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;
import com.melveren.models.response.transactions.GetTransactionsResponse;
import com.melveren.models.response.transactions.MiniStatementResponse;
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse;
import com.melveren.presenter.TransactionPresenter;
import com.melveren.view.StatementView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransactionPresenterTest {

    private BackendServer server;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();
    private TransactionPresenter presenter;
    private String account;

    /** The last statement on Feb 15, 2024; one statement cycle before it, 22 card spends after it. */
    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        server = Cards.start();
        CardBank.Card card = Cards.issue(server).statementOn(LocalDate.of(2024, 2, 15))
                .spend(LocalDate.of(2024, 1, 20), 45, "Books").spend(LocalDate.of(2024, 1, 25), 12000, "Hotel")
                .pay(LocalDate.of(2024, 2, 10), 2500, "UPI")
                .spend(LocalDate.of(2024, 3, 2), 120.50, "Grocer").spend(LocalDate.of(2024, 3, 2), 80, "Cafe")
                .spend(LocalDate.of(2024, 2, 20), 999, "Airline");
        for (int i = 0; i < 19; i++) {
            card.spend(LocalDate.of(2024, 2, 17), 10, "Metro");
        }
        account = ((List<UCICAllCardsResponse.CardArray>) Cards.load(server).find("cardDataSuccess").args[0]).get(0).getAccountNo();
        presenter = new TransactionPresenter(CardDevice.view(StatementView.class, seen));
    }

    @After
    public void tearDown() {
        Cards.stop(server);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void statementCyclesAndTheirTransactionsComePageByPage() {
        presenter.getBillingCycle(true);
        List<TransactionCycle> cycles = (List<TransactionCycle>) seen.awaitCall("onBillingCycleDataSuccess")[0];
        assertEquals("Feb 16, 2024 - Mar 15, 2024", cycles.get(0).getCurrentBillingCycleDates());
        assertEquals("Jan 16, 2024 - Feb 15, 2024", cycles.get(1).getCurrentBillingCycleDates());

        presenter.unbilledTransactions(0, true, new DataForNextPage("", "", ""));
        Object[] page = seen.awaitCall("onTransactionReceived");
        Map<String, ArrayList<GetTransactionsResponse.Transaction>> byDate = (Map<String, ArrayList<GetTransactionsResponse.Transaction>>) page[0];
        assertEquals(List.of("20240302", "20240220", "20240217"), new ArrayList<>(byDate.keySet()));
        assertEquals("80", byDate.get("20240302").get(1).getAmount());
        assertEquals(17, byDate.get("20240217").size());
        assertEquals("20240217", ((DataForNextPage) page[1]).getSeqDateNext());

        seen.seen.clear();
        presenter.getTransactionsForPastStatement("", "", "", 1);
        page = seen.awaitCall("onTransactionReceived");
        byDate = (Map<String, ArrayList<GetTransactionsResponse.Transaction>>) page[0];
        assertEquals(List.of("20240210", "20240125", "20240120"), new ArrayList<>(byDate.keySet()));
        assertEquals("Books", byDate.get("20240120").get(0).getNarrative());
        assertEquals("", ((DataForNextPage) page[1]).getSeqDateNext());
    }

    @Test
    public void paymentHistoryArrivesDecrypted() {
        presenter.viewPaymentHistory(0, "2024-01-01", "2024-03-01");
        ViewPaymentHistoryResponse history = (ViewPaymentHistoryResponse) seen.awaitCall("onViewPaymentHistorySuccessResponse")[0];

        ViewPaymentHistoryResponse.Result payment = history.getViewPaymentHistoryResponse().getResult().get(0);
        assertEquals("2500", payment.getBillingAmount());
        assertTrue(payment.getTransactionCode().startsWith("TX"));
        assertEquals("2024-02-10", payment.getTransactionDate());
    }

    @Test
    public void theLatestStatementOfTheAccountArrivesDecrypted() {
        presenter.latestStatement(account, "1", "2024-03-01");
        MiniStatementResponse statement = (MiniStatementResponse) seen.awaitCall("onReceiveMiniStatement")[0];

        assertEquals(account, statement.getMiniStatementResponseBody().getResult().get(0).getACCOUNTNUMBER());
        assertEquals("9545", statement.getMiniStatementResponseBody().getResult().get(0).getTOTALDUEAMOUNT());
    }
}
