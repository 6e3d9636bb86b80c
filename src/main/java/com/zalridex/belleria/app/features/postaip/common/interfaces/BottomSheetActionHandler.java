/*
 * Declares how to read and set a bottom sheet's state and peek height, and how to register a
 * BottomSheetCallback.
 */
package com.zalridex.belleria.app.features.postaip.common.interfaces;

public interface BottomSheetActionHandler {

    int getState();

    void setPeekHeight(int peekHeight, boolean isAnimated);

    void setState(int state);

    void addBottomSheetCallback(BottomSheetCallback mBottomSheetCallback);
}
