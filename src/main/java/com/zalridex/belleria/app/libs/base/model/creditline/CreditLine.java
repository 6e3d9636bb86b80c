/*
 * Describes a credit line by channel, channel partner, line type, status code, option list and
 * milestone attributes, through plain accessors with no checks. The line type is written with
 * setLineType but read with getCreditLineType. Code that pairs a getter and setter by name
 * therefore sees them as different properties.
 */
package com.zalridex.belleria.app.libs.base.model.creditline;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class CreditLine implements DomainModel {

    private String channel;
    private String channelPartner;
    private String lineType;
    private MilestoneAttributes milestoneAttrs;
    /**
     * Stored and returned as the same list object, so callers share it.
     */
    private List<String> options;
    private String statusCode;

    public String getChannel() {
        return channel;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public String getCreditLineType() {
        return lineType;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getStatusCode() {
        return statusCode;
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

    public void setMilestoneAttrs(MilestoneAttributes milestoneAttrs) {
        this.milestoneAttrs = milestoneAttrs;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
