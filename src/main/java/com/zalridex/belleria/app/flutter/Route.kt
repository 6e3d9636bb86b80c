/*
 * Names Flutter routes by path strings, each beginning with a slash and grouped by feature under
 * marker comments.
 */
package com.zalridex.belleria.app.flutter

enum class Route(val routeName: String) {
    SplashRoute("/splash_route"),
    LoginRoute("/login_route"),
    BdRoute("/bd_route"),

    // Kyc
    KycHomeRoute("/kyc_home_route"),

    /**
     * These are two distinct paths, one with a no_prefill suffix, so callers pick the variant by
     * choosing the constant.
     */
    PennyDropOptionsRoute("/native_penny_drop_options_route"),
    PennyDropOptionsRouteNoPrefill("/native_penny_drop_options_route_no_prefill"),

    // Card Home
    CardsHome("/cards_home"),

    CardsDocsVerificationInProgress("/docs_verification"),
    CreditCardOffers("/credit_card_offers"),
    RblMobileMismatch("/rbl_mobile_mismatch_route"),

    MobilePinRoute("/mobile_pin_route"),
    RblCardUsageRoute("/card_usage_native_route"),
    RblSecurityRoute("/security_native_route"),

    /**
     * Shares the string /credit_card_offers with CreditCardOffers, so both constants open the same
     * Flutter route, and a lookup by string could not tell them apart.
     */
    RblCreditCardOffers("/credit_card_offers"),

    // MTCard Flow
    MTCardsHome("/cards_home"),
    /**
     * MTCardsHome above and this constant reuse the strings of CardsHome and
     * CardsDocsVerificationInProgress, so each pair opens the same route, as with
     * RblCreditCardOffers.
     */
    MTCardsDocsVerificationInProgress("/docs_verification"),

    RblBaseRoute("/rbl_base_route"),
    RblTxnFailure("/rbl_transaction_failure_route"),
    Finshots("/finshots"),
    EmandateRoute("/emandate_route"),

    // [START] Credit Management
    CreditManagement("/credit_management_base_route"),
    // [END] Credit Management

    // [START] FAQ
    FAQHome("/faq_home"),
    FAQApplicationStatus("/faq_application_status"),
    FAQNetbanking("/faq_netbanking"),
    FAQEmploymentStability("/faq_employment_stability"),
    FAQUpi("/faq_upi"),
    FAQCreditManagement("/faq_credit_management"),
    FAQEmi("/faq_emi"),
    FAQRepayments("/faq_repayments"),
    FAQBillingDetails("/faq_billing_details"),
    FAQLoanRestructure("/faq_loan_restructure"),
    // [END] FAQ

    GetMoneyScreen("/money_transfer_route"),
    RentPayHome("/rent_pay_home_route"),

    //[START] DSA RBL CARD FLOW
    RblDsaCardBaseRoute("/rbl_dsa_card_base_route"),
    //[END] DSA RBL CARD FLOW

//Limit Increase
    LimitIncreaseRoute("/limit_increase_route"),
}
