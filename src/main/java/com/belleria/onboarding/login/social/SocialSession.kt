/*
 * Marker with no members; both sign-out methods accept a nullable instance and ignore it.
 */
package com.belleria.onboarding.login.social

interface SocialSession
