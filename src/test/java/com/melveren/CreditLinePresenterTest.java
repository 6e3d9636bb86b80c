package com.melveren;

import static org.junit.Assert.assertEquals;

import com.belleria.backend.BackendServer;
import com.melveren.models.request.creditline.CLOnusDebitRequest;
import com.melveren.models.response.creditline.CLTranCheckResponse;
import com.melveren.presenter.CreditLinePresenter;
import com.melveren.view.CreditLineView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drawing on the card's credit line: the cardholder is checked by OTP, then the amount is debited. */
@RunWith(RobolectricTestRunner.class)
public class CreditLinePresenterTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Cards.bank();
    }

    @After
    public void tearDown() {
        Cards.stop(server);
    }

    @Test
    public void theDebitGoesOutWithTheReferencesOfTheCheckedUser() {
        Cards.load(server);
        CardDevice.Recorder seen = new CardDevice.Recorder();
        CreditLinePresenter presenter = new CreditLinePresenter(CardDevice.view(CreditLineView.class, seen));

        presenter.creditLineValidateUser(0, "5000", "2", "MY");
        seen.awaitCall("validateUserSuccess");
        CLOnusDebitRequest debit = new CLOnusDebitRequest();
        debit.setOtp(server.cards().lastOtp(Cards.MOBILE));
        presenter.creditLineOnusDebit(0, debit);
        String referenceId = (String) seen.awaitCall("validateOnusDebitSuccess")[0];

        presenter.creditLineOnusTransCheck(referenceId);
        CLTranCheckResponse.TransactionReQueryResponse transfer = ((CLTranCheckResponse) seen.awaitCall("validateTransactionCheckSuccess")[0])
                .getCreditLineTranCheckResponseBody().getResult();
        assertEquals("SUCCESS", transfer.getPaymentStatus());
        assertEquals("5000", transfer.getAmount());
    }
}
