/*
 * Groups the card data shapes: a summary holding one card, its pending transactions and the
 * customer, plus card, transaction, customer and address records. Every status-like field is a
 * plain String, and the nested classes hold the string constants those fields are compared with.
 * Most fields have no accessor and none has a setter or constructor, so values can reach these
 * objects only by reflection.
 */
package com.zalridex.belleria.app.features.cards.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.Date;
import java.util.List;

public class Cards {

    /**
     * Ties one card to its pending transactions and customer; each getter returns its field as is,
     * so an absent part comes back null, the list included.
     */
    public static class CardInfoModel implements DomainModel {

        private CardInfo cardInfo;
        private List<Transaction> pendingTransactions;
        private CustomerInfo customerInfo;

        public CardInfo getCardInfo() {
            return cardInfo;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public List<Transaction> getPendingTransactions() {
            return pendingTransactions;
        }
    }

    /**
     * The nested classes are inner classes, but their members are compile-time String constants,
     * so they are read through the type name without any instance.
     */
    public static class CardInfo implements DomainModel {

        /*
         * Card Type
         */
        public class CardType {
            /*
             * Card type Physical card
             */
            public static final String PHYSICAL = "PHYSICAL";
            /*
             * Card type Virtual card
             */
            public static final String VIRTUAL = "VIRTUAL";
        }

        /*
         * Variant
         */
        public class Variant {
            /*
             * Variant EMI
             */
            public static final String EMI = "EMI";
            /*
             * Variant physical
             */
            public static final String PHYSICAL = "PHYSICAL";
        }

        /*
         * Card Status
         */
        public class Status {
            /*
             * Status Issued
             */
            public static final String ISSUED = "ISSUED";
            /*
             *  Status Active
             */
            public static final String ACTIVE = "ACTIVE";
            /*
             * Status Inactive
             */
            public static final String INACTIVE = "INACTIVE";
            /*
             * Status Lost
             */
            public static final String LOST = "LOST";
            /*
             * Status Ordered
             */
            public static final String ORDERED = "ORDERED";
        }

        /*
         * Card Lock Status
         */
        public class CardStatus {
            /*
             * Status Locked
             */
            public static final String LOCKED = "LOCKED";
            /*
             * Status Unlocked
             */
            public static final String UNLOCKED = "UNLOCKED";
        }


        /*
         * Card Online Payment Status
         */
        public class OnlineStatus {
            /*
             * Payment Status Disabled
             */
            public static final String DISABLED = "DISABLED";
            /*
             * Payment Status Enabled
             */
            public static final String ENABLED = "ENABLED";
        }

        /*
         * Card POS Payment Status
         */
        public class PosStatus {
            /*
             * Payment Status Disabled
             */
            public static final String DISABLED = "DISABLED";
            /*
             * Payment Status Enabled
             */
            public static final String ENABLED = "ENABLED";
        }

        /*
         * Card Contactless Payment Status
         */
        public class ContactlessPaymentStatus {
            /*
             * Payment Status Disabled
             */
            public static final String DISABLED = "DISABLED";
            /*
             * Payment Status Enabled
             */
            public static final String ENABLED = "ENABLED";
        }

        /**
         * Compared with CardType values; PHYSICAL is also a Variant value, so the same string
         * means different things in cardType and in variant.
         */
        private String cardType;

        private String variant;

        /**
         * Holds a Status value, kept apart from cardStatus, which holds LOCKED or UNLOCKED.
         */
        private String status;

        private String cardStatus;

        /**
         * onlineStatus, posStatus and contactlessPaymentStatus each take ENABLED or DISABLED; the
         * strings are identical across their three nested classes, so any of those constants
         * matches any of these fields.
         */
        private String onlineStatus;

        private String posStatus;

        /**
         * Both limits are doubles that stay 0.0 when never set, so a zero limit and an absent one
         * look the same.
         */
        private double availableLimit;

        private double approvedLimit;

        private String contactlessPaymentStatus;

        private double totalSpend;


