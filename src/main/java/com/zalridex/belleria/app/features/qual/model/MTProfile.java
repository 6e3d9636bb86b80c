/*
 * Holds a whole user profile as a set of sub-models: customer, PAN and Aadhaar cards, residence,
 * employment, bank and income details, loan request and response, finance and credit history, and
 * references. The string constants are property keys grouped by sub-model, plus MODEL_ keys whose
 * values spell the names of the sub-model fields, and the ProfileModel and ProfileProperty
 * StringDef annotations restrict annotated strings to those two sets. A profile is built empty or
 * from a BigCookie, which fills most sub-models at once. save writes the whole object to the
 * application preferences, and every construction reads the stored customer id there.
 */
package com.zalridex.belleria.app.features.qual.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingDetails;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.model.AnnualGrossIncome;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.CreditProfile;
import com.zalridex.belleria.app.model.CustomerData;
import com.zalridex.belleria.app.model.CustomerProfile;
import com.zalridex.belleria.app.model.LoanRequest;
import com.zalridex.belleria.app.model.PanCard;

import java.util.List;

public class MTProfile implements DomainModel, Lockable {

    // Aadhaar Card Constants
    public static final String AADHAAR_CARD_AADHAAR_NUMBER = "aadhaarNumber";
    /**
     * The first, middle and last name keys have the same strings as the CUSTOMER_ name keys, so a
     * key alone does not say which sub-model it belongs to.
     */
    public static final String AADHAAR_CARD_FIRST_NAME = "firstName";
    public static final String AADHAAR_CARD_MIDDLE_NAME = "middleName";
    public static final String AADHAAR_CARD_LAST_NAME = "lastName";
    public static final String AADHAAR_CARD_FATHER_OR_SPOUSE_NAME = "fatherOrSpouseName";
    /**
     * The string "address" is shared with BUSINESS_CARD_ADDRESS and HOME_ADDRESS, so telling the
     * three apart needs the matching MODEL_ key as well.
     */
    public static final String AADHAAR_CARD_ADDRESS = "address";
    /**
     * The same string as PAN_CARD_DOB.
     */
    public static final String AADHAAR_CARD_DATE_OF_BIRTH = "dateOfBirth";
    public static final String AADHAAR_CARD_YEAR_OF_BIRTH = "yearOfBirth";
    public static final String AADHAAR_CARD_GENDER = "gender";
    public static final String AADHAAR_CARD_AADHAAR_EMAIL = "email";
    public static final String AADHAAR_CARD_AADHAAR_STATUS = "status";
    public static final String AADHAAR_CARD_DEMO_VERIFIED = "demoVerified";
    public static final String AADHAAR_CARD_OTP_VERIFIED = "otpVerified";
    public static final String AADHAAR_CARD_RAW_XML = "rawXml";
    public static final String AADHAAR_CARD_DISPLAYABLE_AADHAAR = "displayableAadhaar";

    // Pancard Constants
    public static final String PAN_CARD_PAN_NUMBER = "panNumber";
    /**
     * The string "name" is shared with BUSINESS_CARD_NAME.
     */
    public static final String PAN_CARD_PAN_NAME = "name";
    public static final String PAN_CARD_SON_OF = "sonOf";
    public static final String PAN_CARD_DOB = "dateOfBirth";
    /**
     * The string "imageUrl" is shared with CUSTOMER_IMAGE_URL.
     */
    public static final String PAN_CARD_IMAGE_URL = "imageUrl";

    // CustomerData
    public static final String CUSTOMER_DATA_CYVERIA_KEY = "cyveRiaKey";

