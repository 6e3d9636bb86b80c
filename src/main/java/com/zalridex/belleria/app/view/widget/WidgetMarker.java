/*
 * Declares an empty final class with no members or behavior.
 */
package com.zalridex.belleria.app.view.widget;

public final class WidgetMarker {
}
