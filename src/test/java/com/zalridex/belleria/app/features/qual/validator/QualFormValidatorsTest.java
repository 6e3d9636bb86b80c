package com.zalridex.belleria.app.features.qual.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.CreditProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rules the employment and bank-formality forms check before they save income and credit answers.
 */
@RunWith(RobolectricTestRunner.class)
public class QualFormValidatorsTest {

    private static IncomeInfo income(String declared, String mode, String... banks) {
        IncomeInfo info = new IncomeInfo();
        info.setDeclared(declared);
        info.setMode(mode);
        info.setBankIfscPrefixes(banks.length == 0 ? Collections.emptyList() : Arrays.asList(banks));
        return info;
    }

    @Test
    public void incomeNeedsAWholeNumberAModeAndASalaryBank() {
        assertFalse(IncomeInfoValidator.getInstance().validateModel(income("45000", "BANK", "HDFC")).hasErrors());

        ValidationErrors errors = IncomeInfoValidator.getInstance().validateModel(income("45,000", "", new String[0]));
        assertEquals(1, errors.getErrorsForProperty(IncomeInfoValidator.PROP_MONTHLY_INCOME).size());
        assertEquals(1, errors.getErrorsForProperty(IncomeInfoValidator.PROP_SALARY_MODE).size());
        assertEquals(1, errors.getErrorsForProperty(IncomeInfoValidator.PROP_SALARY_BANK_IFSC_PREFIX).size());
    }

    @Test
    public void theFirstAndOpenCreditAnswersAreRequired() {
        CreditProfile profile = new CreditProfile();
        profile.setFirstCredit("MORE_THAN_A_YEAR");
        assertTrue(CreditProfileValidator.getInstance().validateModel(profile).hasErrors());

        profile.setOpenCredit("NONE");
        assertFalse(CreditProfileValidator.getInstance().validateModel(profile).hasErrors());
    }
}
