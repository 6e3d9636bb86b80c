/*
 * Declares an empty final class with no fields or methods defined.
 */
package com.zalridex.belleria.app.application;

public final class ReservedPlaceholderB {
}