    // Customer constants
    public static final String CUSTOMER_ID = "customerId";
    /**
     * Key strings are spelled independently of the constant names, for example "isAcctLocked"
     * here, so the value must be read rather than derived from the Java name.
     */
    public static final String CUSTOMER_ACCOUNT_LOCKED = "isAcctLocked";
    public static final String CUSTOMER_AADHAAR_LINK = "aadhaarLink";
    public static final String CUSTOMER_AUTH_TYPE = "authType";
    public static final String CUSTOMER_CLIENT_ID = "clientId";
    public static final String CUSTOMER_CLIENT_SECRET = "clientSecret";
    public static final String CUSTOMER_CURRENT_CITY = "currentCity";
    public static final String CUSTOMER_EMAIL_ID = "emailId";
    public static final String CUSTOMER_FIRST_NAME = "firstName";
    public static final String CUSTOMER_MIDDLE_NAME = "middleName";
    public static final String CUSTOMER_LAST_NAME = "lastName";
    public static final String CUSTOMER_IMAGE_URL = "imageUrl";
    public static final String CUSTOMER_LAST_KNOWN_LOCATION = "lastKnownLocation";
    public static final String CUSTOMER_LOAN_STATUS = "loanStatus";
    public static final String CUSTOMER_PHONE = "phone";
    public static final String CUSTOMER_PHONE_VERIFIED = "phoneVerified";
    public static final String CUSTOMER_PRIVACY_POLICY_ACCEPTED = "privacyPolicyAccepted";
    public static final String CUSTOMER_PRIVACY_POLICY_ACCEPTED_AT = "privacyPolicyAcceptedAt";
    public static final String CUSTOMER_TC_ACCEPTED = "tcAccepted";
    public static final String CUSTOMER_TC_ACCEPTED_AT = "tcAcceptedAt";

    public static final String CUSTOMER_PROFILE_NATIONALITY = "nationality";
    public static final String CUSTOMER_PROFILE_LOAN_REASON = "loanReason";
    public static final String CUSTOMER_PROFILE_EDUCATIONAL_QUALIFICATION = "educationalQualification";
    /**
     * The value is all lower case ("maritalstatus"), unlike the camel-case keys around it, and
     * string matching on it is case-sensitive.
     */
    public static final String CUSTOMER_MARITAL_STATUS = "maritalstatus";
    public static final String CUSTOMER_ID_TOKEN = "idToken";

    // Current Employment Constants
    public static final String BUSINESS_CARD_NAME = "name";
    public static final String BUSINESS_CARD_COMPANY_NAME = "companyName";
    public static final String BUSINESS_CARD_OFFICE_PHONE = "officePhone";
    public static final String BUSINESS_CARD_EMPLOYMENT_TYPE = "employmentType";
    public static final String BUSINESS_CARD_COMPANY_TYPE = "companyType";
    public static final String BUSINESS_CARD_JOB_TYPE = "jobType";
    public static final String BUSINESS_CARD_JOB_TITLE = "jobTitle";
    public static final String BUSINESS_CARD_LINE_BUSINESS = "lineOfBusiness";
    public static final String BUSINESS_CARD_CURRENT_EXPERIENCE_DURATION = "currentExperienceDuration";
    public static final String BUSINESS_CARD_TOTAL_EXPERIENCE_DURATION = "totalExperienceDuration";
    public static final String BUSINESS_CARD_JOINING_DATE = "joiningDate";
    public static final String BUSINESS_CARD_ADDRESS = "address";
    public static final String BUSINESS_CARD_MAX_TURNOVER = "maxMonthlyTurnover";
    public static final String BUSINESS_CARD_MIN_TURNOVER = "minMonthlyTurnover";
    /**
     * The value ends in a capital "ID", so "employeeId" would not match.
     */
    public static final String BUSINESS_CARD_EMPLOYEE_ID = "employeeID";
    public static final String BUSINESS_CARD_EMAIL = "officeEmail";
    public static final String BUSINESS_CARD_WORK_HOME_ADDRESS = "isWorkHomeAddressSame";
    public static final String BUSINESS_CARD_EMAIL_OCR = "emailByOCR";


    // Residential Constants
    public static final String HOME_RESIDENCE_TYPE = "residenceType";
    /**
     * The four HOME_ values match the Home class's field names exactly: residenceType,
     * currentAddressDuration, currentCityDuration and address.
     */
    public static final String HOME_CURRENT_ADDRESS_DURATION = "currentAddressDuration";
    public static final String HOME_CURRENT_CITY_DURATION = "currentCityDuration";
    public static final String HOME_ADDRESS = "address";

