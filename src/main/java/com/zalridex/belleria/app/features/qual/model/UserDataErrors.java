/*
 * Pairs an error code with its description and defines three code constants for customer name,
 * residence address and PAN errors. The two fields have no setters in this class.
 */
package com.zalridex.belleria.app.features.qual.model;

public class UserDataErrors {


    public static final String ERROR_CUSTOMER_NAME = "INVALID_CUSTOMER_NAME";
    public static final String ERROR_RESIDENCE_ADDRESS = "INVALID_RESIDENCE_ADDRESS";
    public static final String ERROR_PAN = "INVALID_PAN";

    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
