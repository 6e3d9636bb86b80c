/*
 * Holds four pretty-printed JSON documents as public string constants: a transaction list, billing
 * info, one amortization schedule item and an EMI list. The class has no methods. Each constant is
 * a chain of string literals joined with +, which the compiler folds into one string. Quotes are
 * escaped and \n and \t give the layout, so any edit must keep the result valid JSON, with commas
 * between items and none after the last.
 */
package com.zalridex.belleria.app.libs.transaction.api;

public class TransactionTestResponse {
    /**
     * One transaction sits in a transactions array with count 1, so count matches the array
     * length. Many fields are null, which exercises a parser's handling of absent optional values.
     * The timestamps carry a numeric offset with no colon, unlike the trailing Z used in the
     * billing JSON. The three vouchers share the same number and code but have amounts 1000, 2000
     * and 3000, which add to 6000, while transactionAmount and transferAmount are 1000. The EMI
     * fields give 187 times 6, which is 1122, or 122 above the 1000 amount.
     */
    public static final String TEST_TRANSACTION_LIST = "{\n" +
            "  \"transactions\": [\n" +
            "    {\n" +
            "      \"lineType\": \"CONSUMER_FINANCE\",\n" +
            "      \"channelPartner\": \"AMAZON\",\n" +
            "      \"channel\": \"GIFT_VOUCHER\",\n" +
            "      \"transactionId\": null,\n" +
            "      \"transactionAmount\": 1000.00,\n" +
            "      \"transactionType\": \"VOUCHER\",\n" +
            "      \"entryType\": null,\n" +
            "      \"belleRiaReferenceNumber\": \"181002141533626E010024008\",\n" +
            "      \"transactionReason\": null,\n" +
            "      \"transactionDate\": \"2018-10-02T08:45:42+0000\",\n" +
            "      \"merchantName\": null,\n" +
            "      \"city\": null,\n" +
            "      \"convertedToEmi\": true,\n" +
            "      \"eligibleForEmi\": false,\n" +
            "      \"rrnNo\": null,\n" +
            "      \"status\": \"SUCCESS\",\n" +
            "      \"action\": null,\n" +
            "      \"emiAmount\": 187,\n" +
            "      \"emiTenure\": 6,\n" +
            "      \"emiInterestRate\": 40,\n" +
            "      \"emiForeclosureCharges\": null,\n" +
            "      \"emiProcessingFeeFlat\": null,\n" +
            "      \"emiProcessingFeePercentage\": null,\n" +
            "      \"emiPlanId\": null,\n" +
            "      \"charges\": null,\n" +
            "      \"transferAmount\": 1000.00,\n" +
            "      \"vouchers\": [\n" +
            "        {\n" +
            "          \"amount\": 1000.0,\n" +
            "          \"expiryDate\": \"2019-10-01T00:00:00+0000\",\n" +
            "          \"voucherNo\": \"1122001404516888\",\n" +
            "          \"voucherCode\": \"QUW6MPCN2BJGN4\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"amount\": 2000.0,\n" +
            "          \"expiryDate\": \"2019-10-01T00:00:00+0000\",\n" +
            "          \"voucherNo\": \"1122001404516888\",\n" +
            "          \"voucherCode\": \"QUW6MPCN2BJGN4\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"amount\": 3000.0,\n" +
            "          \"expiryDate\": \"2019-10-01T00:00:00+0000\",\n" +
            "          \"voucherNo\": \"1122001404516888\",\n" +
            "          \"voucherCode\": \"QUW6MPCN2BJGN4\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"emiConversionDate\": \"2018-10-02T08:45:42+0000\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"count\": 1\n" +
            "}";
    /**
     * A billingInfo object holds the current due date, a bill amount of 10286.34 and a
     * previousBills array. Only the first two bills differ, at 53553.23 and 3420.00. Every later
     * entry repeats the same cycle at 1267.00, so the list is long and contains exact duplicates.
     * The indentation mixes tabs and spaces, which JSON ignores between tokens.
     */
    public static final String TEST_BILLING_INFO = "{\n" +
            "  \"billingInfo\": {\n" +
            "  \t\"paymentDueDate\": \"2016-10-12T12:00:00Z\",\n" +
            "  \t\"billAmount\": 10286.34,\n" +
            "  \t\"previousBills\": [\n" +
            "  \t\t{\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-08-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 53553.23\n" +
            "  \t\t},\n" +
            "  \t\t{\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-07-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-08-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 3420.00\n" +
            "  \t\t},\n" +
            "        {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t},\n" +
            "                {\n" +
            "  \t\t\t\"statementCycleStartDate\": \"2016-06-13T12:00:00Z\",\n" +
            "  \t\t\t\"statementCycleEndDate\": \"2016-07-12T12:00:00Z\",\n" +
            "  \t\t\t\"paymentDueDate\": \"2099-09-12T12:00:00Z\",\n" +
            "  \t\t\t\"billAmount\": 1267.00\n" +
            "  \t\t}\n" +
            "  \t]\n" +
            "  }\n" +
            "}";
    /**
     * A single schedule item object, with no array or wrapping key around it, so it maps to one
     * item rather than a list. Its numbers close out the loan: installment 4275 equals principal
     * 4206 plus interest 69, and endingPrincipal 0 equals openingPrincipal 4206 minus principal
     * 4206. The timestamps have nine fractional-second digits, so a date parser limited to
     * milliseconds must accept or drop the extra precision.
     */
    public static final String TEST_AMORTIZATION_SCHEDULE_ITEM = "{\n" +
            "\t\t\"loanId\": \"180626171547552S010001002\",\n" +
            "\t\t\"paymentNo\": 37,\n" +
            "\t\t\"interestCapitalizationDate\": \"2020-11-05T18:29:59.999999999Z\",\n" +
            "\t\t\"paymentDueDate\": \"2020-11-05T18:29:59.999999999Z\",\n" +
            "\t\t\"openingPrincipal\": 4206,\n" +
            "\t\t\"installment\": 4275,\n" +
            "\t\t\"principal\": 4206,\n" +
            "\t\t\"interest\": 69,\n" +
            "\t\t\"endingPrincipal\": 0,\n" +
            "\t\t\"status\": \"SCHEDULED\"\n" +
            "\t}";
    /**
     * Two requestedEmis entries, each with two installments at a rate of 18. AJ0002 lends 3000 at
     * 1533 per installment, 3066 in total, and AJ0001 lends 5000 at 2556, 5112 in total. The plan
     * number and reference sit in a nested emiDetails object, not on the entry itself. The entries
     * differ in status: APPLIED with a waiting message, and BOOKED with a null infoMessage.
     * currentInstallmentNumber is null in both, so both statuses and the null fields appear in one
     * document.
     */
    public static final String TEST_EMI_LIST = "{\n" +
            "  \"requestedEmis\": [\n" +
            "    {\n" +
            "      \"emiId\": \"AJ0002\",\n" +
            "      \"principalAmount\": 3000,\n" +
            "      \"emiAmount\": 1533,\n" +
            "      \"emiDetails\": {\n" +
            "        \"numberOfInstallments\": 2,\n" +
            "        \"currentInstallmentNumber\": null,\n" +
            "        \"rateOfInterest\": 18,\n" +
            "        \"requestedAt\": \"2016-04-15T12:00:00Z\",\n" +
            "        \"bookedAt\": \"2016-04-15T12:00:00Z\",\n" +
            "        \"planNumber\": \"80302\",\n" +
            "        \"transactionReferenceNumber\": \"TR-003672\"\n" +
            "      },\n" +
            "      \"status\": \"APPLIED\",\n" +
            "      \"statusMessage\": \"Waiting for confirmation\",\n" +
            "      \"infoMessage\": \"EMI's are confirmed on 22nd of every month.\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"emiId\": \"AJ0001\",\n" +
            "      \"principalAmount\": 5000,\n" +
            "      \"emiAmount\": 2556,\n" +
            "      \"emiDetails\": {\n" +
            "        \"numberOfInstallments\": 2,\n" +
            "        \"currentInstallmentNumber\": null,\n" +
            "        \"rateOfInterest\": 18,\n" +
            "        \"requestedAt\": \"2016-04-15T12:00:00Z\",\n" +
            "        \"bookedAt\": \"2016-04-15T12:00:00Z\",\n" +
            "        \"planNumber\": \"80502\",\n" +
            "        \"transactionReferenceNumber\": \"TR-000336\"\n" +
            "      },\n" +
            "      \"status\": \"BOOKED\",\n" +
            "      \"statusMessage\":  \"EMI booked on 22/10/2016\",\n" +
            "      \"infoMessage\": null\n" +
            "    }\n" +
            "  ]\n" +
            "}";
}