    // Bank Detail Constants
    public static final String BANK_INFO_ACCOUNT_NUMBER = "accountNumber";
    public static final String BANK_INFO_IFSC = "ifsc";

    // Passcode Constants
    public static final String PASSCODE = "passcode";

    // ApplicationModel constants
    public static final String APPLICATION_MODEL_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS = "isCurrAddrAadhaarLnkdAddr";
    public static final String APPLICATION_MODEL_AADHAAR_USAGE_CONSENT_DATE = "aadhaarUsageConsentOn";
    public static final String APPLICATION_MODEL_HAS_AADHAAR_LINKED_MOBILE = "hasAadhaarLnkdMobile";
    public static final String APPLICATION_MODEL_PARTNER_TNC_AGREED_ON = "partnerTncAgreedOn";
    public static final String APPLICATION_MODEL_PREFERRED_LINE_TYPE = "preferredLineType";

    // LoanRequestModel Constants
    public static final String LOAN_REQUEST_REASON = "loanRequirementReason";

    // Financial History Constants
    public static final String FINANCE_HISTORY_APPLICATION_REJECTED = "applicationRejected";
    /**
     * The value is spelled "checkBounced", not "chequeBounced".
     */
    public static final String FINANCE_HISTORY_CHEQUE_BOUNCED = "checkBounced";
    public static final String FINANCE_HISTORY_DEFAULTED = "defaulted";
    /**
     * The same string as LOAN_REQUEST_REASON, so both constants name one key.
     */
    public static final String FINANCE_HISTORY_LOAN_REQUIREMENT_REASON = "loanRequirementReason";
    public static final String FINANCE_HISTORY_LOAN_TAKEN = "loanTaken";
    public static final String FINANCE_HISTORY_IS_FINANCE_HISTORY_AVAILABLE = "isFinanceHistoryAvailable";

    // Credit Profile Constants
    public static final String CREDIT_PROFILE_FIRST_CREDIT = "firstCredit";
    public static final String CREDIT_PROFILE_HAS_CREDIT_CARD = "hasCreditCard";
    public static final String CREDIT_PROFILE_HAS_LOAN = "hasLoan";
    public static final String CREDIT_PROFILE_OPEN_CREDIT = "openCredit";

    // Annual Income Constants
    public static final String ANNUAL_INCOME = "annualIncome";

    // Month Income Constants
    public static final String MONTHLY_INCOME = "monthlyIncome";

    // Income Info
    public static final String INCOME_INFO_MODE = "mode";
    /**
     * The three INCOME_INFO_ values match IncomeInfo's field names: mode, bankIfscPrefixes and
     * declared.
     */
    public static final String INCOME_INFO_BANK_IFSC_PREFIXES = "bankIfscPrefixes";
    public static final String INCOME_INFO_DECLARED = "declared";

//    MODELS
    public static final String MODEL_PASSCODE = "passCodeModel";
    /**
     * Each MODEL_ value spells the name of one sub-model field declared below; for example,
     * MODEL_HOME is "homeModel" for the homeModel field. Renaming either side breaks that match.
     */
    public static final String MODEL_APPLICATION_MODEL = "applicationModel";
    public static final String MODEL_AADHAAR_CARD = "aadhaarModel";
    public static final String MODEL_PAN_CARD = "panCardModel";
    public static final String MODEL_HOME = "homeModel";
    public static final String MODEL_BUSINESS_CARD = "businessCardModel";
    public static final String MODEL_BENEFICIARY_INFO = "beneficiaryInfoModel";
    /**
     * This value has no "Model" suffix because it mirrors the salaryAccount field name.
     */
    public static final String MODEL_SALARY_ACCOUNT = "salaryAccount";
    public static final String MODEL_CUSTOMER = "customerModel";
    public static final String MODEL_CUSTOMER_PROFILE = "customerProfileModel";
    public static final String MODEL_LOAN_REQUEST = "loanRequestModel";
    public static final String MODEL_LOAN_RESPONSE = "loanResponseModel";
    /**
     * The model key "monthlyIncomeDetails" differs from the property key MONTHLY_INCOME
     * ("monthlyIncome"), and the annual pair follows the same pattern.
     */
    public static final String MODEL_MONTHLY_INCOME = "monthlyIncomeDetails";
    public static final String MODEL_ANNUAL_INCOME = "annualIncomeDetails";
    public static final String MODEL_CREDIT_PROFILE = "creditProfileModel";
    public static final String MODEL_FINANCE_HISTORY = "financeHistoryModel";
    public static final String MODEL_INCOME_INFO = "incomeInfo";
    public static final String MODEL_CUSTOMER_REFERENCE = "customerReferences";
    public static final String MODEL_CUSTOMER_DATA = "customerData";
    /**
     * This model key is "customerExternalId" to mirror that field, and it is distinct from the
     * property key CUSTOMER_ID ("customerId").
     */
    public static final String MODEL_CUSTOMER_ID = "customerExternalId";

