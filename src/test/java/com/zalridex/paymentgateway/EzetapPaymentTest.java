package com.zalridex.paymentgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zalridex.paymentgateway.ezetap.PayCNPActivity;
import com.zalridex.paymentgateway.interfaces.PaymentCallback;
import com.zalridex.paymentgateway.model.CardDetails;
import com.zalridex.paymentgateway.model.PaymentData;
import com.zalridex.paymentgateway.model.TransactionResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A card transfer paid through Ezetap, as the fund-transfer screen starts it: the payment page
 * opens with the card request, and a page that does not confirm the payment comes back as a
 * transaction to query again.
 */
@RunWith(RobolectricTestRunner.class)
public class EzetapPaymentTest {

    @Test
    public void anUnconfirmedCardPaymentComesBackForReQuery() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder callback = new Recorder();
        PaymentManager manager = PaymentManager.createWithOrderInfo(host, GatewayType.EZETAP,
                Environment.DEVELOPMENT, transaction(), callback);

        manager.launchPayment();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PayCNPActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(PaymentManager.isPaymentRequestCode(started.requestCode));
        JSONObject request = new JSONObject(started.intent.getStringExtra("jsonReqData"));
        assertEquals(1500.0, request.getDouble("amount"), 0);
        assertEquals("9876543210", request.getString("customerMobileNumber"));
        assertEquals("2027", request.getString("expYY"));

        PayCNPActivity page = Robolectric.buildActivity(PayCNPActivity.class, started.intent).setup().get();
        assertEquals(request.getString("cnpurl"), shadowOf(page.webView).getLastLoadedUrl());
        page.new PaymentJsBridge().cnpPaymentComplete("{\"success\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        manager.onActivityResult(started.requestCode, shadowOf(page).getResultCode(),
                shadowOf(page).getResultIntent());

        assertNull(callback.exception);
        assertEquals("RE_QUERY", callback.result.getBankReference());
        assertEquals("ezetap", callback.result.getPaymentData().getProvider());
        assertEquals("9876543210", callback.result.getPaymentData().getOrderId());
    }

    @Test
    public void backingOutOfThePaymentPageIsReported() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder callback = new Recorder();
        PaymentManager manager = PaymentManager.createWithOrderInfo(host, GatewayType.EZETAP,
                Environment.DEVELOPMENT, transaction(), callback);
        manager.launchPayment();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();

        // What the host receives when the user backs out of the payment page.
        manager.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);

        assertNull(callback.result);
        assertNotNull(callback.exception);
    }

    @Test
    public void aGatewayWithoutHandlerOrATransferWithoutCardStartsNoPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder payu = new Recorder();
        PaymentManager.createWithOrderInfo(host, GatewayType.PAYU, Environment.DEVELOPMENT,
                transaction(), payu).launchPayment();
        assertNotNull(payu.exception);

        TransactionResult noCard = transaction();
        noCard.setCardDetails(null);
        Recorder ezetap = new Recorder();
        PaymentManager.createWithOrderInfo(host, GatewayType.EZETAP, Environment.DEVELOPMENT,
                noCard, ezetap).launchPayment();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(ezetap.result);
    }

    private static TransactionResult transaction() {
        CardDetails card = new CardDetails();
        card.setCardNumber("411111");
        card.setCardHolderName("1111");
        card.setExpiryMonth("Asha Rao");
        card.setCvv("08");
        card.setExpiryYear("27");
        PaymentData data = new PaymentData();
        data.setProductName("asha@example.com");
        data.setOrderId("9876543210");
        data.setAmount(1500);
        TransactionResult transaction = new TransactionResult();
        transaction.setCardDetails(card);
        transaction.setPaymentData(data);
        transaction.setAmount(1500);
        transaction.setStatus("REF-1");
        return transaction;
    }

    private static final class Recorder implements PaymentCallback {
        TransactionResult result;
        Exception exception;

        @Override
        public void onTransactionResult(TransactionResult transactionResult) {
            result = transactionResult;
        }

        @Override
        public void onException(Exception e) {
            exception = e;
        }

        @Override
        public void onEvent(String eventName, JSONObject json) {
        }
    }
}
