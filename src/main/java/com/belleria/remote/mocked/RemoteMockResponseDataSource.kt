/*
 * Serves canned responses in place of network calls: each public getter holds a fixed JSON text or
 * error payload, turns it into a Retrofit Response inside a coroutine started on Dispatchers.IO,
 * and returns the Deferred. The success mocks parse their text with Gson through the private
 * helpers and wrap the result with Response.success. The two validation mocks skip parsing and
 * wrap a JSON body from buildErrorResponse in a Retrofit error response with status 477. Nothing
 * is shared between calls: each parse makes its own Gson and each getter its own CoroutineScope,
 * so calls can be made in any order and any number of times. Callers must await the Deferred to
 * get the Response, and for the parsing mocks a malformed JSON text surfaces as an exception
 * there.
 */
package com.belleria.remote.mocked

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.qualification.AddressRecommendation
import com.belleria.models.qualification.UserQualificationProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Holds no fields and each getter is self-contained, so one instance can be shared across callers
 * or recreated freely.
 */
class RemoteMockResponseDataSource {

    /**
     * Builds the JSON error body used by both validation mocks: an outer object whose error member
     * carries the given errorCode and message, a fixed type of displayMessage and a numeric code
     * of 477.
     */
    private fun buildErrorResponse(errorCode: String, message: String): ResponseBody {
        // root is created outside the try so that a body can still be returned if building the
        // nested object fails.
        val root = JSONObject()
        try {
            val error = JSONObject()
            error.put("errorCode", errorCode)
            error.put("type", "displayMessage")
            error.put("message", message)
            // This code is an int inside the body and is separate from the HTTP status passed to
            // Response.error; both callers pass 477 there too, so changing one without the other
            // makes the body and the status disagree.
            error.put("code", 477)

            // error is attached last, so a failed put on the inner object leaves root empty and
            // the body becomes {}. For getSubmitQualServerValidationMock the body is
            // {"error":{"errorCode":"CUSTOMER_PHONE_NOT_VERIFIED","type":"displayMessage","message":"You
            // need to validate phone number to proceed","code":477}}, with key order aside.
            root.put("error", error)
        } catch (e: JSONException) {
            // A JSONException is only printed and not rethrown, so callers get a ResponseBody and
            // never an exception from this step.
            e.printStackTrace()
        }

        // The media type string parses, so toMediaTypeOrNull yields a type with a utf-8 charset,
        // and toResponseBody uses that charset to encode the text; the result is an in-memory body
        // with a known content length.
        return root.toString().toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Parses json into T with Gson. Because the function is inline with a reified T, the anonymous
     * TypeToken subclass is built at each call site with the concrete type, so generic arguments
     * inside T, such as list element types, reach Gson instead of being erased. Gson exceptions on
     * malformed text propagate to the caller.
     */
    private inline fun <reified T> fromJson(json: String): T {
        // A fresh Gson with default settings on every call: no custom adapters, field names must
        // match JSON keys exactly, unknown keys are skipped and fields whose key is absent get no
        // value from the JSON.
        val gson = Gson()
        return gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
    }

    /**
     * Uses the same Gson and TypeToken path as fromJson but is fixed to AddressRecommendation.
     * Both address mocks parse through this helper.
     */
    private fun loadAddressRecommendation(json: String): AddressRecommendation =
        Gson().fromJson(json, object : TypeToken<AddressRecommendation>() {}.type)

    /**
     * Class-based variant: Gson receives only the raw class, so type arguments of T are not
     * visible to it, unlike the two TypeToken helpers above.
     */
    private fun <T> parseJsonUsingGson(json: String, clazz: Class<T>) =
        Gson().fromJson(json, clazz)

    /**
     * Returns a success Response whose parsed body has only the success flag set by the JSON.
     * Every other AddressRecommendation field gets no value from the text, including the address
     * list that getResponse fills.
     */
    fun getAddressRecommendationMock(): Deferred<Response<AddressRecommendation>> {
        val json = "{\n" +
                "  \"success\": true\n" +
                "}"

        // async on a newly created scope starts the work at once on the IO dispatcher. That scope
        // is not a child of the caller's, so cancelling the caller does not cancel this job, and
        // await() is the only way to obtain the result or an exception.
        return CoroutineScope(Dispatchers.IO).async {
            // Response.success wraps the parsed object in a Retrofit response reporting HTTP 200
            // with isSuccessful true and no errorBody.
            Response.success(loadAddressRecommendation(json))
        }
    }

    /**
     * Mock of the customer data call: a full application snapshot parsed into BigCookie, with many
     * collections left empty, one customer record, one home address and three monthly income
     * entries.
     */
    fun getCustomerDataWithActionablesAndFeaturesMock(): Deferred<Response<BigCookie>> {
        // Gson drops keys without a matching BigCookie field. Empty arrays such as actionables and
        // features become empty lists when the field is a list type, so consumers see zero items
        // rather than null. Values such as months of -1 pass through unchecked, because default
        // Gson does no range validation.
        val json = "{\n" +
                "  \"aadhaarDetails\": {\n" +
                "    \"dateOfBirth\": \"1991-04-15\",\n" +
                "    \"demoVerified\": false,\n" +
                "    \"firstName\": \"SAMPLE\",\n" +
                "    \"gender\": \"MALE\",\n" +
                "    \"lastName\": \"USER\",\n" +
                "    \"middleName\": \"T\",\n" +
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
                "    \"appSource\": \"exampleapp\",\n" +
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
                "    \"emailId\": \"sample.user@mail.example\",\n" +
                "    \"firstName\": \"SAMPLE\",\n" +
                "    \"lastName\": \"USER\",\n" +
                "    \"middleName\": \"T\",\n" +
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

        // Each call builds its own IO scope, so concurrent calls run independently and share no
        // job or parser.
        return CoroutineScope(Dispatchers.IO).async {
            // The reified helper lets the TypeToken capture BigCookie with its generic collection
            // fields intact; a parse failure here is thrown from await() rather than from this
            // method.
            Response.success(fromJson<BigCookie>(json))
        }
    }

    /**
     * Address recommendation mock with three entries in addressList. The first has only
     * addressLine1, and the other two also carry city, state and pincode, so consumers must handle
     * entries that lack those fields.
     */
    fun getResponse(): Deferred<Response<AddressRecommendation>> {
        // pincode is a JSON number. Gson accepts it into a numeric field, and also into a String
        // field as its text form. The doubled spaces inside addressLine1 are kept exactly as
        // written.
        val json = "{\n" +
                "  \"success\": true,\n" +
                "  \"addressList\": [\n" +
                "    {\n" +
                "      \"addressLine1\": \"BLOCK 1,  SAMPLE TOWER,  EXAMPLE ROAD,  DOHA,  QATAR\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"city\": \"Thane\",\n" +
                "      \"state\": \"Maharashtra\",\n" +
                "      \"pincode\": 401101,\n" +
                "      \"addressLine1\": \"A-101,  SAMPLE APT,  EXAMPLE ROAD,  THANE 401101 MH\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"city\": \"Thane\",\n" +
                "      \"state\": \"Maharashtra\",\n" +
                "      \"pincode\": 401101,\n" +
                "      \"addressLine1\": \"B-202,  DEMO APT,  TEST MARG,  THANE 401101 MH\"\n" +
                "    }\n" +
                "  ]\n" +
                "}"

        // A new scope per call, as in the other getters; parsing runs on the IO dispatcher and
        // errors come out of await().
        return CoroutineScope(Dispatchers.IO).async {
            // Parsed through the same AddressRecommendation helper as
            // getAddressRecommendationMock, so both mocks share one code path and differ only in
            // their text.
            Response.success(loadAddressRecommendation(json))
        }
    }

    /**
     * Uses the same application JSON as the customer data mock but parses it into
     * LoanResponseDetails. Only keys matching LoanResponseDetails fields are filled, so which
     * values survive depends on that class, not on this text.
     */
    fun submitApplicationForCreditLineMock(): Deferred<Response<LoanResponseDetails>> {
        // This literal is separate from the one in getCustomerDataWithActionablesAndFeaturesMock,
        // so editing one leaves the other unchanged.
        val json = "{\n" +
                "  \"aadhaarDetails\": {\n" +
                "    \"dateOfBirth\": \"1991-04-15\",\n" +
                "    \"demoVerified\": false,\n" +
                "    \"firstName\": \"SAMPLE\",\n" +
                "    \"gender\": \"MALE\",\n" +
                "    \"lastName\": \"USER\",\n" +
                "    \"middleName\": \"T\",\n" +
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
                "    \"appSource\": \"exampleapp\",\n" +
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
                "    \"emailId\": \"sample.user@mail.example\",\n" +
                "    \"firstName\": \"SAMPLE\",\n" +
                "    \"lastName\": \"USER\",\n" +
                "    \"middleName\": \"T\",\n" +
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

        // A fresh IO scope per call; the Deferred completes once Gson finishes with the text.
        return CoroutineScope(Dispatchers.IO).async {
            // The reified helper passes LoanResponseDetails with its generic fields intact to
            // Gson; malformed text surfaces as an exception from await().
            Response.success(fromJson<LoanResponseDetails>(json))
        }
    }

    /**
     * Simulates a server-side validation rejection. No parsing happens, and the Deferred completes
     * with a Retrofit error response of status 477 whose errorBody holds the phone-not-verified
     * JSON; body() is null.
     */
    fun getSubmitQualServerValidationMock(): Deferred<Response<UserQualificationProfile>> {
        // The error response is built inside async, so the JSON body is produced on the IO
        // dispatcher on each call.
        return CoroutineScope(Dispatchers.IO).async {
            // This overload makes Retrofit build the raw okhttp response itself. It rejects codes
            // below 400 with IllegalArgumentException, so 477 is accepted and the result reports
            // isSuccessful false.
            Response.error<UserQualificationProfile>(
                477,
                buildErrorResponse("CUSTOMER_PHONE_NOT_VERIFIED", "You need to validate phone number to proceed")
            )
        }
    }

    /**
     * The HTTP layer reports success here, and the failure details live in the payload:
     * statusMessage, preApprovalStatus and userDataErrors. Callers must inspect the body rather
     * than the status to find them.
     */
    fun getErrorDataMock(): Deferred<Response<LoanResponseDetails>> {
        // raw holds a nested JSON document stored as a string, with its quotes escaped twice (once
        // for Kotlin, once for JSON), so Gson reads it as one text value and does not parse its
        // contents. loanAmount and bankerApprovedAmount are numbers, while the loanTerms values
        // are display strings.
        val json = "{\n" +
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

        // A new IO scope per call, as in the other success mocks.
        return CoroutineScope(Dispatchers.IO).async {
            // Parsed into the same LoanResponseDetails type as submitApplicationForCreditLineMock,
            // so both mocks exercise the same model with different fields populated.
            Response.success(fromJson<LoanResponseDetails>(json))
        }
    }

    /**
     * The same kind of rejection as getSubmitQualServerValidationMock, but the raw okhttp response
     * is built by hand. Callers inspecting raw() therefore see the request, protocol, message and
     * code set here.
     */
    fun getEligibilityCheckServerValidationMock(): Deferred<Response<LoanResponseDetails>> {
        return CoroutineScope(Dispatchers.IO).async {
            // The same ResponseBody object is passed both into the raw okhttp response and as the
            // Retrofit error body.
            val responseBody = buildErrorResponse("CUSTOMER_PHONE_NOT_VERIFIED", "Customer Phone not verified by OTP")
            // okhttp's builder throws IllegalStateException if request, protocol or message is
            // missing or the code is negative, so all four are set. The message text is
            // independent of the numeric code.
            val body = okhttp3.Response.Builder()
                .request(Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .body(responseBody)
                .message("OK")
                .code(477)
                .build()

            // This overload throws IllegalArgumentException when the raw response reports
            // isSuccessful true. Status 477 lies outside 200 to 299, so it is accepted, and the
            // result has body() null and errorBody() equal to responseBody.
            Response.error<LoanResponseDetails>(
                responseBody,
                body
            )
        }
    }
}
