/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.zalridex.belleria.app.common.ui.callback;

public interface Callback{
}