        public String getCardType() {
            return cardType;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * One card transaction; only the three amortization getters expose its fields.
     */
    public static class Transaction implements DomainModel {

        /*
         * Transaction Indicator
         */
        public class TransactionIndicator {
            /*
             * Transaction Credit
             */
            public static final String CR = "CR";
            /*
             * Transaction Debit
             */
            public static final String DR = "DR";
        }

        /**
         * AMORTIZATION_IN_PROGRESS holds AMORTIZATION_INPROGRESS, without the second underscore,
         * so compare with the constant rather than a hand-typed string.
         */
        public class AmortizationStatus {
            /*
             * Amortization Transacted
             */
            public static final String TRANSACTED = "TRANSACTED";
            /*
             * Amortization Error
             */
            public static final String AMORTIZATION_ERROR = "AMORTIZATION_ERROR";
            /*
             * Amortization in progress
             */
            public static final String AMORTIZATION_IN_PROGRESS = "AMORTIZATION_INPROGRESS";
            /*
             * Amortization Done
             */
            public static final String AMORTIZED = "AMORTIZED";

        }

        /**
         * Values for amortizable; the same ELIGIBLE and INELIGIBLE strings also appear in
         * CustomerInfo.CardEligibility.
         */
        public class Amortizable {
            /*
             * Transaction eligible for amortization
             */
            public static final String ELIGIBLE = "ELIGIBLE";
            /*
             * Transaction not eligible for amortization
             */
            public static final String INELIGIBLE = "INELIGIBLE";
        }

        /**
         * Values for transactionType, kept apart from transactionIndicator, which holds CR or DR.
         */
        public class TransactionType {
            /*
             * Transaction Auth
             */
            public static final String AUTH = "AUTH";
            /*
             * Transaction Reversal
             */
            public static final String REVERSAL = "REVERSAL";
        }

        private String id;

        private Date transactionDate;

        private double amount;

        private String currency;

        private String transactionIndicator;

        private String merchantName;

        private String merchantId;

        private String mcc;

        private String transactionType;

        private String rrn;

        private String amortizable;

        /**
         * Default 0.0 and 0 until set, so an unset EMI reads as zero amount and zero tenure.
         */
        private double selectedEmiAmount;

        private int selectedEmiTenure;

        /**
         * May be null; getAmortizationDueBy returns this Date object itself, so changing the
         * returned value changes this transaction.
         */
        private Date amortizationDueBy;

        private String amortizationStatus;

        private String feeType;

        public String getAmortizable() {
            return amortizable;
        }

        public Date getAmortizationDueBy() {
            return amortizationDueBy;
        }

        public String getAmortizationStatus() {
            return amortizationStatus;
        }
    }

    /**
     * Customer details for the card flow; only cardEligibility and kycStatus have getters, holding
     * CardEligibility and KycStatus values or null.
     */
    public static class CustomerInfo implements DomainModel {

        public class KycStatus {
            /*
             * Denotes KYC Status is declined
             */
            public static final String DECLINED = "DECLINED";
            /*
             * Denotes KYC Status is Approved
             */
            public static final String APPROVED = "APPROVED";
            /*
             * Denotes KYC Status is Pending
             */
            public static final String PENDING = "PENDING";

        }

        public class CardEligibility {
            /*
             * Denotes card eligibilty status i.e, user is eligible for card
             */
            public static final String ELIGIBLE = "ELIGIBLE";
            /*
             * Denotes card eligibilty status i.e, user is not eligible for card.
             */
            public static final String INELIGIBLE = "INELIGIBLE";
        }


        private String productType;

        private String cardEligibility;

        private String leadId;

        private String partnerCode;

        private String applicationId;

        private String firstName;

        private String middleName;

        private String lastName;

        private String gender;

        private String email;

        private String mobile;

        private String kycStatus;

        public String getCardEligibility() {
            return cardEligibility;
        }

        public String getKycStatus() {
            return kycStatus;
        }
    }

    /**
     * Postal address record with no accessors; isDeliveryAddress is false unless set.
     */
    public static class Address implements DomainModel {

        private String addressId;

        private String label;

        private String addressLine1;

        private String addressLine2;

        private String landmark;

        private String city;

        private String state;

        private String pinCode;

        private boolean isDeliveryAddress;
    }
}