    /**
     * Each card is null-checked first, so a profile without an Aadhaar or PAN model is skipped
     * without error. Only the two number fields are overwritten, with an empty string, and the
     * card objects and their other fields stay as they were.
     */
    public void clearSensitiveFields() {
        if (getAadhaarModel() != null)
            getAadhaarModel().setAadhaarNumber("");
        if (getPanCardModel() != null)
            getPanCardModel().setPanNumber("");
    }

    /**
     * Lists all twenty MODEL_ constants, so Android lint flags a string passed to a
     * ProfileModel-annotated parameter or return value if it is not one of them.
     */
    @StringDef({MODEL_PASSCODE, MODEL_APPLICATION_MODEL, MODEL_AADHAAR_CARD, MODEL_PAN_CARD,
            MODEL_HOME, MODEL_BUSINESS_CARD, MODEL_BENEFICIARY_INFO, MODEL_CUSTOMER, MODEL_CUSTOMER_PROFILE,
            MODEL_SALARY_ACCOUNT, MODEL_LOAN_REQUEST, MODEL_LOAN_RESPONSE, MODEL_MONTHLY_INCOME, MODEL_CREDIT_PROFILE,
            MODEL_ANNUAL_INCOME, MODEL_FINANCE_HISTORY, MODEL_INCOME_INFO, MODEL_CUSTOMER_REFERENCE,MODEL_CUSTOMER_DATA,MODEL_CUSTOMER_ID})
    public @interface ProfileModel {
    }

    /**
     * Every sub-model starts as null and its getter returns null until a setter or the BigCookie
     * constructor fills it.
     */
    private Passcode passCodeModel;
    private ApplicationModel applicationModel;
    private AadhaarCard aadhaarModel;
    private PanCard panCardModel;
    private Home homeModel;
    private BusinessCard businessCardModel;
    private BankInfo beneficiaryInfoModel;
    private Customer customerModel;
    private CustomerProfile customerProfileModel;
    private BankDetail salaryAccount;
    private LoanRequest loanRequestModel;
    private LoanResponse loanResponseModel;
    /**
     * Unlike the other sub-model fields, this one has no MODEL_ key and is not filled by the
     * BigCookie constructor.
     */
    private NetBankingDetails netbankingModel;
    private MonthlyGrossIncome monthlyIncomeDetails;
    private AnnualGrossIncome annualIncomeDetails;
    private CreditProfile creditProfileModel;
    private FinanceHistory financeHistoryModel;
    private IncomeInfo incomeInfo;
    /**
     * Stored and returned as the list object the caller supplied.
     */
    private List<CustomerReferences> customerReferences;
    private CustomerData customerData;
    /**
     * This initializer runs for every instance, including one built from a BigCookie, so the
     * application and its preferences must exist before an MTProfile is created. Later changes to
     * the stored customer id do not update an existing profile.
     */
    private String customerExternalId=MTApplication.getInstance().getPreferences().getCustomerId();
    /**
     * These three request values sit outside both StringDef sets and are never taken from a
     * BigCookie.
     */
    private String screenId;
    private String deviceId;
    private String httpMethod;

