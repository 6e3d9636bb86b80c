package com.zalridex.belleria.app.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalridex.belleria.app.business.model.CreditProfile;
import com.zalridex.belleria.app.business.model.LoanApproval;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.business.model.MonthlyIncome;
import com.zalridex.belleria.app.business.model.validation.CreditProfileValidator;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the older version's business models that its eligibility and income screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OldBusinessRulesTest {

    @Test
    public void creditProfileErrorsNameTheMissingFieldOnly() {
        CreditProfile profile = new CreditProfile();
        profile.setFirstCredit("2015");
        profile.setOpenCredit("");

        ValidationErrors errors = CreditProfileValidator.getInstance().validateModel(profile);

        assertEquals(1, errors.getErrors().size());
        assertEquals(1, errors.getErrorsFor("OPEN_CREDIT").size());
        assertTrue(errors.getErrorsFor("FIRST_CREDIT").isEmpty());
    }

    @Test
    public void monthlyIncomeIsTheLowestMonthAndZeroWithoutMonths() {
        MonthlyGrossIncome income = new MonthlyGrossIncome();
        assertEquals(0, income.getIncome());

        income.addMonthlyIncome(new MonthlyIncome(1, 2024, 40000));
        income.addMonthlyIncome(new MonthlyIncome(2, 2024, 35000));
        income.addMonthlyIncome(new MonthlyIncome(3, 2024, 50000));
        assertEquals(35000, income.getIncome());
    }

    @Test
    public void anApprovalWithoutAnAmountKeepsTheSelectedAmount() {
        LoanResponse response = new LoanResponse();
        response.setLoanApproval(new LoanApproval(true, 50000));

        response.setLoanApproval(new LoanApproval(false));

        assertEquals(50000, response.getSelectedAmount(), 0);
    }
}
