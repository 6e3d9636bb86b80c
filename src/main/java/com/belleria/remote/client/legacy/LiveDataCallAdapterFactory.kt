package com.belleria.remote.client.legacy

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets Retrofit services return LiveData<ApiResponse<T>>; every other return type is left to the
 * other adapters.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == ApiResponse::class.java) { "type must be an ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }

    /**
     * The call is enqueued when the LiveData first becomes active, and only once.
     */
    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) = postValue(ApiResponse.create(response))

                        override fun onFailure(call: Call<R>, throwable: Throwable) = postValue(ApiResponse.create(throwable))
                    })
                }
            }
        }
    }
}
