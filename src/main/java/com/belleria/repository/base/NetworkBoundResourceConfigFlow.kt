package com.belleria.repository.base

import com.belleria.models.config.ClientConfigModel
import com.belleria.repository.base.apifailure.ErrorHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.CacheControl
import okhttp3.Headers
import retrofit2.Response
import timber.log.Timber

abstract class NetworkBoundResourceConfigFlow<ResultType> {

    private val TAG: String = NetworkBoundResourceConfigFlow::class.java.simpleName

    /**
     * Emits loading(null) first, then either one success with cached data, or loading(cached)
     * followed by one final success or error. If a failed response has no error body, the flow
     * ends after loading(cached) with no final result.
     */
    suspend fun asFlow(): Flow<Resource<ResultType>> = flow {

        // emit loading state for init
        emit(Resource.loading(null))

        // Retrieve data from cache
        val data = loadFromCache()

        // check if data should be refreshed
        val fetchingStrategy = shouldFetch(data)
        Timber.tag(TAG).d("Fetching Strategy:%s", fetchingStrategy)

        // In debug mode or while the cache is fresh, the cached value is emitted as success, even
        // when it is null, and no network call is made.
        if (fetchingStrategy.debugMode || !fetchingStrategy.expired) {
            // if data dont need to refresh then emit data to the consuming end
            emit(Resource.success(data))
            return@flow
        }

        // if new value needs to be fetched from server, then emit data as loading state
        emit(Resource.loading(data))

        // The stored eTag is sent only when the strategy asks for it. A 304 reply below can only
        // follow such a conditional request.
        var call: Deferred<Response<ClientConfigModel>>? = if (fetchingStrategy.sendEtag) {
            createCallAsync(fetchingStrategy.eTag)
        } else {
            createCallAsync(null)
        }

        // Exceptions from either await, from parsing or from the save calls are caught below and
        // turned into an error Resource, so the flow completes instead of throwing.
        try {
            // get client model response now
            var clientConfigResponse: Response<ClientConfigModel> = call!!.await()

            if (clientConfigResponse.isSuccessful) {

                // parse headers
                var headers: Headers = clientConfigResponse.headers()
                // OkHttp reports maxAgeSeconds as -1 when the response carries no max-age
                // directive. That value is passed on to both save calls unchanged.
                var cacheControl: CacheControl = CacheControl.parse(headers)
                var maxAge: Int = cacheControl.maxAgeSeconds
                // The eTag of this first response is stored with both the client model and the
                // processed config.
                val eTag = headers.get("etag")

                // Client Model from the response body
                var clientCoinfigModel: ClientConfigModel? = clientConfigResponse.body()

                // Save to cache
                saveClientModelResponse(
                    clientCoinfigModel,
                    eTag,
                    maxAge
                )

                // get signed url from response
                var signedConfigUrl: String = clientCoinfigModel?.url ?: ""
                Timber.d("signedConfigUrl:" + signedConfigUrl)

                // make a second call to get final config
                var processedResponseData: Response<ResultType> =
                    createSignedCallAsync(signedConfigUrl).await()

                if (processedResponseData.isSuccessful) {

                    // Process Final config data
                    var configData: ResultType? =
                        processedResponseData.body()?.let { processResponse(it) }

                    // After saving, the value is read back from the cache, so the emitted data
                    // matches what later cache loads will return.
                    if (shouldSaveToCache()) {
                        // save to local
                        saveProcessedResponse(configData, eTag, maxAge)
                        // get updated value from cache
                        var responseData = loadFromCache()
                        emit(Resource.success(responseData))
                    } else {
                        emit(Resource.success(configData))
                    }

                } else {
                    Timber.d("Error while fetching config")
                    val error =
                        processedResponseData.errorBody()?.string()?.let {
                            ErrorHandler.getError(
                                it,
                                processedResponseData.code(),
                                processedResponseData.message()
                            )
                        }
                    // nothing is emitted when there is no error body
                    error?.let { emit(Resource.error(it)) }
                }

            } else {
                // isSuccessful covers only 2xx codes, so a 304 Not Modified ends up here. The
                // value loaded from cache before the request is reused.
                if (304 == clientConfigResponse.code()) {
                    Timber.d("Was not changed so feeding stored one")
                    emit(Resource.success(data))
                    return@flow

                } else {
                    Timber.d("Error while fetching config URL")
                    var error =
                        clientConfigResponse.errorBody()?.string()?.let {
                            ErrorHandler.getError(
                                it, clientConfigResponse.code(), clientConfigResponse.message()
                            )
                        }
                    // nothing is emitted when there is no error body
                    error?.let { emit(Resource.error(it)) }
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()

            Timber.d("Exception while fetching config:" + ex.message + " cause:" + ex.cause)
            emit(Resource.error(ErrorHandler.getError(ex)))
        }
    }

    // Called to create Retrofit Call
    abstract fun createCallAsync(eTag: String?): Deferred<Response<ClientConfigModel>>

    // Called to create Retrofit Call
    abstract fun createSignedCallAsync(signedURL: String): Deferred<Response<ResultType>>

    // Called with the data in the database to decide if it should be fetched
    // from the network.
    abstract fun shouldFetch(data: ResultType?): ConfigFetchingStrategy

    // Called to get the cached data from the database.
    abstract suspend fun loadFromCache(): ResultType?

    abstract fun processResponse(data: ResultType): ResultType?

    fun processClientResponse(response: ClientConfigModel): ClientConfigModel? {
        return response
    }

    // utility method to decide save processed data or not
    abstract fun shouldSaveToCache(): Boolean

    // utility method to save processed data locally
    abstract suspend fun saveProcessedResponse(
        processedData: ResultType?,
        eTag: String?,
        maxAge: Int
    )

    // utility method to tell clients to save client model
    abstract suspend fun saveClientModelResponse(
        processedData: ClientConfigModel?,
        eTag: String?,
        maxAge: Int
    )
}
