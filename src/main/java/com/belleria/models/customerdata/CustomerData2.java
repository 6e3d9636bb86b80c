/*
 * Declares an empty final class that has no fields or methods.
 */
package com.belleria.models.customerdata;

public final class CustomerData2 {
}
