/*
 * Groups SDK-wide constants: a code string, an enum that maps SDK key types to their key strings,
 * and enums that name generic, MPIN, card PIN and card control errors. SDKKeyType.fromString turns
 * a key string back into its constant.
 */
package com.melveren.utils.constants;

public final class IConstants {
    /**
     * Not final, so any code can reassign this shared value.
     */
    public static String sdkCode = "ZMT";

    public enum SDKKeyType {
        ZOMATO_UAT("SDK_KEY_PLACEHOLDER_01"),
        ZOMATO_CUG("SDK_KEY_PLACEHOLDER_02"),
        PAISA_BAZAR_UAT("SDK_KEY_PLACEHOLDER_03"),
        PAISA_BAZAR_CUG("SDK_KEY_PLACEHOLDER_04"),
        MONEY_TAP_UAT("SDK_KEY_PLACEHOLDER_05"),
        MONEY_TAP_CUG("SDK_KEY_PLACEHOLDER_06"),
        V_CARD_CUG("SDK_KEY_PLACEHOLDER_07"),
        V_CARD_UAT("SDK_KEY_PLACEHOLDER_08"),
        ET_MONEY_CUG("SDK_KEY_PLACEHOLDER_09"),
        ET_MONEY_UAT("SDK_KEY_PLACEHOLDER_10"),
        LAZY_PAY_UAT("SDK_KEY_PLACEHOLDER_11"),
        LAZY_PAY_CUG("SDK_KEY_PLACEHOLDER_12");


        public final String key;

        SDKKeyType(String key) {
            this.key = key;
        }

        /**
         * Scans the constants in declaration order and returns the first whose key matches,
         * ignoring case. It returns null when nothing matches, including for a null value, since
         * equalsIgnoreCase(null) is false.
         */
        public static SDKKeyType fromString(String value) {
            for (SDKKeyType keyType : SDKKeyType.values()) {
                if (keyType.getKey().equalsIgnoreCase(value)) {
                    return keyType;
                }
            }
            return null;
        }

        public String getKey() {
            return key;
        }
    }

    public enum GenericError {
        SIM_NOT_PRESENT,
        REGISTERED_SIM_NOT_PRESENT,
        NO_INTERNET_CONNECTION,
        SDK_INITIALIZATION_FAILURE,
        SIM_CONNECTION_VALIDATION_SUCCESSFUL,
        PHONE_STATE_PERMISSION_NOT_GRANTED,
        ;


    }

    public enum MPinError {
        INVALID_M_PIN,
        OLD_AND_NEW_M_PIN_SHOULD_NOT_BE_SAME
    }

    public enum CardPinError {
        CARD_IS_SWITCHED_OFF,
        INVALID_CARD_NUMBER,
        INVALID_CARD_PIN
    }

    /**
     * Shares constant names with CardPinError, but the two enums are separate types and their
     * values are not interchangeable.
     */
    public enum CardControlError {
        CARD_IS_SWITCHED_OFF,
        INVALID_CARD_NUMBER,
        INVALID_OTP_LENGTH,
        OTP_VALIDATION_FAILED,
        CARD_SWITCH_STATUS_FAIL,
        INVALID_CASH_LIMIT,
        INVALID_CREDIT_LIMIT,
    }


}
