/*
 * Static helper that pairs a ChangeMPinView with a message string.
 */
package com.melveren.view;

public final class ChangeMPinViewHelper {

    public static void notifyMPinMessage(ChangeMPinView changeMPinView, String message) {
    }
}
