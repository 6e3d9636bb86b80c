package com.belleria.secrets

/**
 * Build constants that the app sends along with its requests.
 */
object Secret {
    /**
     * The SMS Retriever hash that the OTP message must end with for the app to read it.
     */
    const val smsRetriever = "o8ZX4ANch51"
}
