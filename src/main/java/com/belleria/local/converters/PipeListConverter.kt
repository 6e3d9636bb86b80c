/*
 * Lets Room store List<String> columns as pipe-joined text and read them back.
 */
package com.belleria.local.converters

import androidx.room.TypeConverter

class PipeListConverter {

    @TypeConverter
    fun joinList(string : List<String>) : String {
        return string.joinToString(separator = "|")
    }

    @TypeConverter
    fun splitList(string: String): List<String> {
        // Empty text, which joinList writes for an empty list, comes back as an empty list.
        if (string.isEmpty()) return emptyList()
        return string.split("|").map { it }
    }
}
