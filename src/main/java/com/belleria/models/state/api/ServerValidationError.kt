package com.belleria.models.state.api

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
data class ServerValidationError(val error: ErrorContent) : Parcelable {
    companion object {
        fun parse(error: String?): ServerValidationError? {
            Timber.d("Error To parse :$error")
            // Gson fills the fields by reflection, so the JSON must hold an "error" object
            // matching ErrorContent. A null or empty body gives null.
            return Gson().fromJson(error, ServerValidationError::class.java)
        }
    }
}
