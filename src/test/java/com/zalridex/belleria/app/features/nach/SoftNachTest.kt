package com.zalridex.belleria.app.features.nach

import com.belleria.qualification.QualificationGraph
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.client.RestClientLegacy
import com.belleria.remote.di.RetrofitClient
import com.zalridex.belleria.app.api.rest.legacy.SoftNachRestService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing the NACH mandate on paper (soft NACH) as its screen's service calls it: the form comes as
 * an image, the photo of the signature is put on it, and only a signed form is confirmed.
 * (The screen, SoftNachDetailsItemFragment, is tested once the app's base classes are in the build.)
 */
@RunWith(RobolectricTestRunner::class)
class SoftNachTest {

    private val graph = QualificationGraph()
    private val nach = RestClientLegacy(
        RetrofitClient.provideRetrofitWithLiveDataAdapter(
            OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(graph.store)).build()
        )
    ).createService(SoftNachRestService::class.java)

    @After
    fun close() = graph.close()

    @Test
    fun theFormIsSignedThenConfirmedAndAnUnsignedOneIsRefused() {
        val form = nach.getDocument().execute().body()!!
        assertTrue(form.isSuccess)
        assertNotNull(form.responseImage)

        assertFalse(nach.confirmNach(ByteArray(0).toRequestBody()).execute().isSuccessful)

        val signature = byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())
        val signed = nach.putSignature(signature).execute()
        assertTrue(signed.body()!!.isSuccess)
        assertNotNull(signed.body()!!.responseImage)

        val confirmed = nach.confirmNach(byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())).execute()
        assertEquals(200, confirmed.code())
        assertTrue(confirmed.body()!!.isSuccess)
    }
}
