package com.zalridex.belleria.app.legacy;

import java.io.Serializable;

/**
 * The payload of a beneficiary (bank account for withdrawals) status message, kept as the message
 * model's payload for the screens that react to it.
 */
public class BeneficiaryStatusPayload implements Serializable {

    private static final long serialVersionUID = 1L;
}
