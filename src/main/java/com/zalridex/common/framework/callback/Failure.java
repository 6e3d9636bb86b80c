/*
 * Marker type for the error value handed to onFailure callbacks.
 */
package com.zalridex.common.framework.callback;

public interface Failure {
}
