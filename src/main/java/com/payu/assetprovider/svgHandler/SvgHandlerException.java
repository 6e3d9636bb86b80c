/*
 * Checked exception that carries only a message.
 */
package com.payu.assetprovider.svgHandler;

public class SvgHandlerException extends Exception {

    public SvgHandlerException(String message) {
        super(message);
    }

}
