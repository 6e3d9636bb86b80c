/*
 * Converts between the two BigCookie model classes by writing one to a JSON string with Gson and
 * parsing that string back as the other type, in either direction.
 */
package com.zalridex.belleria.app.utils

import com.google.gson.Gson
import com.zalridex.belleria.app.model.BigCookie

import timber.log.Timber

object ModelConverter {
    @JvmStatic
    fun convertNewBigCookieToOldBigCookie(newBigCookie: com.belleria.models.customerdata.BigCookie): BigCookie {
        // Fields carry over only where both classes use the same serialized names, and the
        // intermediate JSON is logged through Timber.
        val bigCookieString = Gson().toJson(newBigCookie)
        Timber.i("convertNewBigCookieToOldBigCookie:bigCookieString :$bigCookieString")
        return Gson().fromJson(bigCookieString, BigCookie::class.java)
    }

    @JvmStatic
    fun convertOldBigCookieToNewBigCookie(oldBigCookie: BigCookie): com.belleria.models.customerdata.BigCookie {
        val bigCookieString = Gson().toJson(oldBigCookie)
        Timber.i("convertOldBigCookieToNewBigCookie:bigCookieString :$bigCookieString")
        return Gson().fromJson(bigCookieString, com.belleria.models.customerdata.BigCookie::class.java)
    }
}
