package com.belleria.repository.parser

import com.belleria.repository.config.ConfigFiles
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.InputStream

/**
 * JSON through Jackson, the way the config files are read: Kotlin constructors, unknown fields
 * ignored.
 */
object JsonParser {
    /**
     * Reads the whole stream and closes it.
     */
    fun <T> parseJsonStreamUsingJackson(inputStream: InputStream, clazz: Class<T>): T =
        inputStream.use { ConfigFiles.parseJsonStreamUsingJacksonKotlin(it, clazz) }

    fun serializeJson(value: Any?): String = ObjectMapper().writeValueAsString(value)
}
