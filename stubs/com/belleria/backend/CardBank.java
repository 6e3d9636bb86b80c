/*
 * Stands in for the card issuer's records behind card control's middleware (com.melveren): the
 * cardholders and their cards (limits, on/off controls and spend limits, PIN, transactions and
 * payments, statement date), the phones registered to them with their device tokens and mPIN, the
 * sessions, the OTPs sent to cardholders and the SMS that reach the bank's virtual number. The
 * issuer hands out cards before the app sees them: issue() is its side, as enrol() is a phone that
 * went through onboarding before; smsReceived() is what the SMS gateway delivers.
 */
package com.belleria.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CardBank {

    /** The bank's virtual mobile number that a phone texts to bind itself. */
    public static final String VMN = "9220000000";
    static final int MPIN_ATTEMPTS = 3;
    static final long SESSION_MILLIS = 10 * 60 * 1000;
    static final long OTP_MILLIS = 5 * 60 * 1000;
    /** Phones a cardholder may have registered at once. */
    static final int DEVICE_LIMIT = 1;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A cardholder: who they are, their cards and their registered phones. */
    public static final class Cardholder {
        final String customerNo;
        final String name;
        final String mobile;
        final String email;
        final LocalDate dob;
        final List<Card> cards = new ArrayList<>();
        /** Device token to the phone (device id) it was issued to. */
        final Map<String, String> tokens = new LinkedHashMap<>();
        /** Phone that proved itself by SMS and may create an mPIN. */
        String boundDevice;
        String mpinHash;
        int mpinFailures;
        String lastLogin = "";

        Cardholder(String customerNo, String name, String mobile, String email, LocalDate dob) {
            this.customerNo = customerNo;
            this.name = name;
            this.mobile = mobile;
            this.email = email;
            this.dob = dob;
        }

        boolean mpinIs(String mpin) {
            return mpinHash != null && mpinHash.equals(hash(customerNo + ":" + mpin));
        }
    }

    /** A card and what the issuer keeps for it. */
    public static final class Card {
        final Cardholder holder;
        final String number;
        final String expMonth;
        final String expYear;
        final String cvv;
        final String accountNo;
        final String portfolio = "RBL";
        final String logo = "Platinum";
        final double creditLimit;
        final double cashLimit;
        String pin;
        LocalDate statementDate;
        /** Restriction codes per channel: 0 all, 1 none, 2 international only, 3 domestic only. */
        final Map<String, String> restrictions = new LinkedHashMap<>();
        /** Spend limits per channel, under the enquiry's names. */
        final Map<String, Double> spendLimits = new LinkedHashMap<>();
        /** On/off switches of the card (international, POS, online, ATM). */
        final Map<String, String> switches = new LinkedHashMap<>();
        String frequency = "2";
        final List<Entry> entries = new ArrayList<>();

        Card(Cardholder holder, String number, String expiry, double creditLimit, double cashLimit) {
            this.holder = holder;
            this.number = number;
            this.expMonth = expiry.substring(0, 2);
            this.expYear = expiry.substring(3, 5);
            this.cvv = String.format("%03d", RANDOM.nextInt(1000));
            this.accountNo = "AC" + number.substring(number.length() - 6);
            this.creditLimit = creditLimit;
            this.cashLimit = cashLimit;
            LocalDate today = LocalDate.now();
            this.statementDate = today.getDayOfMonth() > 15 ? today.withDayOfMonth(15) : today.minusMonths(1).withDayOfMonth(15);
            for (String channel : new String[]{"ECOMM", "POS", "CNTLS", "ATM", "MOTO"}) {
                restrictions.put(channel, "0");
            }
            restrictions.put("OVRS", "N");
            spendLimits.put("TOTAL_TXN_AMT", creditLimit);
            for (String channel : new String[]{"ECOMM_AMT", "RTL_PURCH_AMT", "CTLS_AMT", "MOTO_AMT"}) {
                spendLimits.put(channel, creditLimit);
                spendLimits.put("INT_" + channel, creditLimit);
            }
            spendLimits.put("ATM_CASH_AMT", cashLimit);
            spendLimits.put("INT_ATM_CASH_AMT", cashLimit);
            for (String channel : new String[]{"INTERNATIONAL", "POS", "ONLINE", "ATM"}) {
                switches.put(channel, "Y");
            }
        }

        /** A purchase or withdrawal on the card. */
        public Card spend(LocalDate date, double amount, String narrative) {
            entries.add(new Entry(date, amount, true, narrative, "CARD"));
            return this;
        }

        /** A payment towards the card's dues. */
        public Card pay(LocalDate date, double amount, String mode) {
            entries.add(new Entry(date, amount, false, "Payment received, thank you", mode));
            return this;
        }

        /** Sets a channel's restriction code (ECOMM, POS, CNTLS, ATM, MOTO) as the issuer's product does. */
        public Card control(String channel, String code) {
            restrictions.put(channel, code);
            return this;
        }

        /** Sets a spend limit under the enquiry's name (TOTAL_TXN_AMT, ECOMM_AMT, ...). */
        public Card limit(String name, double amount) {
            spendLimits.put(name, amount);
            return this;
        }

        /** Whether the card's PIN is the given one (what a terminal would check). */
        public boolean pinIs(String pin) {
            return this.pin != null && this.pin.equals(hash(number + ":" + pin));
        }

        /** The date of the card's last statement (the issuer moves it on each month). */
        public Card statementOn(LocalDate date) {
            statementDate = date;
            return this;
        }

        /** Debits less credits up to and including the given date. */
        double balance(LocalDate upTo) {
            double balance = 0;
            for (Entry e : entries) {
                if (!e.date.isAfter(upTo)) {
                    balance += e.debit ? e.amount : -e.amount;
                }
            }
            return Store.round(balance);
        }

        double outstanding() {
            return balance(LocalDate.MAX);
        }

        double available() {
            return Store.round(Math.max(0, creditLimit - outstanding()));
        }

        /** What the last statement asked for, less what was paid since. */
        double amountDue() {
            double paidSince = 0;
            for (Entry e : entries) {
                if (!e.debit && e.date.isAfter(statementDate)) {
                    paidSince += e.amount;
                }
            }
            return Store.round(Math.max(0, balance(statementDate) - paidSince));
        }

        double minimumDue() {
            double due = amountDue();
            return Store.round(Math.min(due, Math.max(100, Math.ceil(due * 0.05))));
        }

        Entry lastPayment() {
            Entry last = null;
            for (Entry e : entries) {
                if (!e.debit && (last == null || !e.date.isBefore(last.date))) {
                    last = e;
                }
            }
            return last;
        }
    }

    /** One posting on a card: a debit (spend, transfer) or a credit (payment). */
    static final class Entry {
        final LocalDate date;
        final double amount;
        final boolean debit;
        final String narrative;
        final String mode;
        final String ref = "TX" + Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase();

        Entry(LocalDate date, double amount, boolean debit, String narrative, String mode) {
            this.date = date;
            this.amount = amount;
            this.debit = debit;
            this.narrative = narrative;
            this.mode = mode;
        }
    }

    /** An OTP sent to a cardholder's mobile for one purpose, with what it will approve. */
    static final class Otp {
        final String ref = "OTP" + Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase();
        final String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        final Cardholder holder;
        final String purpose;
        final long expiresAt = System.currentTimeMillis() + OTP_MILLIS;
        Object pending;

        Otp(Cardholder holder, String purpose) {
            this.holder = holder;
            this.purpose = purpose;
        }
    }

    /** A signed-in phone. */
    static final class Session {
        final String id = Long.toString(Math.abs(RANDOM.nextLong()), 36) + Long.toString(Math.abs(RANDOM.nextLong()), 36);
        final Cardholder holder;
        final String deviceId;
        long expiresAt;

        Session(Cardholder holder, String deviceId) {
            this.holder = holder;
            this.deviceId = deviceId;
            touch();
        }

        void touch() {
            expiresAt = System.currentTimeMillis() + SESSION_MILLIS;
        }

        boolean live() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    final Map<String, Cardholder> holders = new LinkedHashMap<>();
    final Map<String, Otp> otps = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<String> smsInbox = new CopyOnWriteArrayList<>();
    /** Service ids in the order the middleware received them. */
    final List<String> received = new CopyOnWriteArrayList<>();
    /** Requests the bank's host takes at once; more are refused as over capacity. */
    public volatile int hostCapacity = Integer.MAX_VALUE;
    /** A faulty line: answers arrive with a body that no longer matches its hash. */
    public volatile boolean garbleReplies;
    int inFlight;

    /** Issues a card to a (new or known) cardholder; dob as yyyy-MM-dd, expiry as MM/yy. */
    public synchronized Card issue(String customerNo, String name, String mobile, String email, String dob,
                                   String cardNumber, String expiry, double creditLimit, double cashLimit) {
        Cardholder holder = holders.computeIfAbsent(customerNo,
                no -> new Cardholder(no, name, mobile, email, LocalDate.parse(dob)));
        Card card = new Card(holder, cardNumber, expiry, creditLimit, cashLimit);
        holder.cards.add(card);
        return card;
    }

    /** A phone that went through onboarding before: bound, with an mPIN; returns its device token. */
    public synchronized String enrol(String customerNo, String deviceId, String mpin) {
        Cardholder holder = holders.get(customerNo);
        holder.boundDevice = deviceId;
        holder.mpinHash = hash(customerNo + ":" + mpin);
        return registerDevice(holder, deviceId);
    }

    /** An SMS that reached the bank's virtual number. */
    public void smsReceived(String text) {
        smsInbox.add(text);
    }

    /** The last OTP sent to a mobile number: what the SMS would carry. */
    public synchronized String lastOtp(String mobile) {
        String code = null;
        for (Otp otp : otps.values()) {
            if (otp.holder.mobile.equals(mobile)) {
                code = otp.code;
            }
        }
        return code;
    }

    /** How many requests of a service the middleware received. */
    public long received(String service) {
        return received.stream().filter(service::equals).count();
    }

    synchronized Cardholder holder(String customerNo) {
        return customerNo == null ? null : holders.get(customerNo.trim());
    }

    synchronized Card card(String number) {
        String plain = number == null ? "" : number.trim();
        if (plain.length() == 19 && plain.startsWith("000")) {
            plain = plain.substring(3);
        }
        for (Cardholder holder : holders.values()) {
            for (Card card : holder.cards) {
                if (card.number.equals(plain)) {
                    return card;
                }
            }
        }
        return null;
    }

    synchronized Otp sendOtp(Cardholder holder, String purpose) {
        Otp otp = new Otp(holder, purpose);
        otps.put(otp.ref, otp);
        System.out.println("[backend] card OTP for " + holder.mobile + " (" + purpose + "): " + otp.code);
        return otp;
    }

    /** Checks an OTP by reference; a right one is used up. */
    synchronized Otp checkOtp(String ref, String code, Cardholder holder) {
        Otp otp = ref == null ? null : otps.get(ref.trim());
        if (otp == null || otp.holder != holder || System.currentTimeMillis() > otp.expiresAt
                || code == null || !otp.code.equals(code.trim())) {
            return null;
        }
        otps.remove(otp.ref);
        return otp;
    }

    synchronized String registerDevice(Cardholder holder, String deviceId) {
        holder.tokens.values().removeIf(deviceId::equals);
        String token = Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase() + Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase();
        holder.tokens.put(token, deviceId);
        return token;
    }

    synchronized Cardholder holderOfToken(String token) {
        for (Cardholder holder : holders.values()) {
            if (token != null && holder.tokens.containsKey(token)) {
                return holder;
            }
        }
        return null;
    }

    synchronized Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null || !s.live()) {
            return null;
        }
        s.touch();
        return s;
    }

    synchronized Session liveSessionOf(Cardholder holder) {
        for (Session s : sessions.values()) {
            if (s.holder == holder && s.live()) {
                return s;
            }
        }
        return null;
    }

    synchronized Session openSession(Cardholder holder, String deviceId) {
        sessions.values().removeIf(s -> s.holder == holder);
        Session s = new Session(holder, deviceId);
        sessions.put(s.id, s);
        return s;
    }

    static String hash(String text) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
