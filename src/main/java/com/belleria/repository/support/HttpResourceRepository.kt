/*
 * Loads raw HTTP resources through the HttpResourceLoader and publishes each outcome on one of two
 * state flows, one carrying the body as text and one as bytes. Each fetch first sets its flow to
 * loading; the loader's callback then replaces that with success or with an error built by
 * ErrorHandler. Repeated calls to the same fetch share one flow, so whichever callback runs last
 * decides its value.
 */
package com.belleria.repository.support

import com.belleria.remote.support.HttpResourceLoader
import com.belleria.repository.base.Resource
import com.belleria.repository.base.apifailure.ErrorHandler

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.Response

class HttpResourceRepository(private val httpResourceLoader: HttpResourceLoader) {
    /**
     * Starts at null, meaning no text request has been made yet.
     */
    private val _responseStateFlow: MutableStateFlow<Resource<String>?> = MutableStateFlow(null)
    val responseStateFlow: StateFlow<Resource<String>?> = _responseStateFlow

    /**
     * Starts at null in the same way, until the first byte request.
     */
    private val _resourceStateFlow: MutableStateFlow<Resource<ByteArray?>?> = MutableStateFlow(null)
    val resourceStateFlow: StateFlow<Resource<ByteArray?>?> = _resourceStateFlow

    fun fetchResource(url: String, isLoadFromCache: Boolean) {
        _resourceStateFlow.value = Resource.loading(null)
        val resultCallback: HttpResourceLoader.HttpResourceResponseCallback = object : HttpResourceLoader.HttpResourceResponseCallback {
            override fun onFailure(requestUrl: String?, t: Throwable) {
                _resourceStateFlow.value = Resource.error(ErrorHandler.getError(t))
            }

            override fun onSuccess(requestUrl: String?, response: Response) {
                // A response with no body yields success carrying null, not an error.
                _resourceStateFlow.value = Resource.success(response.body?.bytes())
            }
        }
        httpResourceLoader.fetch(url, isLoadFromCache, resultCallback)
    }

    fun fetchResponse(url: String, isLoadFromCache: Boolean) {
        _responseStateFlow.value = Resource.loading(null)
        val resultCallback: HttpResourceLoader.HttpResourceResponseCallback = object : HttpResourceLoader.HttpResourceResponseCallback {
            override fun onFailure(requestUrl: String?, t: Throwable) {
                _responseStateFlow.value = Resource.error(ErrorHandler.getError(t))
            }

            override fun onSuccess(requestUrl: String?, response: Response) {
                // string() reads the whole body into memory; a missing body gives a success with
                // null.
                val body: String? = response.body?.string()
                _responseStateFlow.value = Resource.success(body)
            }
        }
        httpResourceLoader.fetch(url, isLoadFromCache, resultCallback)
    }
}
