/*
 * Serializable record of a reason's id, description and title text; PartnerBankConfiguration keeps
 * these keyed by string.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class NiReasonsMap implements Serializable {
    public String id;
    public String description;
    public String titleText;
}
