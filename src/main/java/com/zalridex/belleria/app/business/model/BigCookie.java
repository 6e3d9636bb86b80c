/*
 * Aggregates one customer's loan-application data (identity cards, income, bank, loan and document
 * records) as a single Entity, and copies it into the app's preference store. Most accessors
 * return a field as is. getBankDetail, getResidenceProofDocument, getClientData and
 * getUploadedDocuments derive a value, and the last two also read or write preferences.
 * updateLocalStore drives the whole flow: it writes each part through MTPreferencesManager, then
 * sets derived keys such as the PAN image URL, income and profile lock states, locked screens and
 * display strings. Because getClientData reads the Aadhaar card from preferences, it must run
 * after that card is stored.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.belleria.app.model.FinanceReport;
import android.text.TextUtils;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.ui.LockManager;
import com.zalridex.belleria.app.business.model.ui.PanIncome;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.Collections;

public class BigCookie implements Entity {

	private ApplicationModel applicationModel;
	private Customer customerDetails;
	private AadhaarCard aadhaarDetails;
	private BusinessCard businessDetails;
	private Home homeDetails;
	private PanCard panDetails;
	private MonthlyGrossIncome monthlyIncomeDetails;
	private AnnualGrossIncome annualIncomeDetails;
	private LoanRequest loanRequestDetails;
	private LoanResponse loanResponseDetails;
	/**
	 * Can be null or empty; getBankDetail picks a single entry from it.
	 */
	private ArrayList<BankDetail> bankDetails;
	private FinanceHistory financeHistoryModel;
	private FinanceReport financeReportModel;
	private ApplicationState applicationState;
	private BankInfo beneficiaryInfoModel;
	private CreditProfile creditProfileModel;
	private Passcode passCodeModel;
	private String customerId;
	/**
	 * Holds Base64 text of a UTF-8 JSON document; it stays encoded and getClientData decodes it
	 * again on each call.
	 */
	private String clientData;
	private PhysicalVisit physicalVisitDetails;
	private CustomerProfile customerProfileModel;
	private InstallSource appInstallCallbackModel;
	/**
	 * getResidenceProofDocument treats the last entry as the current one.
	 */
	private ArrayList<FileMetaData> residenceProofDocuments;
	/**
	 * Wrapped in a new FileMetaDataList on every getUploadedDocuments call, even when null.
	 */
	private ArrayList<FileMetaData> uploadedDocuments;

	public AadhaarCard getAadhaarCard() {
		return aadhaarDetails;
	}

	public AnnualGrossIncome getAnnualGrossIncome() {
		return annualIncomeDetails;
	}

	public ApplicationModel getApplicationModel() {
		return applicationModel;
	}

	public ApplicationState getApplicationState() {
		return applicationState;
	}

	/**
	 * Returns the first entry flagged primary, else the first entry in the list; e.g. [A,
	 * B(primary), C] gives B while [A, C] gives A, and a null or empty list gives null.
	 */
	public BankDetail getBankDetail() {
		if (getBankDetails() == null || getBankDetails().size() == 0) {
			return null;
		} else {
			for (BankDetail currentBankDetail : getBankDetails()) {
				if (currentBankDetail.isPrimary()) {
					return currentBankDetail;
				}
			}
			return getBankDetails().get(0);
		}
	}

	public ArrayList<BankDetail> getBankDetails() {
		return bankDetails;
	}

	public BankInfo getBankInfo() {
		return beneficiaryInfoModel;
	}

	public BusinessCard getBusinessCard() {
		return businessDetails;
	}

	/**
	 * Decodes the Base64 encoded JSON held in {@code clientData} into a
	 * {@link ClientData} object. If a stored Aadhaar card has a number,
	 * the result is marked as Aadhaar confirmed.
	 * 
	 * @return {@link ClientData}, or {@code null} if decoding fails
	 */
	public ClientData getClientData() {
		try {
			// Any failure from here on, such as null or malformed Base64 or JSON that cannot be
			// parsed, lands in the catch, and the method returns null instead of throwing.
			byte[] dataArray = Base64.decode(clientData, Base64.DEFAULT);
			ClientData data = AppUtils.jsonToObject(new String(dataArray, "UTF-8"), ClientData.class);
			// The confirmation flag comes from the card in preferences, not from the
			// aadhaarDetails field, so it reflects whatever card was last stored there.
			AadhaarCard aadhaar = MTApplication.getInstance().getPreferences().getAadhaarCard();
			if (aadhaar != null && !TextUtils.isEmpty(aadhaar.getAadhaarNumber())) {
				data.setAadhaarConfirmed(true);
			}
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	public CreditProfile getCreditProfileModel() {
		return creditProfileModel;
	}

	public Customer getCustomer() {
		return customerDetails;
	}

	public String getCustomerId() {
		return customerId;
	}

	public CustomerProfile getCustomerProfileModel() {
		return customerProfileModel;
	}

	public FinanceHistory getFinanceHistory() {
		return financeHistoryModel;
	}

	public FinanceReport getFinanceReportModel() {
		return financeReportModel;
	}

	public InstallSource getInstallSource() {
		return appInstallCallbackModel;
	}

	public LoanRequest getLoanRequest() {
		return loanRequestDetails;
	}

	public LoanResponse getLoanResponse() {
		return loanResponseDetails;
	}

	public MonthlyGrossIncome getMonthlyGrossIncome() {
		return monthlyIncomeDetails;
	}

	public PanCard getPanCard() {
		return panDetails;
	}

	public Passcode getPassCode() {
		return passCodeModel;
	}

	public PhysicalVisit getPhysicalVisit() {
		return physicalVisitDetails;
	}

	public Home getResidence() {
		return homeDetails;
	}

	/**
	 * Returns the last residence proof entry, so [first, second] yields second; a null or empty
	 * list yields null.
	 */
	@Deprecated
	public FileMetaData getResidenceProofDocument() {
		if (getResidenceProofDocuments() == null || getResidenceProofDocuments().size() == 0) {
			return null;
		} else {
			return getResidenceProofDocuments().get(getResidenceProofDocuments().size() - 1);
		}
	}

	public ArrayList<FileMetaData> getResidenceProofDocuments() {
		return residenceProofDocuments;
	}

	/**
	 * Besides building the list, this sets the residence-proof and ID-proof uploaded flags in
	 * preferences when any document has that purpose. The flags are only ever set to true here,
	 * never cleared, so repeated calls can only add flags.
	 */
	public FileMetaDataList getUploadedDocuments() {
		FileMetaDataList fileMetaDataList = new FileMetaDataList(uploadedDocuments);
		if (fileMetaDataList.hasUploadedDocuments()) {
			for (FileMetaData fileMetaData : fileMetaDataList.getUploadedDocuments()) {
				if ("RESIDENCE_PROOF".equals(fileMetaData.getPurpose())) {
					MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);
				}
				if ("ID_PROOF".equals(fileMetaData.getPurpose())) {
					MTApplication.getInstance().getPreferences().setIdProofDocumentsUploaded(true);
				}
			}
		}
		return fileMetaDataList;
	}

	/**
	 * Writes every part of this object to preferences, then derives extra keys from those parts,
	 * so the local store ends up matching this object.
	 */
	public void updateLocalStore() {

		final MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
		// Stored first, so the id is recorded even when the customer record is missing.
		preferencesManager.setCustomerId(getCustomerId());
		// A missing customer is reported to Crashlytics, and the stored customer is left as it was
		// instead of being overwritten with null.
		if (getCustomer() == null) {
			Crashlytics.logException(new Exception("customer == null in BigCookie#updateLocalStore() for customerId = " + getCustomerId()));
		} else {
			preferencesManager.setCustomer(getCustomer());
		}
		preferencesManager.setApplicationModel(getApplicationModel());
		preferencesManager.setApplicationState(getApplicationState());
		// Stored before getClientData runs below, so its Aadhaar check sees this card.
		preferencesManager.setAadhaarCard(getAadhaarCard());
		preferencesManager.setBusinessCard(getBusinessCard());
		preferencesManager.setResidence(getResidence());
		preferencesManager.setPanCard(getPanCard());
		preferencesManager.setMonthlyIncome(getMonthlyGrossIncome());
		preferencesManager.setAnnualIncome(getAnnualGrossIncome());
		preferencesManager.setLoanRequest(getLoanRequest());
		// Stores the single chosen bank entry, primary or first, not the whole list.
		preferencesManager.setBankDetail(getBankDetail());
		preferencesManager.setFinanceHistory(getFinanceHistory());
		preferencesManager.setBankInfo(getBankInfo());
		preferencesManager.setCreditProfile(getCreditProfileModel());
		preferencesManager.setPasscode(getPassCode());
		preferencesManager.setClientData(getClientData());
		preferencesManager.setClientData(getClientData());
		preferencesManager.setFinanceReport(getFinanceReportModel());
		preferencesManager.setResidenceProofDocument(getResidenceProofDocument());//Deprecated
		preferencesManager.setUploadedDocuments(getUploadedDocuments());
		preferencesManager.setCustomerProfile(getCustomerProfileModel());
		preferencesManager.setInstallSource(getInstallSource());
		preferencesManager.setLoanResponse(getLoanResponse());
		preferencesManager.setUserProfile(new MTProfile(this));

		// Scans a sorted copy so the list held by the document wrapper keeps its order; the first
		// "PAN Card" entry in sort order wins, and the loop stops there.
		if (getUploadedDocuments() != null && getUploadedDocuments().getUploadedDocuments() != null) {
			ArrayList<FileMetaData> uploadedDocuments = new ArrayList<FileMetaData>(getUploadedDocuments().getUploadedDocuments());
			Collections.sort(uploadedDocuments);
			for (FileMetaData fileMetaData : uploadedDocuments) {
				if ("PAN Card".equals(fileMetaData.getDocumentType())) {
					//Set pan card image url
					MTApplication.getInstance().getPreferences().setPanImageUrl(fileMetaData.getUrl());
					if (getPanCard() != null) {
						getPanCard().setImageUrl(fileMetaData.getUrl());
						// Stored again so the saved PAN card carries the document URL set just
						// above.
						preferencesManager.setPanCard(getPanCard());
					}
					break;
				}
			}
		}

		if (getLoanResponse() != null) {
			MTApplication.getInstance().getPreferences().setLoanResponseAvailable(true);
		}

		PanIncome panIncome = new PanIncome();
		panIncome.setPanCard(getPanCard());
		panIncome.setMonthlyGrossIncome(getMonthlyGrossIncome());
		panIncome.setAnnualGrossIncome(getAnnualGrossIncome());
		preferencesManager.saveIncome(panIncome);
		// Graph version V2 locks income as soon as a PAN card exists. Other versions also need at
		// least one monthly income entry, so a PAN card with an empty income list gets unlocked.
		if (MTApplication.getInstance().getGraphVersion() == MTApplication.GraphVersion.V2) {
			if (panIncome.getPanCard() != null) {
				panIncome.lock();
			} else {
				panIncome.unlock();
			}
		} else {
			if (panIncome.getMonthlyGrossIncome() != null && panIncome.getMonthlyGrossIncome().getMonthlyIncomes() != null
					&& panIncome.getMonthlyGrossIncome().getMonthlyIncomes().size() > 0 && panIncome.getPanCard() != null) {
				panIncome.lock();
			} else {
				panIncome.unlock();
			}
		}

		Profile profile = null;
		// V2 builds and locks a profile from the Aadhaar card and customer alone. Other versions
		// also require a non-empty marital status, current city and image URL.
		if (MTApplication.getInstance().getGraphVersion() == MTApplication.GraphVersion.V2) {
			if (getAadhaarCard() != null && getCustomer() != null) {
				profile = new Profile();
				profile.setCurrentCity(getCustomer().getCurrentCity());
				profile.setAadhaarCard(getAadhaarCard());
				profile.lock();
			}
		} else {
			if (getAadhaarCard() != null && getCustomer() != null && !TextUtils.isEmpty(getCustomer().getMaritalstatus())
					&& !TextUtils.isEmpty(getCustomer().getCurrentCity()) && !TextUtils.isEmpty(getCustomer().getImageUrl())) {
				profile = new Profile();
				profile.setMaritalStatus(getCustomer().getMaritalstatus());
				profile.setCurrentCity(getCustomer().getCurrentCity());
				profile.setAadhaarCard(getAadhaarCard());
				profile.lock();
			}
		}

		// Overwrites the PAN image URL from the loop with the card's own URL, which equals it
		// whenever the loop set one on the card.
		if (getPanCard() != null) {
			MTApplication.getInstance().getPreferences().setPanImageUrl(getPanCard().getImageUrl());
		}

		//If locked screens don't exist or
		//a loan status exists and fewer locked screens are stored
		//than the post loan status constants list holds,
		//then recompute and update the locked screens list
		ArrayList<String> lockedScreens = MTApplication.getInstance().getPreferences().getLockedScreens();
		if (lockedScreens == null || lockedScreens.isEmpty() || (MTApplication.getInstance().getPreferences().getLoanStatus() != null &&
				lockedScreens.size() < LockManager.LOCKED_SCREENS_POST_LOAN_STATUS.length)) {
			MTApplication.getInstance().getPreferences().setLockedScreens(LockManager.getInstance().getComputedLockedScreensList());
		}

		// Stored only when non-empty, so a blank name never replaces a stored one.
		if (getAadhaarCard() != null && TextUtils.isEmpty(getAadhaarCard().getFirstName()) == false) {
			MTApplication.getInstance().getPreferences().putString("user_first_name", getAadhaarCard().getFirstName());
		}

		if (getMonthlyGrossIncome() != null && getMonthlyGrossIncome().hasMonthlyIncomes()) {
			// Only the first monthly income entry is formatted and stored; e.g. entries [50000,
			// 48000] store the formatted 50000.
			String salary = TextFormatUtils.formatAmount(getMonthlyGrossIncome().getMonthlyIncomes().get(0).getAmount());
			MTApplication.getInstance().getPreferences().putString("monthly_salary", salary);
		}

		if (getBusinessCard() != null && TextUtils.isEmpty(getBusinessCard().getEmploymentType()) == false && TextUtils.isEmpty(getBusinessCard().getJobType()) == false) {
			// Both codes are mapped to labels through the app configuration and joined with one
			// space; the key is written only when both codes are non-empty.
			String employmentType = FieldBinder.lookupValue(getBusinessCard().getEmploymentType(), MTApplication.getInstance().getAppConfiguration().getEmploymentTypesMap());
			String jobType = FieldBinder.lookupValue(getBusinessCard().getJobType(), MTApplication.getInstance().getAppConfiguration().getJobTypesMap());
			MTApplication.getInstance().getPreferences().putString("user_employment_type", employmentType + " " + jobType);
		}
		
		// The invite code is refreshed only when a customer is present.
		if(getCustomer() != null){
			//Add user invite code to preferences
			MTApplication.getInstance().getPreferences().setInviteCode(getCustomer().getInviteCode());
		}
	}

}
