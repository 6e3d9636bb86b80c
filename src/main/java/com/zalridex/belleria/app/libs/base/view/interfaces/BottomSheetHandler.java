/*
 * Receives a request to move a bottom sheet to the given int state.
 */
package com.zalridex.belleria.app.libs.base.view.interfaces;

public interface BottomSheetHandler {
    void onBottomSheetStateRequested(int state);
}
