package com.belleria.remote.di

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey

/**
 * The RSA key pair that signs the Perfios payloads. It is made once per process, when first used.
 */
class RSAProvider {
    private val keyPair: KeyPair by lazy {
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    }

    fun getPrivateKey(): PrivateKey = keyPair.private
}
