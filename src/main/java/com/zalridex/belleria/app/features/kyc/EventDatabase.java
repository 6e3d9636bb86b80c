/*
 * Declares an empty final class that the permission dispatcher accepts as an ignored constructor
 * argument.
 */
package com.zalridex.belleria.app.features.kyc;

public final class EventDatabase {
}
