/*
 * Sets GcmRegistrationModel's type and platform defaults, which Java sees as
 * GcmRegistrationModelKt constants.
 */
@file:JvmName("GcmRegistrationModelKt")

package com.belleria.models.push

const val REGISTRATION_TOKEN_TYPE = "fcm"
const val TOKEN_PLATFORM_NAME = "android"
