/*
 * Provides one Retrofit PictureReadService for the picture-read API. The singleton is built lazily
 * and under a lock, and its constructor builds the client and the service in one step. The client
 * logs full bodies and uses 15-second read and connect timeouts. Unlike the download client, it
 * converts JSON with the shared Gson from GsonFactory, so that shared instance's settings apply to
 * every response.
 */
package com.torsavel.module_picture_read.utils

import com.zaltabex.lib_net.LoggingInterceptor
import com.hjq.gson.factory.GsonFactory
import com.torsavel.module_picture_read.api.PictureReadService
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PictureReadRequestUtils {


    companion object {

        /**
         * Relative endpoint paths are resolved against this base, including the api/v1 segment.
         * The trailing slash is required by Retrofit and keeps that segment from being dropped.
         */
        private const val BASE_URL = "http://static.example/api/v1/"

        @JvmStatic
        val instance: PictureReadRequestUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PictureReadRequestUtils()
        }
    }

    /**
     * Created once per singleton; as a var it can be swapped, for example for a different service
     * object.
     */
    var pictureReadService: PictureReadService = Retrofit.Builder()
        .client(createClientBuilder().build())
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
        .baseUrl(BASE_URL)
        .build()
        .create(PictureReadService::class.java)


    private fun createClientBuilder(): OkHttpClient.Builder {
        val logging = HttpLoggingInterceptor(LoggingInterceptor())
        //设置日志拦截等级,BODY类型会输出所有请求和响应的信息，其他的输出很少
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Read and connect timeouts are 15 s each; the write timeout stays at OkHttp's default.
        return OkHttpClient
            .Builder()
            .readTimeout(
                15000L,
                TimeUnit.MILLISECONDS
            )
            .connectTimeout(
                15000L,
                TimeUnit.MILLISECONDS
            )
            .addInterceptor(logging)
    }

}
