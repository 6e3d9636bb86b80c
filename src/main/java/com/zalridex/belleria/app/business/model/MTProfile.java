/*
 * Aggregates what is known about one customer as separate sub-model objects, from identity cards
 * and income to employment, residence, bank accounts, loan request and response, credit and
 * finance history, passcode and application data. A profile is built empty or filled from a
 * BigCookie, edited through paired accessors, and handed as a whole by save() to the application's
 * preferences. The string constants name the sub-models and the properties inside them. The
 * external customer id is read from the same preferences whenever an instance is created.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

public class MTProfile implements Entity, Lockable {

    public static final String CUSTOMER_PROFILE_NATIONALITY = "nationality";
    public static final String CUSTOMER_MARITAL_STATUS = "maritalstatus";
    public static final String CUSTOMER_PROFILE_LOAN_REASON = "loanReason";
    public static final String CUSTOMER_PROFILE_EDUCATIONAL_QUALIFICATION = "educationalQualification";
    public static final String CUSTOMER_DATA_CYVERIA_KEY = "cyveRiaKey";
    public static final String AADHAAR_CARD_AADHAAR_STATUS = "status";
    public static final String AADHAAR_CARD_AADHAAR_EMAIL = "email";
    public static final String CUSTOMER_CLIENT_ID="clientId";
    public static final String CUSTOMER_CLIENT_SECRET="clientSecret";
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_FIRST_NAME = "firstName";
    public static final String CUSTOMER_MIDDLE_NAME = "middleName";
    public static final String CUSTOMER_LAST_NAME = "lastName";
    public static final String CUSTOMER_PHONE = "phone";
    public static final String CUSTOMER_EMAIL_ID = "emailId";
    public static final String CUSTOMER_AUTH_TYPE = "authType";
    public static final String CUSTOMER_ID_TOKEN = "idToken";
    public static final String CUSTOMER_PRIVACY_POLICY_ACCEPTED = "privacyPolicyAccepted";
    public static final String CUSTOMER_PRIVACY_POLICY_ACCEPTED_AT = "privacyPolicyAcceptedAt";
    public static final String CUSTOMER_TC_ACCEPTED = "tcAccepted";
    public static final String CUSTOMER_TC_ACCEPTED_AT = "tcAcceptedAt";
    public static final String CUSTOMER_AADHAAR_LINK = "aadhaarLink";
    public static final String CUSTOMER_ACCOUNT_LOCKED = "isAcctLocked";
    public static final String CUSTOMER_CURRENT_CITY = "currentCity";
    public static final String CUSTOMER_LAST_KNOWN_LOCATION = "lastKnownLocation";
    public static final String CUSTOMER_PHONE_VERIFIED = "phoneVerified";
    public static final String CUSTOMER_IMAGE_URL = "imageUrl";
    public static final String CUSTOMER_LOAN_STATUS = "loanStatus";
    /**
     * Key strings repeat across sub-models: "name" serves both PAN_CARD_PAN_NAME and
     * BUSINESS_CARD_NAME, "address" serves three constants, and "firstName", "middleName",
     * "lastName", "dateOfBirth", "imageUrl" and "loanRequirementReason" two each, so a key is only
     * unambiguous together with the model it belongs to.
     */
    public static final String PAN_CARD_PAN_NAME = "name";
    public static final String PAN_CARD_DOB = "dateOfBirth";
    public static final String PAN_CARD_IMAGE_URL = "imageUrl";
    public static final String PAN_CARD_SON_OF = "sonOf";
    public static final String PAN_CARD_PAN_NUMBER = "panNumber";
    public static final String AADHAAR_CARD_DEMO_VERIFIED = "demoVerified";
    public static final String AADHAAR_CARD_OTP_VERIFIED = "otpVerified";
    public static final String AADHAAR_CARD_FIRST_NAME = "firstName";
    public static final String AADHAAR_CARD_MIDDLE_NAME = "middleName";
    public static final String AADHAAR_CARD_LAST_NAME = "lastName";
    public static final String AADHAAR_CARD_FATHER_OR_SPOUSE_NAME = "fatherOrSpouseName";
    public static final String AADHAAR_CARD_DATE_OF_BIRTH = "dateOfBirth";
    public static final String AADHAAR_CARD_AADHAAR_NUMBER = "aadhaarNumber";
    public static final String AADHAAR_CARD_DISPLAYABLE_AADHAAR = "displayableAadhaar";
    public static final String AADHAAR_CARD_GENDER = "gender";
    public static final String AADHAAR_CARD_ADDRESS = "address";
    public static final String AADHAAR_CARD_YEAR_OF_BIRTH = "yearOfBirth";
    public static final String AADHAAR_CARD_RAW_XML = "rawXml";
    public static final String ANNUAL_INCOME = "annualIncome";
    public static final String MONTHLY_INCOME = "monthlyIncome";
    public static final String BUSINESS_CARD_COMPANY_NAME = "companyName";
    public static final String BUSINESS_CARD_COMPANY_TYPE = "companyType";
    public static final String BUSINESS_CARD_CURRENT_EXPERIENCE_DURATION = "currentExperienceDuration";
    public static final String BUSINESS_CARD_TOTAL_EXPERIENCE_DURATION = "totalExperienceDuration";
    public static final String BUSINESS_CARD_EMPLOYEE_ID = "employeeID";
    public static final String BUSINESS_CARD_EMAIL = "officeEmail";
    public static final String BUSINESS_CARD_JOB_TITLE = "jobTitle";
    public static final String BUSINESS_CARD_EMPLOYMENT_TYPE = "employmentType";
    public static final String BUSINESS_CARD_JOINING_DATE = "joiningDate";
    public static final String BUSINESS_CARD_NAME = "name";
    public static final String BUSINESS_CARD_EMAIL_OCR = "emailByOCR";
    public static final String BUSINESS_CARD_ADDRESS = "address";
    public static final String BUSINESS_CARD_OFFICE_PHONE = "officePhone";
    public static final String BUSINESS_CARD_JOB_TYPE = "jobType";
    public static final String HOME_ADDRESS = "address";
    public static final String HOME_CURRENT_CITY_DURATION = "currentCityDuration";
    public static final String HOME_CURRENT_ADDRESS_DURATION = "currentAddressDuration";
    public static final String HOME_RESIDENCE_TYPE = "residenceType";
    public static final String BANK_INFO_ACCOUNT_NUMBER = "accountNumber";
    public static final String BANK_INFO_IFSC = "ifsc";
    public static final String LOAN_REQUEST_REASON = "loanRequirementReason";
    public static final String CREDIT_PROFILE_FIRST_CREDIT = "firstCredit";
    public static final String CREDIT_PROFILE_OPEN_CREDIT = "openCredit";
    public static final String FINANCE_HISTORY_APPLICATION_REJECTED = "applicationRejected";
    public static final String FINANCE_HISTORY_CHEQUE_BOUNCED = "checkBounced";
    public static final String FINANCE_HISTORY_LOAN_TAKEN = "loanTaken";
    public static final String FINANCE_HISTORY_DEFAULTED = "defaulted";
    public static final String FINANCE_HISTORY_LOAN_REQUIREMENT_REASON = "loanRequirementReason";
    public static final String FINANCE_HISTORY_IS_FINANCE_HISTORY_AVAILABLE = "isFinanceHistoryAvailable";
    public static final String PASSCODE = "passcode";
    /**
     * Each MODEL_ value equals the name of one field below, e.g. MODEL_HOME is "homeModel" and
     * MODEL_CUSTOMER_ID is "customerExternalId"; netbankingModel, screenId and httpMethod have no
     * such constant. Renaming a field leaves its constant naming the old field, so the two must
     * change together.
     */
    public static final String MODEL_FINANCE_HISTORY = "financeHistoryModel";
    public static final String MODEL_BUSINESS_CARD = "businessCardModel";
    public static final String MODEL_ANNUAL_INCOME = "annualIncomeDetails";
    public static final String MODEL_MONTHLY_INCOME = "monthlyIncomeDetails";
    public static final String MODEL_AADHAAR_CARD = "aadhaarModel";
    public static final String MODEL_PAN_CARD = "panCardModel";
    public static final String MODEL_CUSTOMER = "customerModel";
    public static final String MODEL_HOME = "homeModel";
    public static final String MODEL_SALARY_ACCOUNT = "salaryAccount";
    public static final String MODEL_LOAN_REQUEST = "loanRequestModel";
    public static final String MODEL_LOAN_RESPONSE = "loanResponseModel";
    public static final String MODEL_BENEFICIARY_INFO = "beneficiaryInfoModel";
    public static final String MODEL_CREDIT_PROFILE = "creditProfileModel";
    public static final String MODEL_CUSTOMER_PROFILE = "customerProfileModel";
    public static final String MODEL_PASSCODE = "passCodeModel";
    public static final String MODEL_APPLICATION_MODEL = "applicationModel";
    public static final String APPLICATION_MODEL_HAS_AADHAAR_LINKED_MOBILE = "hasAadhaarLnkdMobile";
    public static final String APPLICATION_MODEL_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS = "isCurrAddrAadhaarLnkdAddr";
    public static final String APPLICATION_MODEL_AADHAAR_USAGE_CONSENT_DATE = "aadhaarUsageConsentOn";
    public static final String APPLICATION_MODEL_PARTNER_TNC_AGREED_ON = "partnerTncAgreedOn";
    public static final String MODEL_CUSTOMER_DATA = "customerData";
    public static final String MODEL_CUSTOMER_ID = "customerExternalId";

    /**
     * Every sub-model field starts null and keeps whatever reference its setter last received, so
     * any getter may return null on a given profile.
     */
    private AnnualGrossIncome annualIncomeDetails;
    private MonthlyGrossIncome monthlyIncomeDetails;
    private AadhaarCard aadhaarModel;
    private PanCard panCardModel;
    /**
     * Not filled by the BigCookie constructor; within this class only setNetbankingModel assigns
     * it.
     */
    private NetBankingDetails netbankingModel;
    private BusinessCard businessCardModel;
    private Home homeModel;
    private BankDetail salaryAccount;
    private LoanRequest loanRequestModel;
    private BankInfo beneficiaryInfoModel;
    private CreditProfile creditProfileModel;
    private CustomerProfile customerProfileModel;
    private Customer customerModel;
    private LoanResponse loanResponseModel;
    private FinanceHistory financeHistoryModel;
    private Passcode passCodeModel;
    private ApplicationModel applicationModel;
    /**
     * Initialised from the stored customer id each time any constructor runs, including the
     * no-argument one, so MTApplication.getInstance() and its preferences must be available before
     * any profile is created. The value is a snapshot: a later change to the stored id does not
     * reach existing profiles unless setCustomerExternalId is called.
     */
    private String customerExternalId=MTApplication.getInstance().getPreferences().getCustomerId();
    private CustomerData customerData;
    /**
     * Plain values carried with the profile; neither constructor sets them.
     */
    private String screenId;
    private String httpMethod;

    public MTProfile() {
    }

    /**
     * this() runs first so the field initialisers, including customerExternalId, apply; a null
     * cookie then returns a profile holding only that id. Fifteen sub-models are taken as the
     * references the cookie's getters return, while netbankingModel, applicationModel,
     * customerData, screenId and httpMethod stay null.
     */
    public MTProfile(BigCookie bigCookie) {
        this();
        if (bigCookie == null)
            return;
        setCustomerModel(bigCookie.getCustomer());
        setPanCardModel(bigCookie.getPanCard());
        setAadhaarModel(bigCookie.getAadhaarCard());
        setAnnualIncomeDetails(bigCookie.getAnnualGrossIncome());
        setMonthlyIncomeDetails(bigCookie.getMonthlyGrossIncome());
        setBusinessCardModel(bigCookie.getBusinessCard());
        // Names differ for three links: residence becomes homeModel, bank detail becomes
        // salaryAccount and bank info becomes beneficiaryInfoModel.
        setHomeModel(bigCookie.getResidence());
        setSalaryAccount(bigCookie.getBankDetail());
        setLoanRequestModel(bigCookie.getLoanRequest());
        setLoanResponseModel(bigCookie.getLoanResponse());
        setFinanceHistoryModel(bigCookie.getFinanceHistory());
        setPassCodeModel(bigCookie.getPassCode());
        setBeneficiaryInfoModel(bigCookie.getBankInfo());
        setCreditProfileModel(bigCookie.getCreditProfileModel());
        setCustomerProfileModel(bigCookie.getCustomerProfileModel());
    }


    public void setCustomerProfileModel(CustomerProfile customerProfileModel) {
        this.customerProfileModel = customerProfileModel;
    }

    public void setApplicationModel(ApplicationModel applicationModel) {
        this.applicationModel = applicationModel;
    }

    public ApplicationModel getApplicationModel() {
        return applicationModel;
    }

    public CustomerProfile getCustomerProfileModel() {
        return customerProfileModel;
    }

    public NetBankingDetails getNetbankingModel() {
        return netbankingModel;
    }

    public void setNetbankingModel(NetBankingDetails netbankingModel) {
        this.netbankingModel = netbankingModel;
    }

    /**
     * Null when the profile was built empty or the cookie held no loan response, so callers
     * reaching LoanResponse methods through it must test for null first.
     */
    public LoanResponse getLoanResponseModel() {
        return loanResponseModel;
    }

    public Passcode getPassCodeModel() {
        return passCodeModel;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setPassCodeModel(Passcode passCodeModel) {
        this.passCodeModel = passCodeModel;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerData data) {
        customerData = data;
    }

    /**
     * Returns the id captured at construction or the last value given to setCustomerExternalId,
     * not a fresh read of the preferences.
     */
    public String getCustomerExternalId() {
        return customerExternalId;
    }

    public void setCustomerExternalId(String customerExternalId) {
        this.customerExternalId = customerExternalId;
    }

    public FinanceHistory getFinanceHistoryModel() {
        return financeHistoryModel;
    }

    public void setFinanceHistoryModel(FinanceHistory financeHistoryModel) {
        this.financeHistoryModel = financeHistoryModel;
    }

    public void setLoanResponseModel(LoanResponse loanResponseModel) {
        this.loanResponseModel = loanResponseModel;
    }

    public Customer getCustomerModel() {
        return customerModel;
    }

    public void setCustomerModel(Customer customerModel) {
        this.customerModel = customerModel;
    }

    public void setCreditProfileModel(CreditProfile creditProfileModel) {
        this.creditProfileModel = creditProfileModel;
    }

    public CreditProfile getCreditProfileModel() {
        return creditProfileModel;
    }

    public void setBeneficiaryInfoModel(BankInfo beneficiaryInfoModel) {
        this.beneficiaryInfoModel = beneficiaryInfoModel;
    }

    public AnnualGrossIncome getAnnualIncomeDetails() {
        return annualIncomeDetails;
    }

    public void setAnnualIncomeDetails(AnnualGrossIncome annualIncomeDetails) {
        this.annualIncomeDetails = annualIncomeDetails;
    }

    public MonthlyGrossIncome getMonthlyIncomeDetails() {
        return monthlyIncomeDetails;
    }

    public void setMonthlyIncomeDetails(MonthlyGrossIncome monthlyIncomeDetails) {
        this.monthlyIncomeDetails = monthlyIncomeDetails;
    }

    public BankInfo getBeneficiaryInfoModel() {
        return beneficiaryInfoModel;
    }

    public AadhaarCard getAadhaarModel() {
        return aadhaarModel;
    }

    public void setAadhaarModel(AadhaarCard aadhaarModel) {
        this.aadhaarModel = aadhaarModel;
    }

    public PanCard getPanCardModel() {
        return panCardModel;
    }

    public void setPanCardModel(PanCard panCardModel) {
        this.panCardModel = panCardModel;
    }

    public BusinessCard getBusinessCardModel() {
        return businessCardModel;
    }

    public void setBusinessCardModel(BusinessCard businessCardModel) {
        this.businessCardModel = businessCardModel;
    }

    public Home getHomeModel() {
        return homeModel;
    }

    public void setHomeModel(Home homeModel) {
        this.homeModel = homeModel;
    }

    public BankDetail getSalaryAccount() {
        return salaryAccount;
    }

    public void setSalaryAccount(BankDetail salaryAccount) {
        this.salaryAccount = salaryAccount;
    }

    public LoanRequest getLoanRequestModel() {
        return loanRequestModel;
    }

    public void setLoanRequestModel(LoanRequest loanRequestModel) {
        this.loanRequestModel = loanRequestModel;
    }

    /**
     * Blanks the Aadhaar and PAN numbers to "" on the sub-model objects themselves, skipping
     * either one that is null, so any other holder of those same objects sees the blank too.
     * Nothing else in those cards is touched, and calling this before save() means the profile
     * passed to the preferences carries the blanks.
     */
    public void clearSensitiveFields() {
        if (getAadhaarModel() != null)
            getAadhaarModel().setAadhaarNumber("");
        if (getPanCardModel() != null)
            getPanCardModel().setPanNumber("");
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveUserProfile(this);
    }

    @Override
    public void lock() {

    }

    @Override
    public void unlock() {

    }

    public @interface ProfileModel {
    }

    public @interface ProfileProperty {
    }
}
