/*
 * Lists every method name that the Flutter side may send to native code, pairing each enum
 * constant with the exact string carried on the method channel. A caller turns an incoming name
 * into a constant with forMethodName, which returns null for any string not listed. Adding a
 * channel method therefore means adding a constant here whose string matches the Flutter side
 * exactly.
 */
package com.zalridex.belleria.app.flutter

/**
 * Lookups match methodName, not the constant name. Renaming a constant is harmless, but changing
 * its string breaks the match with the Flutter caller.
 */
enum class FlutterToNativeMethod(val methodName: String) {

    SaveOAuthToken("saveOAuthToken"),
    LogEvent("logEvent"),
    LogException("logException"),
    FetchDeviceId("fetchDeviceId"),
    FetchAdvertiserId("fetchAdvertiserId"),
    CheckPermissions("checkPermissions"),
    SyncDeviceInfo("syncDeviceInfo"),
    SyncDeviceSMS("syncDeviceSMS"),
    SyncDeviceContacts("syncDeviceContacts"),
    SyncInstalledApps("syncInstalledApps"),
    UpdateCustomerData("updateCustomerData"),
    UpdateCreditLineInfo("updateCreditLineInfo"),
    GetProductList("getProductList"),
    InitiatePerfios("initiatePerfiosFlow"),
    VerifyPhone("verifyPhone"),
    OpenProfile("openProfile"),

    OnChangeContact("onChangeContact"),
    OpenFAQ("openFAQ"),
    StatementUploadViaNetBanking("statementUploadViaNetBanking"),
    StatementUploadViaMobile("statementUploadViaMobile"),
    InitiateImpsWithPayu("initPayuImps"),

    PreApproved("preApproved"),
    LineIssued("lineIssued"),
    CreditManagement("creditManagement"),
    LineClosed("lineClosed"),
    BankerPortalRejected("bankerPortalRejected"),
    AipRejected("aipRejected"),
    QualBlocked("qualBlocked"),

    HandlePinLock("handlePinLock"),
    HandleAction("handleAction"),

    OpenCheckInterestFlow("openCheckInterestScreen"),
    OpenPartnerBenefits("openPartnerBenefits"),

    UpdateBankInfo("updateBankInfo"),
    /**
     * As with InitiatePerfios and OpenCheckInterestFlow, the constant name differs from its
     * string, and lookups use only the string applicationStatus.
     */
    OpenApplicationStatusTracker("applicationStatus"),
    OpenNiFlow("openNiFlow"),

    InitiateLogout("initiateLogout"),
    OpenEmandate("openEmandate"),

    GetBeneficiaryBankNames("getBeneficiaryBankNames"),
    GetPartnerBankName("getPartnerBankName"),

    GetActiveCreditLineTypeVariant("getActiveCreditLineTypeVariant"),
    OpenEsignFundTransfer("openEsignFundTransfer"),

    IsValidPincode("isValidPincode"),
    GetSupportedCities("getSupportedCities"),
    GetCityStateMap("getCityStateMap"),

    ApplicationStatusViewDetail("applicationStatusViewDetail"),

    // [START] Notification methods
    RegisterPushToken("registerPushToken"),

    // [END] Notification methods
    DisplayTransactionsTab("displayTransactionsTab"),
    DisplayRepaymentsTab("displayRepaymentsTab"),
    DisplayMenuTab("displayMenuTab"),

    OpenBeneficiaryInfo("openBeneficiaryInfo"),

    // [START] Game
    OpenGame("openGame"),

    // [END] Game
    // [START] Foreclosure
    OpenForeclosure("openForeclosure"),

    // [END] Foreclosure
    SetPasscode("setPasscode"),
    RemovePasscode("removePasscode"),
    SetBiometric("setBiometric"),
    RemoveBiometric("removeBiometric"),
    IsBiometricEligible("isBiometricEligible"),
    InitiateRentPayment("initiateRentPayment"),

    OpenBeneficiaryDetailsScreen("openBdScreen"),

    PopToNative("popToNative");

    companion object {

        /**
         * Scans values() in declaration order and returns the first constant whose methodName
         * equals the argument exactly, case included. For example, "logEvent" gives LogEvent,
         * while "LogEvent" gives null.
         */
        fun forMethodName(methodName: String): FlutterToNativeMethod? {
            for (method in values()) {
                if (method.methodName == methodName) {
                    return method
                }
            }
            return null
        }
    }
}
