package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The EMI choice of the older fund transfer, from the credit balance the server sends: a fixed
 * plan is offered only for exactly its amount, a flexible plan for any amount.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditBalanceTest {

    private static final String BALANCE = "{\"availableBalance\":20000.6,\"maxLimit\":50000,"
            + "\"creditBalanceTenureModelList\":["
            + "{\"planType\":\"FIXED\",\"tenure\":3,\"minimumWithdrawal\":5000,\"maximumWithdrawal\":5000},"
            + "{\"planType\":\"FIXED\",\"tenure\":6,\"minimumWithdrawal\":10000,\"maximumWithdrawal\":10000},"
            + "{\"planType\":\"FLEXIBLE\",\"tenure\":6,\"minimumWithdrawal\":1000,\"maximumWithdrawal\":20000},"
            + "{\"planType\":\"FLEXIBLE\",\"tenure\":12,\"minimumWithdrawal\":3000,\"maximumWithdrawal\":20000}]}";

    @Test
    public void fixedPlansMatchOnlyTheirAmountFlexiblePlansAnyAmount() {
        CreditBalance balance = new Gson().fromJson(BALANCE, CreditBalance.class);

        List<CreditBalanceTerm> fixed = balance.getTermsForPlanType("FIXED", 10000);
        assertEquals(1, fixed.size());
        assertEquals(6, fixed.get(0).getTenure());
        assertEquals(0, balance.getTermsForPlanType("FIXED", 7000).size());
        assertNull(balance.getFixedTermForAmount(7000));
        assertEquals(2, balance.getTermsForPlanType("FLEXIBLE", 7000).size());

        assertEquals(20000d, balance.getAvailableBalance(), 0);
        assertEquals(5000d, balance.getMinAmountForTenure(3), 0);
    }
}
