package com.google.mlkit.common.model;

/**
 * Declares no members of its own, so all behaviour comes from b_2.
 */
public final class a_2 extends b_2 {
}
