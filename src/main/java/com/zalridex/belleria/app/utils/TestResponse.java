package com.zalridex.belleria.app.utils;

/**
 * JSON bodies shaped like replies of the repayment endpoints, for trying a screen without the
 * server (field names as the models read them).
 */
public class TestResponse {
    /** One loan with one EMI due, auto pay not set up. */
    public static final String TEST_REPAYMENT_DATA_MODEL = "{\n" +
            "  \"autoPayStatus\": \"NOT_INITIATED\",\n" +
            "  \"isAutoPayEligible\": true,\n" +
            "  \"repaymentState\": \"DUE\",\n" +
            "  \"showSeparateOtherCharges\": false,\n" +
            "  \"loanLevelPaymentModel\": {\n" +
            "    \"dueDate\": \"2020-01-05\",\n" +
            "    \"totalEmiDue\": 1120.0,\n" +
            "    \"totalBounceCharge\": 0.0,\n" +
            "    \"totalLateFee\": 0.0,\n" +
            "    \"totalLineSetupFee\": 0.0,\n" +
            "    \"totalProcFee\": 0.0,\n" +
            "    \"loanList\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"loanNumber\": \"LN0001\",\n" +
            "        \"disbursalDate\": \"2019-12-05\",\n" +
            "        \"amountDue\": 1120.0,\n" +
            "        \"emiList\": [\n" +
            "          {\"paymentNo\": 1, \"emiAmount\": 1120.0, \"paymentDueDate\": \"2020-01-05\", \"type\": \"EMI\"}\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";
}
