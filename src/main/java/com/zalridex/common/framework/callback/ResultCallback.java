/*
 * Generic callback pair: onSuccess takes the result value, onFailure takes the error value.
 */
package com.zalridex.common.framework.callback;

public interface ResultCallback<S, F> {
    void onSuccess(S s);
    void onFailure(F f);
}
