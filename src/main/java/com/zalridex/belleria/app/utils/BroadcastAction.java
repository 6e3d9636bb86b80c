/*
 * Holds two broadcast action name strings as constants.
 */
package com.zalridex.belleria.app.utils;

public class BroadcastAction {
    public final static String PIN_LOCK = "ACTION_PIN_LOCK";

    public static final String BROADCAST_PAYMENT_GATEWAY = "broadcast_payment_gateway";
}
