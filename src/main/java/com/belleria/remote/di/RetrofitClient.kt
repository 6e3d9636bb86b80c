/*
 * Centralises Retrofit construction. The JSON instances share one base builder and one Gson, and
 * differ only in call adapter; the LiveData variant also delivers callbacks through a main-looper
 * Handler. The Perfios instance is built separately with an XML converter and only Retrofit's
 * built-in call adapters.
 */
package com.belleria.remote.di

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.belleria.remote.client.NullOnEmptyConverterFactory
import com.belleria.remote.client.legacy.LiveDataCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Provides [Retrofit] for web service client
 */
object RetrofitClient {

    /**
     * One shared Gson, so every JSON instance parses date fields with the same pattern. Z expects
     * a numeric zone offset such as +0530.
     */
    private val GSON = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .create()

    /**
     * Returns an unbuilt builder so each caller can add its own call adapter before build().
     * Retrofit asks converter factories in the order they are added, so
     * NullOnEmptyConverterFactory gets each body before Gson does.
     */
    private fun getRetrofitBuilder(client: OkHttpClient) = Retrofit.Builder()
        .client(client)
        .baseUrl(com.belleria.backend.BackendUrl.of("https://app.lending.example"))
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(
            GsonConverterFactory.create(GSON)
        )

    /**
     * Returns with [LiveDataCallAdapterFactory]. Its Call callbacks reach the screens on the main
     * thread, as Retrofit's Android platform hands them (Retrofit tells Android by the VM's name).
     */
    fun provideRetrofitWithLiveDataAdapter(okHttpClient: OkHttpClient): Retrofit
    = getRetrofitBuilder(okHttpClient)
        .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()

    /**
     * Returns with [CoroutineCallAdapterFactory]
     */
    fun provideRetrofitWithCoroutineAdapter(okHttpClient: OkHttpClient): Retrofit
    = getRetrofitBuilder(okHttpClient)
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    /**
     * Returns with [SimpleXmlConverterFactory]
     */
    fun providePerfiosRetroft(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(com.belleria.backend.BackendUrl.of("https://daa2.perfios.com/KuberaVault/insights/"))
        .addConverterFactory(SimpleXmlConverterFactory.create())
        .build()

    /**
     * Marks the LiveData-adapter Retrofit produced by provideLegacyRetrofit in RemoteModuleLegacy.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class LegacyRetrofitClient
}
