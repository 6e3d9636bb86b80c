/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.mlkit.vision.face;

public final class g_2 {
}
