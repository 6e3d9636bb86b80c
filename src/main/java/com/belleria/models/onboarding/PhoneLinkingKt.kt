/*
 * Exposes a single string constant, PHONE_VERIFICATION, under the JVM class PhoneLinkingKt.
 */
@file:JvmName("PhoneLinkingKt")

package com.belleria.models.onboarding

const val PHONE_VERIFICATION = "PH_VERIFICATION"
