/*
 * Groups helpers for app-private files and JSON parsing. Strings and streams are read from or
 * written to the app's internal storage, and JSON text or streams are turned into objects with
 * Gson or Jackson. Reading and parsing are separate steps: a stream from
 * readStreamFromInternalFile can go to the Jackson parser, and a string from
 * readStringFromInternalFile can go to a Gson helper.
 */
package com.belleria.repository.file

import android.content.Context
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileUtil {

    public const val COMPANY_LIST_FILE = "company_list"

    /**
     * Reified T lets the TypeToken keep its generic arguments, so fromJson<List<Foo>>(text) builds
     * Foo objects instead of a list of raw maps.
     */
    inline fun <reified T> fromJson(stringToConvert: String): T {
        val gson = Gson()
        val type = object: TypeToken<T>(){}.type
        return gson.fromJson(stringToConvert, type)
    }

    @Throws(IOException::class)
    fun <T> parseJsonStreamUsingJackson(inputStream: InputStream, clazz: Class<T>): T? {
        val factory = JsonFactory()
        val mapper = ObjectMapper(factory)
        // Unknown JSON fields are skipped instead of causing a failure, and both // and # style
        // comments are accepted in the input.
        mapper.configure(
            DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true)
        mapper.configure(JsonParser.Feature.ALLOW_YAML_COMMENTS, true)
        return mapper.readValue(inputStream, clazz)
    }

    fun <T> parseJsonUsingGson(str: String, clazz: Class<T>): T? {
        return Gson().fromJson(str, clazz)
    }

    @Throws(FileNotFoundException::class)
    fun readStreamFromInternalFile(context: Context, fileNameToRead: String): InputStream {
        Timber.d("readStreamFromInternalFile:%s", fileNameToRead)
        return context.openFileInput(fileNameToRead)
    }

    fun readStringFromInternalFile(context: Context, fileNameToRead: String) : String {
        Timber.d("readStringFromInternalFile:%s", fileNameToRead)
        val inputStream = context.openFileInput(fileNameToRead)
        val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        val sb = StringBuilder()
        while (true) {
            // readLine strips line terminators and nothing adds them back, so a file holding
            // "a\nb" comes back as "ab".
            val line = reader.readLine() ?: break
            sb.append(line)
        }
        inputStream.close()
        return sb.toString()
    }

    fun writeStringToInternalFile(context: Context, contentToWrite: String, fileName: String) {
        try {
            // MODE_PRIVATE replaces any existing file of this name rather than appending to it.
            val fos: FileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            // Wrap in a BufferedInputStream so that for-loop calls to read() just involve
            // array accesses instead.
            fos.use { ByteArrayInputStream(contentToWrite.toByteArray()).buffered().use { input ->
                val b = ByteArray(1024)
                // Copies in chunks of up to 1024 bytes. For example, 2500 bytes of content are
                // written as 1024, 1024, then 452, and the next read returns -1, which ends the
                // loop.
                while (true) {
                    val nRead: Int = input.read(b)
                    if (nRead < 0) break
                    fos.write(b, 0, nRead)
                }
                fos.close()
            } }
        } catch(ex: IOException) {
            // Write failures are only printed, so the caller gets no signal that the file was not
            // written.
            ex.printStackTrace()
        }
    }

}
