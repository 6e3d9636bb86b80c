/*
 * Models one EMI request: its amount, principal, status, messages, an EmiDetails block with plan
 * and installment data, and an amortization schedule list. getMockAmortizationSchedule builds a
 * thirty-item schedule locally by parsing a JSON template through Gson, and it ignores the stored
 * schedule field.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CMEmi implements DomainModel {

    /**
     * Non-static, so code can only create one through an enclosing CMEmi. It holds the plan
     * number, reference number, rate, installment position and request and booking times.
     */
    public class EmiDetails implements DomainModel {

        private Date bookedAt;

        private int currentInstallmentNumber;

        private int numberOfInstallments;

        private String planNumber;

        private double rateOfInterest;

        private Date requestedAt;

        private String transactionReferenceNumber;

        public Date getBookedAt() {
            return bookedAt;
        }

        public int getCurrentInstallmentNumber() {
            return currentInstallmentNumber;
        }

        public int getNumberOfInstallments() {
            return numberOfInstallments;
        }

        public String getPlanNumber() {
            return planNumber;
        }

        public double getRateOfInterest() {
            return rateOfInterest;
        }

        public Date getRequestedAt() {
            return requestedAt;
        }

        public String getTransactionReferenceNumber() {
            return transactionReferenceNumber;
        }

        public void setBookedAt(Date bookedAt) {
            this.bookedAt = bookedAt;
        }

        public void setCurrentInstallmentNumber(int currentInstallmentNumber) {
            this.currentInstallmentNumber = currentInstallmentNumber;
        }

        public void setNumberOfInstallments(int numberOfInstallments) {
            this.numberOfInstallments = numberOfInstallments;
        }

        public void setPlanNumber(String planNumber) {
            this.planNumber = planNumber;
        }

        public void setRateOfInterest(double rateOfInterest) {
            this.rateOfInterest = rateOfInterest;
        }

        public void setRequestedAt(Date requestedAt) {
            this.requestedAt = requestedAt;
        }

        public void setTransactionReferenceNumber(String transactionReferenceNumber) {
            this.transactionReferenceNumber = transactionReferenceNumber;
        }

    }

    public @interface EmiStatus {
    }

    /**
     * Public status values that callers compare with getStatus() as plain strings.
     */
    public static final String CANCELLED = "CANCELLED";

    public static final String CLOSED = "CLOSED";

    public static final String CONFIRMED = "CONFIRMED";

    public static final String REJECTED = "REJECTED";

    public static final String REQUESTED = "REQUESTED";

    public static final String STARTED = "STARTED";

    private List<AmortizationScheduleItem> amortizationSchedule;

    private double emiAmount;

    private EmiDetails emiDetails;

    private String emiId;

    private String infoMessage;

    private double principalAmount;

    private String status;

    private String statusMessage;

    public List<AmortizationScheduleItem> getAmortizationSchedule() {
        return amortizationSchedule;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public EmiDetails getEmiDetails() {
        return emiDetails;
    }

    public String getEmiId() {
        return emiId;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * Builds 30 schedule items in three groups of ten, each parsed by a new Gson from the same
     * JSON template. The payment number from the JSON is overwritten, so items are numbered 1 to
     * 30 in list order, and each group sets due dates from a date string whose month comes from
     * the item's position within its group.
     */
    public List<AmortizationScheduleItem> getMockAmortizationSchedule() {
        AmortizationScheduleItem item;
        List<AmortizationScheduleItem> amortizationSchedule = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            item = new Gson().fromJson("{\n" +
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
                    "\t}", AmortizationScheduleItem.class);
            // Overwrites the template's paymentNo so that numbering follows the loop index: i = 0
            // gives payment 1.
            item.setPaymentNumber(i + 1);
            amortizationSchedule.add(item);
            // Setting the date after add still changes the listed item, since the list holds the
            // same object.
            item.setPaymentDueDate(DateUtils.getDateFromFormattedDate("2018-0" + (i + 1) + "-01"));
        }

        for (int i = 10; i < 20; i++) {
            item = new Gson().fromJson("{\n" +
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
                    "\t}", AmortizationScheduleItem.class);
            item.setPaymentNumber(i + 1);
            amortizationSchedule.add(item);
            // i - 10 + 1 restarts the month count at 1 for the second group, e.g. i = 10 gives
            // month 1.
            item.setPaymentDueDate(DateUtils.getDateFromFormattedDate("2019-0" + (i - 10 + 1) + "-05"));
        }

        for (int i = 20; i < 30; i++) {
            item = new Gson().fromJson("{\n" +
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
                    "\t}", AmortizationScheduleItem.class);
            item.setPaymentNumber(i + 1);
            amortizationSchedule.add(item);
            // Same restart for the third group: i = 20 gives month 1.
            item.setPaymentDueDate(DateUtils.getDateFromFormattedDate("2020-0" + (i - 20 + 1) + "-05"));
        }

        return amortizationSchedule;
    }

    public double getPrincipalAmount() {
        return principalAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * True only for a non-null, non-empty stored schedule; getMockAmortizationSchedule has no
     * effect on this.
     */
    public boolean hasAmortizationSchedule() {
        return (amortizationSchedule != null && amortizationSchedule.size() > 0);
    }

    public void setAmortizationSchedule(List<AmortizationScheduleItem> amortizationSchedule) {
        this.amortizationSchedule = amortizationSchedule;
    }

    public void setEmiAmount(double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setEmiDetails(EmiDetails emiDetails) {
        this.emiDetails = emiDetails;
    }

    public void setEmiId(String emiId) {
        this.emiId = emiId;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setPrincipalAmount(double principalAmount) {
        this.principalAmount = principalAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
