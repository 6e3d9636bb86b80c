/*
 * Marker type for serializable objects passed through the callback interfaces.
 */
package com.zalridex.common.framework.callback;

import java.io.Serializable;

public interface Entity extends Serializable {
}
