/*
 * Provides one Retrofit DownLoadService for a fixed storage host. The singleton is created on
 * first access to instance, under a lock, so only one is ever built. Its constructor builds the
 * OkHttp client and the service together, so callers just use instance.downLoadService. The client
 * logs full bodies through the library's LoggingInterceptor and waits up to 15 seconds to connect
 * and to read. Responses are converted with a default Gson.
 */
package com.torsavel.module_picture_read.utils

import com.zaltabex.lib_net.LoggingInterceptor
import com.torsavel.module_picture_read.api.DownLoadService
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DownLoadRequestUtils {


    companion object {

        /**
         * Retrofit rejects a base URL that does not end in a slash, so keep the trailing slash.
         */
        private const val BASE_URL = "http://ss.bscstorage.com/"

        @JvmStatic
        val instance: DownLoadRequestUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownLoadRequestUtils()
        }
    }

    /**
     * Built once when the singleton is constructed; because it is a var, callers can replace the
     * service.
     */
    var downLoadService: DownLoadService = Retrofit.Builder()
        .client(createClientBuilder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(DownLoadService::class.java)


    private fun createClientBuilder(): OkHttpClient.Builder {
        val logging = HttpLoggingInterceptor(LoggingInterceptor())
        //设置日志拦截等级,BODY类型会输出所有请求和响应的信息，其他的输出很少
        logging.level = HttpLoggingInterceptor.Level.BODY
        // 15000 ms means 15 seconds each for read and connect; no write timeout is set, so
        // OkHttp's default applies.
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
