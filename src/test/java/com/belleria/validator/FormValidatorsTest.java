package com.belleria.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.validator.base.ValidationErrors;
import com.belleria.validator.customerprofile.AddressValidator2;
import com.belleria.validator.customerprofile.EmploymentValidator;
import com.belleria.validator.customerprofile.NameValidator;
import com.belleria.validator.eligibility.EligibilityFieldValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FormValidatorsTest {

    private final AddressValidator2 validator = new AddressValidator2();

    @Test
    public void addressFormAcceptsAFilledAddressAndExplainsEachRejection() {
        ValidationErrors errors = validator.validateLineOne("12, MG Road", null);
        validator.validateLineTwo("", errors);
        validator.validateCity("Bengaluru", errors);
        validator.validateState("Karnataka", errors);
        validator.validatePinCode("560001", errors);
        assertFalse(errors.toString(), errors.hasViolations());

        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Enter address line 1",
                ValidationErrors.Companion.messageFor(context, validator.validateLineOne("", null).getViolationsFor("PROP_ADDRESS_LINE_ONE")));
        assertTrue(validator.validateLineOne("aaab street", null).hasViolationFor("PROP_ADDRESS_LINE_ONE"));
        assertTrue(validator.validateLineTwo("#4", null).hasViolationFor("PROP_ADDRESS_LINE_TWO"));
        assertTrue(validator.validatePinCode("056001", null).hasViolationFor("PROP_PIN_CODE"));
        assertTrue(validator.validatePinCode("56001", null).hasViolationFor("PROP_PIN_CODE"));
        assertTrue(validator.validateCity("B4ngalore", null).hasViolationFor("PROP_CITY"));
    }

    @Test
    public void residenceTypeMustBeOneOfTheOptionsByKeyOrLabel() {
        Map<String, String> options = new HashMap<>();
        options.put("OWNED", "Owned");
        options.put("RENTED", "Rented");
        assertFalse(validator.validateResidenceType("OWNED", options).hasViolations());
        assertFalse(validator.validateWithOptions("Rented", options).hasViolations());
        assertTrue(validator.validateFields("", options).hasViolationFor("PROP_RESIDENCE_TYPE"));
        assertTrue(validator.validateResidenceType("LEASED", options).hasViolationFor("PROP_RESIDENCE_TYPE"));
    }

    @Test
    public void parentsNamesAndWorkDetailsFollowTheirRules() {
        NameValidator names = new NameValidator();
        assertFalse(names.validateFatherName("Ravi Kumar").hasViolations());
        assertTrue(names.validateMotherName("Anna 2").hasViolationFor("PROP_MOTHER_NAME"));
        assertTrue(names.validateMotherName("Sarrra").hasViolationFor("PROP_MOTHER_NAME"));

        EmploymentValidator work = new EmploymentValidator();
        assertFalse(work.validateCompanyName("Acme Ltd").hasViolations());
        assertTrue(work.validateCompanyName("Ac").hasViolationFor("PROP_COMPANY_NAME"));
        assertTrue(work.validateJobDesignation("Lead #1").hasViolationFor("PROP_JOB_DESIGNATION"));
        assertTrue(work.validateWorkAddress("").hasViolationFor("PROP_WORK_ADDRESS"));
    }

    @Test
    public void eligibilityFormTakesAPanAPincodeAnIncomeAndAnEmploymentType() {
        EligibilityFieldValidator eligibility = new EligibilityFieldValidator();
        assertFalse(eligibility.validatePanNumber("ABCPD1234E").hasViolations());
        assertTrue(eligibility.validatePanNumber("ABCDE1234F").hasViolationFor("PAN_NUMBER"));
        assertFalse(eligibility.validatePincode("560034").hasViolations());
        assertTrue(eligibility.validatePincode("012345").hasViolationFor("PINCODE"));
        assertFalse(eligibility.validateIncome("25000").hasViolations());
        assertTrue(eligibility.validateIncome("25,000").hasViolationFor("MONTHLY_INCOME"));
        assertFalse(eligibility.validateEmploymentType("SALARIED").hasViolations());
        assertTrue(eligibility.validateEmploymentType("Select").hasViolationFor("EMPLOYMENT_TYPE"));
        assertEquals("Name is a mandatory field", ValidationErrors.Companion.messageFor(
                ApplicationProvider.getApplicationContext(), eligibility.validateFullName("").getViolationsFor("NAME")));
    }
}
