/*
 * Declares an empty public class BR with no members.
 */
package com.belleria.onboarding;

public class BR {
}