    /**
     * Still runs the customerExternalId initializer, so even an empty profile carries the stored
     * customer id.
     */
    public MTProfile() {}

    public AadhaarCard getAadhaarModel() {
        return aadhaarModel;
    }

    public AnnualGrossIncome getAnnualIncomeDetails() {
        return annualIncomeDetails;
    }

    public ApplicationModel getApplicationModel() {
        return applicationModel;
    }

    public BankInfo getBeneficiaryInfoModel() {
        return beneficiaryInfoModel;
    }

    public BusinessCard getBusinessCardModel() {
        return businessCardModel;
    }

    public CreditProfile getCreditProfileModel() {
        return creditProfileModel;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public String getCustomerExternalId() {
        return customerExternalId;
    }

    public Customer getCustomerModel() {
        return customerModel;
    }

    public CustomerProfile getCustomerProfileModel() {
        return customerProfileModel;
    }

    public List<CustomerReferences> getCustomerReferences() {
        return customerReferences;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public FinanceHistory getFinanceHistoryModel() {
        return financeHistoryModel;
    }

    public Home getHomeModel() {
        return homeModel;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public IncomeInfo getIncomeInfo() {
        return incomeInfo;
    }

    public LoanRequest getLoanRequestModel() {
        return loanRequestModel;
    }

    public LoanResponse getLoanResponseModel() {
        return loanResponseModel;
    }

    public MonthlyGrossIncome getMonthlyIncomeDetails() {
        return monthlyIncomeDetails;
    }

    public NetBankingDetails getNetbankingModel() {
        return netbankingModel;
    }

    public PanCard getPanCardModel() {
        return panCardModel;
    }

    public Passcode getPassCodeModel() {
        return passCodeModel;
    }

    public BankDetail getSalaryAccount() {
        return salaryAccount;
    }

    public String getScreenId() {
        return screenId;
    }

    @Override
    public void lock() {
    }

    @Override
    public void save() {
        // Writes the whole profile, including all sub-models it currently references, through the
        // preferences' saved-profile setter.
        MTApplication.getInstance().getPreferences().setSavedUserProfile(this);
    }

    public void setAadhaarModel(AadhaarCard aadhaarModel) {
        this.aadhaarModel = aadhaarModel;
    }

    public void setAnnualIncomeDetails(AnnualGrossIncome annualIncomeDetails) {
        this.annualIncomeDetails = annualIncomeDetails;
    }

    public void setApplicationModel(ApplicationModel applicationModel) {
        this.applicationModel = applicationModel;
    }

    public void setBeneficiaryInfoModel(BankInfo beneficiaryInfoModel) {
        this.beneficiaryInfoModel = beneficiaryInfoModel;
    }

    public void setBusinessCardModel(BusinessCard businessCardModel) {
        this.businessCardModel = businessCardModel;
    }

    public void setCreditProfileModel(CreditProfile creditProfileModel) {
        this.creditProfileModel = creditProfileModel;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    public void setCustomerExternalId(String customerExternalId) {
        this.customerExternalId = customerExternalId;
    }

    public void setCustomerModel(Customer customerModel) {
        this.customerModel = customerModel;
    }

    public void setCustomerProfileModel(CustomerProfile customerProfileModel) {
        this.customerProfileModel = customerProfileModel;
    }

    public void setCustomerReferences(List<CustomerReferences> customerReferences) {
        this.customerReferences = customerReferences;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFinanceHistoryModel(FinanceHistory financeHistoryModel) {
        this.financeHistoryModel = financeHistoryModel;
    }

    public void setHomeModel(Home homeModel) {
        this.homeModel = homeModel;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setIncomeInfo(IncomeInfo incomeInfo) {
        this.incomeInfo = incomeInfo;
    }

    public void setLoanRequestModel(LoanRequest loanRequestModel) {
        this.loanRequestModel = loanRequestModel;
    }

    public void setLoanResponseModel(LoanResponse loanResponseModel) {
        this.loanResponseModel = loanResponseModel;
    }

    public void setMonthlyIncomeDetails(MonthlyGrossIncome monthlyIncomeDetails) {
        this.monthlyIncomeDetails = monthlyIncomeDetails;
    }

    public void setNetbankingModel(NetBankingDetails netbankingModel) {
        this.netbankingModel = netbankingModel;
    }

    public void setPanCardModel(PanCard panCardModel) {
        this.panCardModel = panCardModel;
    }

    public void setPassCodeModel(Passcode passCodeModel) {
        this.passCodeModel = passCodeModel;
    }

    public void setSalaryAccount(BankDetail salaryAccount) {
        this.salaryAccount = salaryAccount;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    @Override
    public void unlock() {
    }

    /**
     * Calling this() first lets the customerExternalId initializer run, so a null cookie yields an
     * empty profile that still has the stored id. Otherwise each setter takes the cookie's value
     * as it is, null included. Some getter names differ from the field they fill: getResidence
     * fills homeModel, getBankDetail fills salaryAccount and getBankInfo fills
     * beneficiaryInfoModel. applicationModel, netbankingModel, customerData, screenId, deviceId
     * and httpMethod are not read from the cookie and stay at their defaults.
     */
    public MTProfile(BigCookie cookie) {
        this();
        if (cookie == null)
            return;
        setCustomerModel(cookie.getCustomer());
        setPanCardModel(cookie.getPanCard());
        setAadhaarModel(cookie.getAadhaarCard());
        setAnnualIncomeDetails(cookie.getAnnualGrossIncome());
        setMonthlyIncomeDetails(cookie.getMonthlyGrossIncome());
        setBusinessCardModel(cookie.getBusinessCard());
        setHomeModel(cookie.getResidence());
        setSalaryAccount(cookie.getBankDetail());
        setLoanRequestModel(cookie.getLoanRequest());
        setLoanResponseModel(cookie.getLoanResponse());
        setFinanceHistoryModel(cookie.getFinanceHistory());
        setPassCodeModel(cookie.getPassCode());
        setBeneficiaryInfoModel(cookie.getBankInfo());
        setCreditProfileModel(cookie.getCreditProfileModel());
        setCustomerProfileModel(cookie.getCustomerProfileModel());
        setIncomeInfo(cookie.getIncomeInfo());
        setCustomerReferences(cookie.getCustomerReferences());

    }

    /**
     * Lists the property keys grouped by sub-model. Because several values repeat across groups, a
     * string such as "address" satisfies this annotation without showing whether it came from the
     * Aadhaar, business card or home group.
     */
    @StringDef({
            AADHAAR_CARD_AADHAAR_NUMBER, AADHAAR_CARD_AADHAAR_EMAIL, AADHAAR_CARD_AADHAAR_STATUS,
            AADHAAR_CARD_ADDRESS, AADHAAR_CARD_DATE_OF_BIRTH, AADHAAR_CARD_FATHER_OR_SPOUSE_NAME,
            AADHAAR_CARD_FIRST_NAME, AADHAAR_CARD_GENDER, AADHAAR_CARD_LAST_NAME,
            AADHAAR_CARD_MIDDLE_NAME, AADHAAR_CARD_YEAR_OF_BIRTH, AADHAAR_CARD_DEMO_VERIFIED,
            AADHAAR_CARD_OTP_VERIFIED, AADHAAR_CARD_DISPLAYABLE_AADHAAR,

            // APPLICATION MODEL CONSTANTS
            APPLICATION_MODEL_AADHAAR_USAGE_CONSENT_DATE, APPLICATION_MODEL_HAS_AADHAAR_LINKED_MOBILE,
            APPLICATION_MODEL_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS, APPLICATION_MODEL_PARTNER_TNC_AGREED_ON,
            APPLICATION_MODEL_PREFERRED_LINE_TYPE,

            // BANK INFO CONSTANTS
            BANK_INFO_ACCOUNT_NUMBER, BANK_INFO_IFSC,

            // BUSINESS CARD CONSTANTS
            BUSINESS_CARD_ADDRESS, BUSINESS_CARD_COMPANY_NAME, BUSINESS_CARD_COMPANY_TYPE,
            BUSINESS_CARD_CURRENT_EXPERIENCE_DURATION, BUSINESS_CARD_EMAIL, BUSINESS_CARD_EMPLOYMENT_TYPE,
            BUSINESS_CARD_JOB_TITLE, BUSINESS_CARD_JOB_TYPE, BUSINESS_CARD_MAX_TURNOVER,
            BUSINESS_CARD_MIN_TURNOVER, BUSINESS_CARD_NAME, BUSINESS_CARD_OFFICE_PHONE,
            BUSINESS_CARD_TOTAL_EXPERIENCE_DURATION, BUSINESS_CARD_WORK_HOME_ADDRESS,
            BUSINESS_CARD_LINE_BUSINESS, BUSINESS_CARD_JOINING_DATE, BUSINESS_CARD_EMAIL_OCR,
            BUSINESS_CARD_EMPLOYEE_ID,

            // CUSTOMER DATA CONSTANTS
            CUSTOMER_DATA_CYVERIA_KEY,

            // CUSTOMER CONSTANTS
            CUSTOMER_ACCOUNT_LOCKED, CUSTOMER_AADHAAR_LINK, CUSTOMER_AUTH_TYPE, CUSTOMER_CLIENT_ID,
            CUSTOMER_CLIENT_SECRET, CUSTOMER_CURRENT_CITY, CUSTOMER_EMAIL_ID, CUSTOMER_FIRST_NAME,
            CUSTOMER_LAST_NAME, CUSTOMER_IMAGE_URL, CUSTOMER_LAST_KNOWN_LOCATION, CUSTOMER_PHONE,
            CUSTOMER_ID, CUSTOMER_PROFILE_EDUCATIONAL_QUALIFICATION, CUSTOMER_PROFILE_LOAN_REASON,
            CUSTOMER_PROFILE_NATIONALITY, CUSTOMER_MARITAL_STATUS, CUSTOMER_MIDDLE_NAME,
            CUSTOMER_PHONE_VERIFIED, CUSTOMER_PRIVACY_POLICY_ACCEPTED, CUSTOMER_TC_ACCEPTED,
            CUSTOMER_TC_ACCEPTED_AT, CUSTOMER_PRIVACY_POLICY_ACCEPTED_AT, CUSTOMER_ID_TOKEN,
            CUSTOMER_LOAN_STATUS,

            // CREDIT PROFILE CONSTANTS
            CREDIT_PROFILE_FIRST_CREDIT, CREDIT_PROFILE_HAS_CREDIT_CARD, CREDIT_PROFILE_HAS_LOAN,
            CREDIT_PROFILE_OPEN_CREDIT,

            // FINANCE HISTORY CONSTANTS
            FINANCE_HISTORY_APPLICATION_REJECTED, FINANCE_HISTORY_CHEQUE_BOUNCED,
            FINANCE_HISTORY_IS_FINANCE_HISTORY_AVAILABLE, FINANCE_HISTORY_LOAN_REQUIREMENT_REASON,
            FINANCE_HISTORY_LOAN_TAKEN, FINANCE_HISTORY_DEFAULTED,

            // HOME CONSTANTS
            HOME_ADDRESS, HOME_CURRENT_ADDRESS_DURATION, HOME_CURRENT_CITY_DURATION, HOME_RESIDENCE_TYPE,

            //INCOME INFO
            INCOME_INFO_BANK_IFSC_PREFIXES, INCOME_INFO_DECLARED, INCOME_INFO_MODE,

            // LOAN REQUEST CONSTANTS
            LOAN_REQUEST_REASON,

            // PAN CARD CONSTANTS
            PAN_CARD_DOB, PAN_CARD_IMAGE_URL, PAN_CARD_PAN_NAME, PAN_CARD_PAN_NUMBER, PAN_CARD_SON_OF,

            // PASSCODE CONSTANTS
            PASSCODE,

            // INCOME
            MONTHLY_INCOME, ANNUAL_INCOME
    })
    public @interface ProfileProperty {
    }
}
