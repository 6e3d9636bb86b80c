package com.belleria.remote.support

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection

/**
 * Builds the parts of the multipart ticket requests.
 */
class MultiPartUseCase {

    /**
     * Text fields; null values are left out.
     */
    fun textParts(vararg fields: Pair<String, String?>): Map<String, RequestBody> =
        fields.filter { it.second != null }.associate { (name, value) -> name to value!!.toRequestBody(TEXT) }

    /**
     * One part per file under the given name, typed from the file name.
     */
    fun fileParts(name: String, files: List<File>?): List<MultipartBody.Part> = files.orEmpty().map { file ->
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
    }

    private companion object {
        val TEXT = "text/plain".toMediaTypeOrNull()
    }
}
