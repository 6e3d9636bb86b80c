/*
 * Receives slide offsets and state changes, each paired with the BottomSheetActionHandler that
 * reported them.
 */
package com.zalridex.belleria.app.features.postaip.common.interfaces;

public interface BottomSheetCallback {

    void onSlide(BottomSheetActionHandler actionHandler, float slideOffset);

    void onStateChanged(BottomSheetActionHandler actionHandler, int newState);
}
