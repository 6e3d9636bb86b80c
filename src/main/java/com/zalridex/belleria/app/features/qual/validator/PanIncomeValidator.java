/*
 * Checks a PanIncome for a well-formed PAN number and positive income amounts, recording each
 * problem in a ValidationErrors under a property key with a message key. validateModel runs
 * validateField once for each key in sProperties, and every call writes into one shared errors
 * object. A caller can also check a single key through validateField. One instance is shared
 * through getInstance.
 */
package com.zalridex.belleria.app.features.qual.validator;

import android.text.TextUtils;

import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.features.qual.model.MonthlyIncome;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.manager.ui.PanIncome;

import java.util.regex.Pattern;

public class PanIncomeValidator extends AppValidator<PanIncome> {
	public static final String PROP_PAN_NUMBER = "PAN_NUMBER";
	public static final String PROP_MONTHLY_INCOME = "MONTHLY_INCOME";
	public static final String PROP_ANNUAL_INCOME = "ANNUAL_INCOME";

	/**
	 * validateModel checks only PAN and monthly income; annual income is checked only when
	 * PROP_ANNUAL_INCOME is passed to validateField.
	 */
	private static final String[] sProperties = {PROP_PAN_NUMBER, PROP_MONTHLY_INCOME};

	/**
	 * Three letters, a P in either case, one letter, four digits, one letter; "ABCPE1234F" and
	 * "abcpe1234f" match, "ABCDE1234F" does not.
	 */
	private Pattern mPanPattern = Pattern.compile("^[a-zA-Z]{3}[pP]{1}[a-zA-Z]{1}[0-9]{4}[a-zA-Z]{1}$");

	private static PanIncomeValidator sInstance;

	public static PanIncomeValidator getInstance() {
		if (sInstance == null) {
			sInstance = new PanIncomeValidator();
		}
		return sInstance;
	}

	private void validatePan(PanIncome panIncome, ValidationErrors errors) {
		// A missing card and an empty number both give the empty error, so the pattern only ever
		// sees non-empty text.
		if (panIncome.getPanCard() == null || TextUtils.isEmpty(panIncome.getPanCard().getPanNumber())) {
			errors.addViolation(PROP_PAN_NUMBER, "error_empty_pan");
		} else if (!mPanPattern.matcher(panIncome.getPanCard().getPanNumber()).matches()) {
			errors.addViolation(PROP_PAN_NUMBER, "error_invalid_pan");
		}
	}

	/**
	 * Fails for a null holder, a null or empty list, or any amount of zero or below; amounts 25000
	 * then 0 fail at the second entry.
	 */
	private boolean validMonthlyIncomes(MonthlyGrossIncome monthlyGrossIncome) {
		if (monthlyGrossIncome == null || monthlyGrossIncome.getMonthlyIncomes() == null || monthlyGrossIncome.getMonthlyIncomes().size() == 0) {
			return false;
		}
		for (MonthlyIncome income : monthlyGrossIncome.getMonthlyIncomes()) {
			if (income.getAmount() <= 0) {
				return false;
			}
		}
		return true;
	}

	private void validateAnnualIncome(PanIncome panIncome, ValidationErrors errors) {
		if (panIncome.getAnnualGrossIncome() == null ||
				panIncome.getAnnualGrossIncome().getAnnualIncome() == null ||
				panIncome.getAnnualGrossIncome().getAnnualIncome().getAmount() <= 0) {
			errors.addViolation(PROP_ANNUAL_INCOME, "error_invalid_income");
		}
	}

	private void validateMonthlyIncome(PanIncome panIncome, ValidationErrors errors) {
		if (panIncome.getMonthlyGrossIncome() == null || !validMonthlyIncomes(panIncome.getMonthlyGrossIncome())) {
			errors.addViolation(PROP_MONTHLY_INCOME, "error_invalid_income");
		}
	}

	@Override
	public ValidationErrors validateField(PanIncome panIncome, String property, ValidationErrors errors, Object... args) {
		// Creating the errors here lets a caller check one field alone; an unknown key adds
		// nothing and the same object is returned.
		if (errors == null) {
			errors = new ValidationErrors();
		}
		switch (property) {
			case PROP_PAN_NUMBER:
				validatePan(panIncome, errors);
				break;
			case PROP_MONTHLY_INCOME:
				validateMonthlyIncome(panIncome, errors);
				break;
			case PROP_ANNUAL_INCOME:
				validateAnnualIncome(panIncome, errors);
				break;
			default:
				break;
		}
		return errors;
	}

	@Override
	public ValidationErrors validateModel(PanIncome panIncome, Object... args) {
		ValidationErrors errors = new ValidationErrors();

		if (null == panIncome) {
			return errors;
		}

		for (String prop : sProperties) {
			validateField(panIncome, prop, errors);
		}

		return errors;
	}
}
