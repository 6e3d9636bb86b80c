/*
 * An empty final class with no fields, methods or behavior of its own.
 */
package com.zalridex.belleria.app.features.qual.address;

public final class AddressPackageMarker {
}
