package com.belleria.remote.authenticator

/**
 * Repository for the refreshing the OAuth token
 */
abstract class AuthRefreshRepo : SafeApiCall
