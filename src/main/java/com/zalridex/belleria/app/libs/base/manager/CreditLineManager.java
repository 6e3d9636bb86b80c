/*
 * Answers questions about the customer's approved credit lines and their channel partners,
 * rereading the stored list from preferences on every call through getCreditLines.
 * getActiveCreditLine picks the line with the lowest priority value, and many lookups, filters and
 * balance checks search only that line's partners, while getActiveChannel, getActiveUpiChannel,
 * isOffline and isOnline scan every line. String constants for status codes, line types, statuses,
 * modes and channels are grouped in annotation types used as StringDef enums. A null stored list
 * is logged to Crashlytics and treated as empty.
 */
package com.zalridex.belleria.app.libs.base.manager;

import androidx.annotation.StringDef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.model.ChannelPartner;

import java.util.ArrayList;
import java.util.List;

public class CreditLineManager {

    private static CreditLineManager sInstance;

    private CreditLineManager() {
    }

    /**
     * Never returns null: a missing list is recorded as a non-fatal exception and replaced by a
     * new empty list, and the size is written to the Crashlytics log on each call.
     */
    private List<CreditLineInfo> getCreditLines(){
        List<CreditLineInfo> creditLines = MTApplication.getInstance().getPreferences().getCreditLineInfoList();
        if (creditLines == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("CreditLineInfo was null:getCreditLines"));
            creditLines = new ArrayList<CreditLineInfo>();
        }
        FirebaseCrashlytics.getInstance().log("getCreditLines Size :" + creditLines.size());
        return creditLines;
    }

    public static CreditLineManager getInstance() {
        if (sInstance == null) {
            sInstance = new CreditLineManager();
        }

        return sInstance;
    }

    /**
     * Scans all lines in stored order and returns the first ACTIVE partner whose channel is not
     * UPI, or null when none matches.
     */
    public ChannelPartner getActiveChannel() {
        for (CreditLineInfo creditLine : getCreditLines()) {
            for (ChannelPartner channelPartner : creditLine.getChannelPartners()) {
                if(ActiveStatus.ACTIVE.equals(channelPartner.getActiveStatus()) && !Channel.UPI.equals(channelPartner.getChannel())) {
                    return channelPartner;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the line with the smallest priority number, and on a tie the earlier one. Example:
     * priorities 3, 1, 1 select the second line. An empty list gives null after reporting it, and
     * the report rereads the list to get its size.
     */
    public CreditLineInfo getActiveCreditLine() {
        CreditLineInfo activeCreditLine = null;
        for (CreditLineInfo creditLine : getCreditLines()) {
            if (activeCreditLine == null) {
                activeCreditLine = creditLine;
            }
            if (creditLine.getPriority() < activeCreditLine.getPriority()) {
                activeCreditLine = creditLine;
            }
        }
        if (activeCreditLine == null){
            FirebaseCrashlytics.getInstance().recordException(new Exception("getActiveCreditLine return null" + getCreditLines().size() ));
        }

        return activeCreditLine;
    }

    /**
     * Counterpart of getActiveChannel: the first ACTIVE partner on the UPI channel across all
     * lines.
     */
    public ChannelPartner getActiveUpiChannel() {
        for (CreditLineInfo creditLine : getCreditLines()) {
            for (ChannelPartner channelPartner : creditLine.getChannelPartners()) {
                if (ActiveStatus.ACTIVE.equals(channelPartner.getActiveStatus()) && Channel.UPI.equals(channelPartner.getChannel())) {
                    return channelPartner;
                }
            }
        }
        return null;
    }

    /**
     * Searches only the active line and ignores active status; the first exact channel match wins.
     */
    public ChannelPartner getChannelPartnerByChannel(@Channel String channel) {
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            if (channel.equals(channelPartner.getChannel())) {
                return channelPartner;
            }
        }
        return null;
    }

    public ChannelPartner getChannelPartnerByChannelName(@ChannelPartner.ChannelPartnerName String channelPartnerName, @Channel String channel) {
        // A null name is reported and answered with null; the name matches case-insensitively
        // while the channel must match exactly.
        if (channelPartnerName == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("getChannelPartnerFromName: ChannelPartnerName was null"));
            return null;
        }
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            if (channelPartnerName.equalsIgnoreCase(channelPartner.getChannelPartner()) && channel.equals(channelPartner.getChannel())) {
                return channelPartner;
            }
        }
        return null;
    }

    public ChannelPartner getChannelPartnerFromName(@ChannelPartner.ChannelPartnerName String channelPartnerName) {
        if (channelPartnerName == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("getChannelPartnerFromName: ChannelPartnerName was null"));
            return null;
        }
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            // Same name match as above but skips UPI entries, so a partner listed on both UPI and
            // another channel resolves to its non-UPI entry.
            if (channelPartnerName.equalsIgnoreCase(channelPartner.getChannelPartner()) && !(Channel.UPI.equals(channelPartner.getChannel()))) {
                return channelPartner;
            }
        }
        return null;
    }

    public ChannelPartner getChannelPartnerFromTypeAndName(@LineType String lineType, @ChannelPartner.ChannelPartnerName String channelPartnerName) {
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            // The line type compares case-insensitively but the partner name must match exactly,
            // and neither argument is null-checked.
            if (lineType.equalsIgnoreCase(channelPartner.getLineType()) && channelPartnerName.equals(channelPartner.getChannelPartner())) {
                return channelPartner;
            }
        }
        return null;
    }

    /**
     * The returned list is new on each call; the partner objects in it are the ones held by the
     * active line.
     */
    public ArrayList<ChannelPartner> getOfflineActiveChannelPartners() {
        ArrayList<ChannelPartner> offlineActiveChannelPartners = new ArrayList<>();
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            if (Mode.OFFLINE.equals(channelPartner.getMode())
                    && ActiveStatus.ACTIVE.equals(channelPartner.getActiveStatus())) {
                offlineActiveChannelPartners.add(channelPartner);
            }
        }
        return offlineActiveChannelPartners;
    }

    public ArrayList<ChannelPartner> getOfflineChannelPartners() {
        ArrayList<ChannelPartner> offlineChannelPartners = new ArrayList<>();
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            if (Mode.OFFLINE.equals(channelPartner.getMode())) {
                offlineChannelPartners.add(channelPartner);
            }
        }
        return offlineChannelPartners;
    }

    public ArrayList<ChannelPartner> getOnlineChannelPartners() {
        ArrayList<ChannelPartner> onlineChannelPartners = new ArrayList<>();
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            if (Mode.ONLINE.equals(channelPartner.getMode())) {
                onlineChannelPartners.add(channelPartner);
            }
        }
        return onlineChannelPartners;
    }

    /**
     * Returns the first matching partner's remaining count, or -1 when the active line has no
     * partner on that channel, so callers must tell -1 apart from zero.
     */
    public int getRemainingWithdrawalsByChannel(String channel) {
        List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
        for (ChannelPartner channelPartner : channelPartners) {
            if (channel.equals(channelPartner.getChannel())) {
                return channelPartner.getRemainingWithdrawals();
            }
        }
        return -1;
    }

    /**
     * Returns the smallest minimum withdrawal among the terms, or 0 for a null or empty list.
     * Because the running value starts at 0, the == 0 test lets the first term seed it. Example:
     * minimums 500 then 200 give 500 after the first term and 200 after the second.
     */
    public double getTermsMinimum(ArrayList<CreditBalanceTerm> creditBalanceTermList) {
        double minimumTermsValue = 0;
        if (creditBalanceTermList == null || creditBalanceTermList.size() == 0) {
            return minimumTermsValue;
        }
        for (int i = 0; i < creditBalanceTermList.size(); i++) {
            CreditBalanceTerm creditBalanceTerm = creditBalanceTermList.get(i);
            if (creditBalanceTerm.getMinimumWithdrawal() < minimumTermsValue || minimumTermsValue == 0) {
                minimumTermsValue = creditBalanceTerm.getMinimumWithdrawal();
            }
        }
        return minimumTermsValue;
    }

    public boolean isCashLine() {
        // getActiveCreditLine runs twice here, and each run rereads preferences.
        return getActiveCreditLine() != null && LineType.CASH_LINE.equals(getActiveCreditLine().getLineType());
    }

    public boolean isConsumerFinanceLine() {
        return getActiveCreditLine() != null && LineType.CONSUMER_FINANCE.equals(getActiveCreditLine().getLineType());
    }

    public boolean isFastCash() {
        return getActiveCreditLine() != null && LineType.FAST_CASH.equals(getActiveCreditLine().getLineType());
    }

    /**
     * Only cash and fast cash lines can be insufficient; other line types answer false. The
     * partner is looked up by the approved partner name from preferences, and a missing partner
     * counts as insufficient.
     */
    public boolean isInsufficientBalanceCashLine() {
        boolean insufficient = false;
        if (isCashLine() || isFastCash()) {
            List<ChannelPartner> channelPartners = getActiveCreditLine().getChannelPartners();
            ChannelPartner channel = getChannelPartnerFromName(MTApplication.getInstance().getPreferences().getApprovedPartner());
            if (channel == null) {
                return true;
            }
            double minimum = getTermsMinimum(channel.getTenureList());
            // Example: available 1,000 against term minimums 2,000 and 5,000 gives a minimum of
            // 2,000, so the line is insufficient.
            insufficient =  channel.getLimit().getAvailable() < minimum;
        }
        return insufficient;
    }

    /**
     * Same test against the active line's UPI partner, where a missing UPI partner counts as
     * insufficient.
     */
    public boolean isInsufficientBalanceUpi() {
        boolean insufficient = false;
        if (isCashLine() || isFastCash()) {
            ChannelPartner channelPartner = getChannelPartnerByChannel(Channel.UPI);
            if (channelPartner == null){
                return true;
            }
            double minimum = getTermsMinimum(channelPartner.getTenureList());
            insufficient = channelPartner.getLimit().getAvailable() < minimum;
        }
        return insufficient;
    }

    /**
     * Counts every stored line whatever its status; an empty or missing list is neither single nor
     * multiple.
     */
    public boolean isMultipleApprovedLines() {
        return getCreditLines().size() > 1;
    }

    /**
     * Scans all lines, not only the active one, matches the partner name exactly and returns true
     * at the first OFFLINE entry; isOnline mirrors this, so one partner can be both.
     */
    public boolean isOffline(String channelPartner) {
        for (CreditLineInfo creditLine : getCreditLines()) {
            for (ChannelPartner cp : creditLine.getChannelPartners()) {
                if (channelPartner.equals(cp.getChannelPartner()) && Mode.OFFLINE.equals(cp.getMode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOnline(String channelPartner) {
        for (CreditLineInfo creditLine : getCreditLines()) {
            for (ChannelPartner cp : creditLine.getChannelPartners()) {
                if (channelPartner.equals(cp.getChannelPartner()) && Mode.ONLINE.equals(cp.getMode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPosLine() {
        ChannelPartner channelPartner = getActiveChannel();
        // Checks only the first active non-UPI partner, comparing its channel case-insensitively.
        return channelPartner != null && Channel.POS.equalsIgnoreCase(channelPartner.getChannel());
    }

    public boolean isSingleApprovedLine() {
        return getCreditLines().size() == 1;
    }

    /**
     * Annotation used as a string enum, so parameters marked with it are checked against these
     * constants.
     */
    @StringDef({StatusCode.AIP_INTERESTED, StatusCode.AIP_NOT_INTERESTED, StatusCode.AIP_SOFT_NI_1, StatusCode.AIP_SOFT_NI_2, StatusCode.AIP_SUCCESS, StatusCode.CM_LINE_STARTED})
    public @interface StatusCode {
        String AIP_INTERESTED = "AIP_INTERESTED";
        String AIP_NOT_INTERESTED = "AIP_NOT_INTERESTED";
        String AIP_SOFT_NI_1 = "AIP_SOFT_NI_1";
        String AIP_SOFT_NI_2 = "AIP_SOFT_NI";
        String AIP_SUCCESS = "AIP_SUCCESS";
        String CM_LINE_STARTED = "CM_LINE_STARTED";
    }

    @StringDef({LineType.CASH_LINE, LineType.CONSUMER_FINANCE, LineType.FAST_CASH})
    public @interface LineType {
        String CASH_LINE = "CASH_LINE";
        String CONSUMER_FINANCE = "CONSUMER_FINANCE";
        String FAST_CASH = "FAST_CASH";
    }

    @StringDef({ActiveStatus.ACTIVE, ActiveStatus.INACTIVE})
    public @interface ActiveStatus {
        String ACTIVE = "ACTIVE";
        String INACTIVE = "INACTIVE";
    }

    @StringDef({Mode.ONLINE, Mode.OFFLINE})
    public @interface Mode {
        String ONLINE = "ONLINE";
        String OFFLINE = "OFFLINE";
    }

    /**
     * For POS and GIFT_CARD the constant names differ from their string values, so compare against
     * the constants rather than their names.
     */
    @StringDef({Channel.POS, Channel.CHECKOUT, Channel.GIFT_CARD, Channel.IMPS, Channel.UPI})
    public @interface Channel {
        String POS = "POINT_OF_SALE";
        String IMPS = "IMPS";
        String CHECKOUT = "CHECKOUT";
        String UPI = "UPI";
        String GIFT_CARD = "QC_GIFT_VOUCHER";
    }
}
