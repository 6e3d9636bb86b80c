/*
 * Declares an empty final class that the gallery permission request accepts as an ignored
 * constructor argument.
 */
package com.zalridex.belleria.app.features.kyc;

public final class KycEmptyStubFive {
}
