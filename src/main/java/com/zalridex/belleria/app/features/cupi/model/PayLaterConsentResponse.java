/*
 * Holds a pay-later consent result as four strings with plain getters and setters; nothing is
 * validated, so null or any value is stored and returned unchanged.
 */
package com.zalridex.belleria.app.features.cupi.model;

import com.zalridex.common.framework.model.DomainModel;

public class PayLaterConsentResponse implements DomainModel {
    /**
     * Free-form string; unlike the UPI models, no constant set is declared for it.
     */
    private String activeStatus;
    private String channel;
    private String channelPartner;
    private String lineType;


    public String getActiveStatus() {
        return activeStatus;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public String getLineType() {
        return lineType;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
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

}
