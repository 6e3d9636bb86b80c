package com.belleria.repository.base

import android.content.Context
import com.belleria.models.state.api.AppLogoutEvent
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.base.apifailure.ErrorHandler
import com.belleria.repository.di.RepositoryModuleAppDependencies
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber

abstract class NetworkBoundResource<ResultType> {
    private val TAG: String =
        NetworkBoundResource::class.java.simpleName
    private val job = SupervisorJob()
    private fun getAppDependencies(context: Context): RepositoryModuleAppDependencies {
        return EntryPoints.get(
            context.applicationContext,
           RepositoryModuleAppDependencies::class.java
        )
    }


    internal fun makeUserLogoutFromApp() {
        Timber.e("**********LOGOUT: ")
        EventBus.getDefault().post(AppLogoutEvent())
    }

    /**
     * Defaults to always fetching, so cached data is only emitted as loading before the API
     * result.
     */
    open fun shouldFetchFromApi(data: ResultType?): Boolean = true

    abstract fun createApiCallAsync(): Deferred<Response<ResultType>>

    abstract suspend fun loadCachedResponseFromStorage(): ResultType?

    abstract fun processResponse(response: ResultType): ResultType?


    open fun shouldSaveToStorage(): Boolean = false


    abstract suspend fun saveApiResponse(item: ResultType?)


    /**
     * Emits loading(null), then either the cached value as success, or loading(cached) followed by
     * one success or error.
     */
    open suspend fun asFlow(): Flow<Resource<ResultType>> = flow {
        // emit a loading event visible to the UI
        emit(Resource.loading(null))
        // load from storage
        val cachedResponse = loadCachedResponseFromStorage()

// check if we need to call API to get latest data
        if (shouldFetchFromApi(cachedResponse)) {
            // About to begin a network request
            emit(Resource.loading(cachedResponse))
            // make the call
            val apiCall = createApiCallAsync()
            try {
                // suspend the coroutine until the response arrives
                val res = apiCall.await()
                // we got a response, check if its successful
                if (res.isSuccessful) {
                    // process the response into the expected type
                    val processedResponse = res.body()?.let { processResponse(it) }
                    // When saving, the success value is re-read from storage rather than taken
                    // from processedResponse.
                    if (shouldSaveToStorage()) {
                        // store the API response
                        saveApiResponse(processedResponse)
                        // Load the saved response from the database
                        emit(Resource.success(
                            loadCachedResponseFromStorage()
                        ))
                    } else {
                        emit(Resource.success(processedResponse))
                    }
                } else {
                    val errorResponse = res.errorBody()

                    errorResponse?.let {
                        val errorEntity = ErrorHandler.getError(it.string(),res.code(),res.message())
                        Timber.d("errorEntity:$errorEntity")
                        // Auth expiry still emits the error first, then posts a logout event on
                        // the EventBus.
                        if (errorEntity == ErrorEntity.AuthExpiry){
                            emit(Resource.error(errorEntity))
                            makeUserLogoutFromApp()
                        }else{
                            emit(Resource.error(errorEntity))
                        }
                    }
                    // error response received
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                // the call got an exception, post an error event to the caller
                Timber.e("Exception:" + e.message)
                // Any throwable from creating or awaiting the call becomes a single error
                // Resource.
                emit(Resource.error(ErrorHandler.getError(e)))
            }
        } else {
            emit(Resource.success(cachedResponse))
        }
    }

}
