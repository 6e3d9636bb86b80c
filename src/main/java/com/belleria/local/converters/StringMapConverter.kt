/*
 * Lets Room store Map<String,String> columns as Gson JSON text and read them back, passing null
 * through in both directions.
 */
package com.belleria.local.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringMapConverter {

    /**
     * Subclassing TypeToken keeps the Map<String,String> generic type at runtime, so Gson knows
     * what to build.
     */
    class StringMapTypeToken : TypeToken<Map<String,String>>()

    @TypeConverter
    fun toMap(json : String?) : Map<String,String>? {
        val typeToken: Type = StringMapTypeToken().type
        return if(json!=null) Gson().fromJson(json,typeToken) else null
    }

    @TypeConverter
    fun toJson2(map: Map<String,String>?) : String? {
        return if(map!=null) Gson().toJson(map) else null
    }

}
