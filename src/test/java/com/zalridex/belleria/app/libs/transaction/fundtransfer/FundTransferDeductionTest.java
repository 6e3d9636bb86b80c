package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.CreditLineOptions;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * What the EMI choice of a fund transfer shows: the partner's deductions (pre-EMI interest, line
 * set-up fee, processing fee with tax) and the amount that reaches the bank account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class FundTransferDeductionTest {

    private static final Gson GSON = new Gson();

    @Test
    public void deductionsComeOutOfTheRequestedAmount() {
        ChannelPartner partner = GSON.fromJson("{\"deductionsFromWithdrawalAmount\":{\"interestForDays\":30,"
                + "\"lineSetupFeeAmount\":500,\"reduceDeductionsFromRequestedAmount\":true}}", ChannelPartner.class);
        Term term = GSON.fromJson("{\"tenure\":6,\"interestRate\":18,\"processingFeeFlag\":\"PERCENTAGE_OF_TRANSACTION_AMOUNT\","
                + "\"processingFeePercentage\":2,\"impsTransferTaxOnProcessingFee\":18}", Term.class);
        ArrayList<Term> terms = new ArrayList<>();
        terms.add(term);
        TransactionWrapper<Term> wrapper = new TransactionWrapper<>(partner, terms, 10000, Term.PlanType.FLEXIBLE);

        // IMPS: interest on a 365-day year, amounts cut to paise.
        FundTransferDeduction imps = FundTransferDeduction.getInstance(RuntimeEnvironment.getApplication(),
                BelleRiaPartner.TAPSTART, wrapper);
        imps.setSelectedTerm(term);
        assertEquals(147.94 + 500 + 200 + 36, imps.getTotalDeductionAmount(), 0.001);
        assertEquals(10000 - 883.94, imps.getNetTransferAmount(), 0.001);
        assertEquals(3, imps.deductionItems.size());

        // UPI: interest on a 360-day year, every part rounded up to a rupee.
        FundTransferDeduction upi = FundTransferDeduction.getInstance(RuntimeEnvironment.getApplication(),
                BelleRiaPartner.TAPSTART, wrapper, true);
        upi.setSelectedTerm(term);
        assertEquals(150 + 500 + 200 + 36, upi.getTotalDeductionAmount(), 0.001);
    }

    @Test
    public void theInitialLineSetupFeeIsTheFeeBeforeTheReduction() {
        CreditLineOptions lsfOffer = GSON.fromJson("{\"options\":[{\"optionCode\":\"lsf_reduction_perc\",\"type\":\"offer\","
                + "\"status\":\"APPLIED\",\"currentValue\":20}]}", CreditLineOptions.class);
        assertEquals(500, lsfOffer.getInitialLsfValue(400), 0.001);
        CreditLineOptions procFeeOffer = GSON.fromJson("{\"options\":[{\"optionCode\":\"proc_fee_reduction_perc\",\"type\":\"offer\","
                + "\"status\":\"APPLIED\",\"currentValue\":20}]}", CreditLineOptions.class);
        assertEquals(-1, procFeeOffer.getInitialLsfValue(400), 0.001);
    }

    @Test
    public void theStoredTransferCardIsKeptBesideACardControlCard() {
        BigCookieManager.updateLocalStore(GSON.fromJson("{\"customerId\":\"C1\",\"cardDetails\":{\"lastDigits\":\"4321\"},"
                + "\"cardInfoModel\":{\"cardInfo\":{\"cardType\":\"VIRTUAL\"}}}", BigCookie.class));
        // what the card-details nudge of a transfer shows
        assertEquals("**** **** **** 4321", MTApplication.getInstance().getPreferences().getCardInfo().getObfuscatedCardNumber());
    }

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @After
    public void tearDown() throws Exception {
        forgetDefaultEventBus();
    }

    @BeforeClass
    public static void forgetDefaultEventBus() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }
}
