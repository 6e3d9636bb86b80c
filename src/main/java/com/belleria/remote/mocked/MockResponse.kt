/*
 * Holds JSON documents as compile-time String constants in one object with no behaviour: a
 * loan-application response, an address list with and without entries, two error envelopes and a
 * full customer document. Being const val, each literal is inlined into every place that reads it,
 * so a change needs those users recompiled. Each value is built by joining literal pieces that
 * carry embedded \n and escaped quotes. A missing comma, quote or backslash inside a piece still
 * compiles and only breaks when the JSON is parsed.
 */
package com.belleria.remote.mocked

/**
 * As a Kotlin object there is one shared instance and nothing to construct, and constants are read
 * as MockResponse.NAME. The strings carry no schema of their own. Whichever model parses them
 * decides how missing keys, extra keys and type mismatches are handled, such as quoted numbers or
 * numeric codes. Values mix strings, numbers, booleans, arrays and nested objects, so each target
 * field's type must match its literal's JSON type.
 */
object MockResponse {
    /**
     * Pairs top-level success true and loanStatus Success with failure markers elsewhere:
     * preApprovalStatus is ValidationFailed and userDataErrors holds one entry, so a check on
     * success alone reads this as a plain success. Amounts agree across fields: loanAmount and
     * bankerApprovedAmount are both 275000, as is the limit inside raw, and
     * expectedMaximumLoanAmount 450000 equals raw's maxLimit. raw is a whole JSON document stored
     * as a string, its quotes escaped twice in the Kotlin source, so parsing yields text that
     * needs a second parse. Every loanTerms termValue is a string, such as "3000.0" and "24%",
     * beside the numeric rateOfInterest 24.00.
     */
    const val DATA_ERROR_LOAN_RESPONSE = "{\n" +
        "  \"success\": true,\n" +
        "  \"loanStatus\": \"Success\",\n" +
        "  \"statusMessage\": \"INCRED: E0003 - Not present in Income Tax Department (ITD) database/Invalid PAN\",\n" +
        "  \"applicationId\": \"210510133244182M010544378\",\n" +
        "  \"loanAmount\": 275000,\n" +
        "  \"applicationState\": {\n" +
        "    \"availablePartnerCodes\": [\n" +
        "      \"CREDITSAISON\",\n" +
        "      \"MUSKMELON\",\n" +
        "      \"TAPSTART\",\n" +
        "      \"RBL\",\n" +
        "      \"INCRED\",\n" +
        "      \"HDBFS\",\n" +
        "      \"DMI\",\n" +
        "      \"FULLERTON\"\n" +
        "    ],\n" +
        "    \"currentPartnerCode\": \"INCRED\",\n" +
        "    \"applicationStatus\": \"EVAL_SUCCESS\",\n" +
        "    \"applicationStatusCode\": \"20000.50000\",\n" +
        "    \"canEsign\": false,\n" +
        "    \"creditLineStatus\": \"UNKNOWN\",\n" +
        "    \"tuSubmitStatus\": \"UNKNOWN\",\n" +
        "    \"perfiosSubmitStatus\": \"UNKNOWN\",\n" +
        "    \"optionalPerfiosAvailabilityStatus\": \"UNKNOWN\",\n" +
        "    \"incomeVerificationRequired\": false,\n" +
        "    \"esignStatus\": \"NOT_REQUIRED\"\n" +
        "  },\n" +
        "  \"bankName\": \"INCRED\",\n" +
        "  \"raw\": \"{\\\"httpCode\\\":0,\\\"customerPhone\\\":\\\"9000000002\\\",\\\"scoreDate\\\":\\\"2021-05-10T13:41:16+0530\\\",\\\"gatingApproved\\\":\\\"APPROVED\\\",\\\"riskOwner\\\":\\\"PARTNER\\\",\\\"decisionSegment\\\":\\\"DEFAULT\\\",\\\"decisionSegmentCategory\\\":\\\"DEFAULT\\\",\\\"megaApiOutput\\\":{\\\"httpCode\\\":0,\\\"version\\\":\\\"mega_api_version_v2.0\\\",\\\"status\\\":\\\"SUCCESS\\\",\\\"approvalStatus\\\":\\\"APPROVED\\\",\\\"reason\\\":\\\"\\\",\\\"imputedIncomeApiResponse\\\":{\\\"httpCode\\\":0,\\\"imputedIncome\\\":32600.0,\\\"salaryDetermined\\\":32600.0},\\\"creditModelApiResponse\\\":{\\\"creditLines\\\":[{\\\"type\\\":\\\"CASH_LINE\\\",\\\"limit\\\":275000.0,\\\"rateOfInterest\\\":24.0,\\\"maxLimit\\\":450000,\\\"minRateOfInterest\\\":20.0,\\\"processingFeeWaiver\\\":25.0,\\\"lsuWaiver\\\":50.0,\\\"lsfWaiver\\\":50.0,\\\"maxOffers\\\":3}]},\\\"perfiosApiResponse\\\":{},\\\"foirApiResponse\\\":{\\\"assumedEmi\\\":13093.0,\\\"finalIncome\\\":100000,\\\"existingFoir\\\":40.16,\\\"allowedFoir\\\":85.0,\\\"availableHeadroom\\\":14617.84},\\\"preApprovedOffer\\\":{\\\"mobileNo\\\":\\\"9000000002\\\",\\\"preferredPartner\\\":\\\"TAPSTART\\\",\\\"aipAmount\\\":60000.0,\\\"aipRoi\\\":36.0,\\\"name\\\":\\\"SAMPLE TEST USER\\\",\\\"expiry\\\":\\\"2020-12-31\\\",\\\"program\\\":\\\"FCR_LR_CC_PRM_AUG20\\\",\\\"offerType\\\":\\\"PRE_APPROVAL\\\"},\\\"cpvStatus\\\":\\\"UNKNOWN\\\",\\\"data\\\":{\\\"mas\\\":\\\"704\\\",\\\"planId\\\":\\\"CL_2\\\",\\\"risk\\\":\\\"LOW_RISK\\\"},\\\"profile\\\":\\\"ZERO_TOUCH\\\",\\\"profileRejectionReasons\\\":[\\\"SMS_PERMISSION_MISSING\\\"],\\\"decisionVariables\\\":[{\\\"code\\\":\\\"financeReportRequiredPostAip\\\",\\\"desc\\\":\\\"Finance Report Required\\\",\\\"value\\\":\\\"true\\\"},{\\\"code\\\":\\\"employmentVerificationRequiredPostAip\\\",\\\"desc\\\":\\\"Employment Verification Required\\\",\\\"value\\\":\\\"true\\\"},{\\\"code\\\":\\\"covidImpactedArea\\\",\\\"desc\\\":\\\"Covid Impacted Area\\\",\\\"value\\\":\\\"true\\\"},{\\\"code\\\":\\\"zeroTouchProfile\\\",\\\"desc\\\":\\\"Zero Touch Profile\\\",\\\"value\\\":\\\"true\\\"},{\\\"code\\\":\\\"resiPhoneMatch\\\",\\\"desc\\\":\\\"Residence Phone Match\\\",\\\"value\\\":\\\"true\\\"},{\\\"code\\\":\\\"resiPincodeMatch\\\",\\\"desc\\\":\\\"Residence Pincode Match\\\",\\\"value\\\":\\\"false\\\"},{\\\"code\\\":\\\"smsPermission\\\",\\\"desc\\\":\\\"Sms Permission\\\",\\\"value\\\":\\\"true\\\"}]},\\\"reason\\\":\\\"\\\",\\\"creditLineChannelPartners\\\":[{\\\"lineType\\\":\\\"CASH_LINE\\\",\\\"channelPartner\\\":\\\"INCRED\\\",\\\"channel\\\":\\\"IMPS\\\",\\\"limit\\\":{\\\"approved\\\":275000,\\\"sanctioned\\\":0,\\\"pending\\\":0,\\\"withdrawn\\\":0,\\\"available\\\":0,\\\"reserved\\\":0},\\\"rateOfInterest\\\":24.0,\\\"successfulWithdrawals\\\":0,\\\"remainingWithdrawals\\\":0,\\\"maxWithdrawals\\\":0,\\\"active\\\":false}],\\\"approvalStatus\\\":\\\"APPROVED\\\",\\\"approved\\\":true,\\\"rejected\\\":false,\\\"perfiosRequired\\\":false}\",\n" +
        "  \"loanAccepted\": false,\n" +
        "  \"bankerApprovedAmount\": 275000,\n" +
        "  \"loanTerms\": [\n" +
        "    {\n" +
        "      \"termName\": \"Interest Rates\",\n" +
        "      \"termValue\": \"24%\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"termName\": \"Loan Tenure\",\n" +
        "      \"termValue\": \"3 - 36 months\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"termName\": \"Processing Fee\",\n" +
        "      \"termValue\": \"0 - 3% or Upto ₹ 875\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"termName\": \"Foreclosure Charges\",\n" +
        "      \"termValue\": \"0\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"termName\": \"Minimum Loan Amount\",\n" +
        "      \"termValue\": \"3000.0\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"termName\": \"Upfront Fee\",\n" +
        "      \"termValue\": \"₹ 499 only\"\n" +
        "    }\n" +
        "  ],\n" +
        "  \"refId\": \"ICMT2021051000002972\",\n" +
        "  \"apsiGenerated\": false,\n" +
        "  \"tuHitDate\": \"10/05/2021\",\n" +
        "  \"approvalStatus\": \"Pending\",\n" +
        "  \"riskOwner\": \"PARTNER\",\n" +
        "  \"decisionSegment\": \"DEFAULT\",\n" +
        "  \"decisionSegmentCategory\": \"DEFAULT\",\n" +
        "  \"rateOfInterest\": 24.00,\n" +
        "  \"preApprovalStatus\": \"ValidationFailed\",\n" +
        "  \"bankStatementsWaived\": true,\n" +
        "  \"bankStatementsOptional\": false,\n" +
        "  \"expectedMaximumLoanAmount\": 450000,\n" +
        "  \"finalSubmitDoneAt\": \"2021-05-10T08:11:16+0000\",\n" +
        "  \"modifiedAt\": \"2021-05-10T10:23:32+0000\",\n" +
        "  \"createdAt\": \"2021-05-10T08:11:16+0000\",\n" +
        "  \"userDataErrors\": [\n" +
        "    {\n" +
        "      \"code\": \"INVALID_RESIDENCE_ADDRESS\",\n" +
        "      \"description\": \"Invalid PAN\"\n" +
        "    }\n" +
        "  ]\n" +
        "}"
    const val LOAN_RESPONSE = ""
    /**
     * Lists three address suggestions whose keys vary. The first has only addressLine1, while the
     * other two also carry city, state and pincode, so a model must treat those three as optional.
     * pincode is a JSON number here, not a quoted string, so a string-typed field would depend on
     * the parser's coercion. Commas inside addressLine1 are part of the text, not separators, and
     * the double spaces after them are kept as written.
     */
    const val ADDRESS_RECOMMENDATION_LIST =
        "{\n" +
            "  \"success\": true,\n" +
            "  \"addressList\": [\n" +
            "    {\n" +
            "      \"addressLine1\": \"SAMPLE TRADING,  P O BOX NO.10000,  DOHA,  QATAR\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"city\": \"Thane\",\n" +
            "      \"state\": \"Maharashtra\",\n" +
            "      \"pincode\": 401101,\n" +
            "      \"addressLine1\": \"A-101,  SAMPLE APT,  MAIN ROAD,  TEST NAGAR 401101 MH\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"city\": \"Thane\",\n" +
            "      \"state\": \"Maharashtra\",\n" +
            "      \"pincode\": 401101,\n" +
            "      \"addressLine1\": \"FLAT NO. B/001,  EXAMPLE APT,  FIRST CROSS,  TEST NAGAR 401101 MH\"\n" +
            "    }\n" +
            "  ]\n" +
            "}"
    /**
     * The empty case leaves out addressList entirely instead of sending an empty array. After
     * parsing, the list field holds whatever the model gives a missing key, which may be null
     * rather than an empty list. Code handling both this and ADDRESS_RECOMMENDATION_LIST must
     * therefore check for absence, not only for size zero. success stays true, so having no
     * suggestions is not reported as a failure.
     */
    const val ADDRESS_RECOMMENDATION_LIST_EMPTY =
        "{\n" +
            "  \"success\": true\n" +
            "}"
    /**
     * An error envelope with no success key: everything sits under error, with an upper-case
     * errorCode identifier, a readable message and type displayMessage. code is a JSON number
     * carried inside the body, separate from the HTTP status of any response that wraps it, so the
     * two values are read from different places. The shape matches QUAL_SUBMIT_SERVER_VALIDATION
     * exactly.
     */
    const val ELIGIBILITY_CHECK_SERVER_VALIDATION =
        "{\n" +
            "  \"error\": {\n" +
            "    \"errorCode\": \"CUSTOMER_PHONE_NOT_VERIFIED\",\n" +
            "    \"type\": \"displayMessage\",\n" +
            "    \"message\": \"Customer Phone not verified by OTP\",\n" +
            "    \"code\": 477\n" +
            "  }\n" +
            "}"
    /**
     * Same shape, type and numeric code as ELIGIBILITY_CHECK_SERVER_VALIDATION, and only errorCode
     * and message differ. Any branching between the two has to key on errorCode, since code and
     * type are identical.
     */
    const val QUAL_SUBMIT_SERVER_VALIDATION =
        "{\n" +
            "  \"error\": {\n" +
            "    \"errorCode\": \"INVALID_PAN\",\n" +
            "    \"type\": \"displayMessage\",\n" +
            "    \"message\": \"Invalid Pan From Customer\",\n" +
            "    \"code\": 477\n" +
            "  }\n" +
            "}"
    /**
     * A full customer document. Empty arrays are written as brackets around a blank line, which is
     * legal JSON and still parses to an empty list. Durations store months -1 with years 0, so
     * months can be negative, and a total such as years * 12 + months comes out as -1. Partner
     * codes appear twice under different keys: applicationState.availablePartnerCodes has 7
     * entries and top-level availablePartnerCode has 8. customerId appears at top level and inside
     * customerDetails with the same value. Numeric-looking values such as declared income and the
     * permission min and max are quoted strings, while the monthlyIncome amounts are numbers.
     */
    const val BIG_COOKIE = "{\n" +
        "  \"aadhaarDetails\": {\n" +
        "    \"dateOfBirth\": \"1991-04-15\",\n" +
        "    \"demoVerified\": false,\n" +
        "    \"firstName\": \"ARJUN\",\n" +
        "    \"gender\": \"MALE\",\n" +
        "    \"lastName\": \"TESTER\",\n" +
        "    \"middleName\": \"K\",\n" +
        "    \"otpVerified\": false,\n" +
        "    \"yob\": 0\n" +
        "  },\n" +
        "  \"actionables\": [\n" +
        "    \n" +
        "  ],\n" +
        "  \"appPermissions\": [\n" +
        "    {\n" +
        "      \"max\": \"99999.99999\",\n" +
        "      \"min\": \"10000.10000\",\n" +
        "      \"name\": \"SMS\",\n" +
        "      \"type\": \"OPTIONAL\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"max\": \"99999.99999\",\n" +
        "      \"min\": \"10000.10000\",\n" +
        "      \"name\": \"LOCATION\",\n" +
        "      \"type\": \"OPTIONAL\"\n" +
        "    }\n" +
        "  ],\n" +
        "  \"applicationCreatedOn\": \"2021-04-26T06:12:24+0000\",\n" +
        "  \"applicationId\": \"210426114224415M011002138\",\n" +
        "  \"applicationModel\": {\n" +
        "    \"appSource\": \"belleria\",\n" +
        "    \"applicationType\": \"NEW\",\n" +
        "    \"hasAadhaarLnkdMobile\": \"UNKNOWN\",\n" +
        "    \"isCurrAddrAadhaarLnkdAddr\": \"UNKNOWN\",\n" +
        "    \"preferredLineType\": \"CREDIT_LINE\",\n" +
        "    \"products\": [\n" +
        "      \n" +
        "    ]\n" +
        "  },\n" +
        "  \"applicationState\": {\n" +
        "    \"appPermissionsRequired\": [\n" +
        "      \n" +
        "    ],\n" +
        "    \"applicationStatus\": \"QUAL_PAN_OK\",\n" +
        "    \"applicationStatusCode\": \"10000.29000\",\n" +
        "    \"availablePartnerCodes\": [\n" +
        "      \"FULLERTON\",\n" +
        "      \"CREDITSAISON\",\n" +
        "      \"MUSKMELON\",\n" +
        "      \"HDBFS\",\n" +
        "      \"RBL\",\n" +
        "      \"TAPSTART\",\n" +
        "      \"INCRED\"\n" +
        "    ],\n" +
        "    \"canEsign\": false,\n" +
        "    \"creditLineStatus\": \"UNKNOWN\",\n" +
        "    \"incomeVerificationRequired\": false,\n" +
        "    \"perfiosSubmitStatus\": \"UNKNOWN\",\n" +
        "    \"qualBlockMilestones\": [\n" +
        "      \n" +
        "    ],\n" +
        "    \"tuSubmitStatus\": \"UNKNOWN\",\n" +
        "    \"userInterestStatus\": {\n" +
        "      \n" +
        "    }\n" +
        "  },\n" +
        "  \"availablePartnerCode\": [\n" +
        "    \"FULLERTON\",\n" +
        "    \"CREDITSAISON\",\n" +
        "    \"MUSKMELON\",\n" +
        "    \"HDBFS\",\n" +
        "    \"RBL\",\n" +
        "    \"TAPSTART\",\n" +
        "    \"DMI\",\n" +
        "    \"INCRED\"\n" +
        "  ],\n" +
        "  \"bankDetails\": [\n" +
        "    \n" +
        "  ],\n" +
        "  \"businessDetails\": {\n" +
        "    \"currentExperienceDuration\": {\n" +
        "      \"months\": -1,\n" +
        "      \"years\": 0\n" +
        "    },\n" +
        "    \"jobType\": \"SALARIED\",\n" +
        "    \"totalExperienceDuration\": {\n" +
        "      \"months\": -1,\n" +
        "      \"years\": 0\n" +
        "    }\n" +
        "  },\n" +
        "  \"canBeneficiaryUpdate\": false,\n" +
        "  \"canReApply\": false,\n" +
        "  \"canReRoute\": false,\n" +
        "  \"cpvDecisionModel\": {\n" +
        "    \"addressDecision\": \"Not Available\",\n" +
        "    \"cpvDocumentRequired\": false,\n" +
        "    \"homeCpvStatus\": \"UNKNOWN\",\n" +
        "    \"officeCpvStatus\": \"UNKNOWN\"\n" +
        "  },\n" +
        "  \"creditLineInfo\": [\n" +
        "    \n" +
        "  ],\n" +
        "  \"customerDetails\": {\n" +
        "    \"aadhaarLink\": \"v1/customer/e66ca835-0bd3-4730-a815-49bcf61608e2/aadhaar\",\n" +
        "    \"currentCity\": \"Bangalore\",\n" +
        "    \"customerId\": \"e66ca835-0bd3-4730-a815-49bcf61608e2\",\n" +
        "    \"emailId\": \"test.user@mail.example\",\n" +
        "    \"firstName\": \"ARJUN\",\n" +
        "    \"lastName\": \"TESTER\",\n" +
        "    \"middleName\": \"K\",\n" +
        "    \"mobileVerificationSource\": \"OTP\",\n" +
        "    \"phone\": \"9000000001\",\n" +
        "    \"phoneVerificationRequired\": false,\n" +
        "    \"phoneVerified\": true,\n" +
        "    \"privacyPolicyAccepted\": false,\n" +
        "    \"tcAccepted\": false,\n" +
        "    \"trueProfileVerified\": false\n" +
        "  },\n" +
        "  \"customerId\": \"e66ca835-0bd3-4730-a815-49bcf61608e2\",\n" +
        "  \"customerReferences\": [\n" +
        "    \n" +
        "  ],\n" +
        "  \"emailAvailable\": true,\n" +
        "  \"emailVerified\": true,\n" +
        "  \"features\": [\n" +
        "    \n" +
        "  ],\n" +
        "  \"financeHistoryModel\": {\n" +
        "    \"loanTaken\": false\n" +
        "  },\n" +
        "  \"homeDetails\": {\n" +
        "    \"address\": {\n" +
        "      \"city\": \"Bangalore\",\n" +
        "      \"pincode\": 560066,\n" +
        "      \"state\": \"Karnataka\"\n" +
        "    },\n" +
        "    \"currentAddressDuration\": {\n" +
        "      \"months\": -1,\n" +
        "      \"years\": 0\n" +
        "    },\n" +
        "    \"currentCityDuration\": {\n" +
        "      \"months\": -1,\n" +
        "      \"years\": 0\n" +
        "    }\n" +
        "  },\n" +
        "  \"incomeInfo\": {\n" +
        "    \"bankIfscPrefixes\": [\n" +
        "      \n" +
        "    ],\n" +
        "    \"declared\": \"30000.00\"\n" +
        "  },\n" +
        "  \"loanRequestDetails\": {\n" +
        "    \"id\": 0,\n" +
        "    \"isPrivacyPolicyAccepted\": false,\n" +
        "    \"isTcAccepted\": false,\n" +
        "    \"userAskAmount\": 0.0\n" +
        "  },\n" +
        "  \"monthlyIncomeDetails\": {\n" +
        "    \"monthlyIncome\": [\n" +
        "      {\n" +
        "        \"amount\": 30000,\n" +
        "        \"month\": 3,\n" +
        "        \"year\": 2021\n" +
        "      },\n" +
        "      {\n" +
        "        \"amount\": 30000,\n" +
        "        \"month\": 2,\n" +
        "        \"year\": 2021\n" +
        "      },\n" +
        "      {\n" +
        "        \"amount\": 30000,\n" +
        "        \"month\": 1,\n" +
        "        \"year\": 2021\n" +
        "      }\n" +
        "    ]\n" +
        "  },\n" +
        "  \"panDetails\": {\n" +
        "    \"panNumber\": \"ABCDE1234F\"\n" +
        "  },\n" +
        "  \"passCodeModel\": {\n" +
        "    \"updateRequired\": false\n" +
        "  },\n" +
        "  \"phoneAvailable\": true,\n" +
        "  \"phoneVerified\": true,\n" +
        "  \"qualFlow\": 1,\n" +
        "  \"residenceProofDocuments\": [\n" +
        "    \n" +
        "  ],\n" +
        "  \"uploadedDocuments\": [\n" +
        "    \n" +
        "  ],\n" +
        "  \"withdrawalRestrictions\": [\n" +
        "    \n" +
        "  ]\n" +
        "}"
}
