/*
 * Declares a Retrofit POST that sends a raw log body to a URL supplied on each call, and lazily
 * creates one shared client on first use.
 */
package co.belrabex.hyperlogger.data.source.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface HyperLoggerAPI {

    @POST
    suspend fun postLogs(@Url url: String, @Body logs: RequestBody): Response<ResponseBody>

    companion object {
        private var INSTANCE: HyperLoggerAPI? = null

        fun getInstance(): HyperLoggerAPI {
            if (INSTANCE == null) {
                // An absolute @Url replaces this base URL per request. With no converters added,
                // only RequestBody and ResponseBody types work.
                INSTANCE = Retrofit.Builder()
                    .baseUrl("https://belrabex.co/")
                    .build()
                    .create(HyperLoggerAPI::class.java)

            }
            return INSTANCE!!
        }
    }

}
