/*
 * Scope string passed to GoogleAuthUtil.getToken: the oauth2 prefix, then the profile and email
 * scopes separated by a space.
 */
@file:JvmName("GoogleProviderKt")

package com.belleria.remote.authenticator.provider

import com.google.android.gms.common.Scopes

const val scopes = "oauth2:" + Scopes.PROFILE + " " + Scopes.EMAIL
