/*
 * Serializable record of one offer's display fields, all public and mutable. PartnerBank keeps
 * these keyed by string in niOffersMap, and offerValue reads 0 when never set.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class NiOffersMap implements Serializable {
    public String id;
    public String offerTitle;
    public String offerDesc;
    public int offerValue;
    public String titleText;
    public String savingTitle;
    public String savingDesc;
    public String icon;
    public String waiverImg;
}
