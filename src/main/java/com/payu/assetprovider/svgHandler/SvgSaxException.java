/*
 * SAX exception subtype that carries a message and, optionally, the exception that caused it.
 */
package com.payu.assetprovider.svgHandler;

import org.xml.sax.SAXException;

public class SvgSaxException extends SAXException {

    public SvgSaxException (String message) {
        super(message);
    }

    public SvgSaxException (String message, Exception e) {
        super (message, e);
    }

}
