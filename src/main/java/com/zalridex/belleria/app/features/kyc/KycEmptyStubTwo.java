/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zalridex.belleria.app.features.kyc;

public final class KycEmptyStubTwo {
}
