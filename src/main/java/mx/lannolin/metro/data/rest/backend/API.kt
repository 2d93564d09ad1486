/*
 * Builds one shared Retrofit instance for the configured backend base URL. It uses a single OkHttp
 * client that logs full bodies only in debug builds and sends every call through the timeout
 * interceptor.
 */
package mx.lannolin.metro.data.rest.backend

import mx.lannolin.metro.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object API {

    private lateinit var retrofit: Retrofit
    var logging = HttpLoggingInterceptor().setLevel(
        if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    )
    private val client = OkHttpClient.Builder()
        .addInterceptor(logging)
        .addInterceptor(TimeoutInterceptorImpl())
        .build()

    init {
        retrofit = Retrofit.Builder().baseUrl(BuildConfig.BACKEND_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Retrofit builds the service from the interface's annotations. Every service shares this
     * client and the Gson converter.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    fun getClient() = client
}
