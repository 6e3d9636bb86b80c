/*
 * Binds each native method name string to an enum constant; getNativeMethod resolves an incoming
 * name by scanning every constant in declaration order and comparing methodName exactly and
 * case-sensitively, returning null when nothing matches.
 */
package com.zalridex.belleria.app.flutter.rbl

enum class RBLNativeMethod(
    val methodName: String,
) {
    InitializeRBLSdk("initializeRBLSdk"),
    IsUserRegistered("isUserRegistered"),

    RegisterRBLCardUser("registerRBLCardUser"),
    ForceRegisterUser("forceRegisterUser"),
    ResendRegistrationOTP("resendRegistrationOTP"),
    FetchSimDetails("fetchSimDetails"),
    SendVerificationSms("sendVerificationSms"),
    InitializeDeviceBinding("initializeDeviceBinding"),
    ProceedToDeviceBinding("proceedToDeviceBinding"),
    InitiateMPinCreationOTP("initiateMPinCreationOTP"),
    CreateRblMPin("createRblMPin"),

    IsBiometricEnabled("isBiometricEnabled"),
    SetBiometricEnabled("setBiometricEnabled"),
    InitiateBiometricAuthentication("initiateBiometricAuthentication"),
    CancelBiometricAuthentication("cancelBiometricAuthentication"),

    LoginWithMPin("loginWithMPin"),
    LoginWithBiometric("loginWithBiometric"),
    OnLoginSuccess("onLoginSuccess"),

    GetCardData("getCardData"),
    GetAvailableCardLimit("getAvailableCardLimit"),
    GetCardControlsData("getCardControlsData"),
    SetCardControlsData("setCardControlsData"),
    ValidateCardControlChanges("validateCardControlChanges"),
    ChangeCardPin("changeCardPin"),
    ResendCardPinChangeOTP("resendCardPinChangeOTP"),
    ValidateCardPinChangeOTP("validateCardPinChangeOTP"),
    ChangeMPin("changeMPin"),

    InitOnusDebit("initOnusDebit"),
    ValidateOnusTransaction("validateOnusTransaction"),

    /**
     * The string differs from the constant name, so callers must send encryptImpsOtp; lookups
     * never go by the constant's own name.
     */
    EncryptOtp("encryptImpsOtp"),

    LogoutRblUser("logoutRblUser"),
    GetBillingCycle("getBillingCycle"),
    GetTransactionStatement("getTransactionStatement"),
    GetUnBilledTransactions("getUnBilledTransactions"),
    /**
     * The string here is plural: getLatestStatements resolves to GetLatestStatement, while
     * getLatestStatement returns null.
     */
    GetLatestStatement("getLatestStatements"),
    GetRepaymentHistory("getRepaymentHistory");

    companion object{
        @JvmStatic
        fun getNativeMethod(methodName: String): RBLNativeMethod?{
            // Linear scan over all constants; an empty or unknown name falls through to null
            // rather than throwing as valueOf would.
            values().forEach {
                if(it.methodName == methodName)
                    return it
            }
            return null
        }
    }
}
