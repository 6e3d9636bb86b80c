/*
 * Extends CMTransaction with the credit line's channel, channel partner, line type and vouchers;
 * it inherits compareTo, so CMTransactionList sorts these items by the same shared criterion.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import java.util.List;

public class CreditLineCMTransaction extends CMTransaction {
    private String channel;
    private String channelPartner;
    private String lineType;
    /**
     * Null until setVouchers is called; nothing in this class fills it.
     */
    private List<Voucher> vouchers;

    public String getChannel() {
        return channel;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public String getLineType() {
        return lineType;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}
