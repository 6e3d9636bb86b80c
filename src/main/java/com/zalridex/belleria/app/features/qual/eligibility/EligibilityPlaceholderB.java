/*
 * Declares another empty final class, with no fields or methods.
 */
package com.zalridex.belleria.app.features.qual.eligibility;

public final class EligibilityPlaceholderB {
}
