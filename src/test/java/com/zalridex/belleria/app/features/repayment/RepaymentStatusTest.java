package com.zalridex.belleria.app.features.repayment;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zalridex.belleria.app.features.repayment.model.LoanModel;
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the repayment screens show as due, from the loans the server sends: a loan with EMIs both
 * due and overdue is pending, one overdue loan makes the whole repayment overdue, and the other
 * charges add up the fees that are set.
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentStatusTest {

    private static RepaymentModel repayment(String loans) {
        return new Gson().fromJson("{\"dueDate\":\"2027-01-05T00:00:00+0530\",\"totalEmiDue\":3000,"
                + "\"totalBounceCharge\":100,\"totalProcFee\":50,\"loanList\":[" + loans + "]}", RepaymentModel.class);
    }

    private static String loan(String... emiTypes) {
        StringBuilder emis = new StringBuilder();
        for (String type : emiTypes) {
            emis.append(emis.length() == 0 ? "" : ",").append("{\"emiAmount\":1000,\"type\":\"").append(type).append("\"}");
        }
        return "{\"loanNumber\":\"LN1\",\"emiList\":[" + emis + "]}";
    }

    @Test
    public void overdueLoansOutrankPendingAndDueOnes() {
        RepaymentModel dueOnly = repayment(loan("DUE"));
        assertEquals(LoanModel.LoanStatus.DUE, dueOnly.getRepaymentStatus());

        RepaymentModel pending = repayment(loan("DUE") + "," + loan("OVERDUE", "DUE"));
        assertEquals(LoanModel.LoanStatus.PENDING, pending.getLoanList().get(1).getLoanStatus());
        assertEquals(LoanModel.LoanStatus.PENDING, pending.getRepaymentStatus());

        RepaymentModel overdue = repayment(loan("OVERDUE", "DUE") + "," + loan("OVERDUE"));
        assertEquals(LoanModel.LoanStatus.OVERDUE, overdue.getRepaymentStatus());

        assertEquals("", new RepaymentModel().getRepaymentStatus());
    }

    @Test
    public void otherChargesAddTheFeesThatAreSetButNotTheEmis() {
        assertEquals(150d, repayment(loan("DUE")).getOtherCharges(), 0);
    }
}
