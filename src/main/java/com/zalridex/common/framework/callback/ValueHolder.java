/*
 * Holds one String given at construction; no method changes it afterwards.
 */
package com.zalridex.common.framework.callback;

public class ValueHolder {

    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
