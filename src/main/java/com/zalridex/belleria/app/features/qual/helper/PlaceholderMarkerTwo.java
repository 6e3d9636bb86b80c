/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zalridex.belleria.app.features.qual.helper;

public final class PlaceholderMarkerTwo {
}
