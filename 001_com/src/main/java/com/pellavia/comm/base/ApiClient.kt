/*
 * Builds Retrofit services that share one OkHttp client, which adds the session token, and one
 * converter factory ahead of Gson, which turns a BaseResponse with a non-success code into
 * ApiException. The Retrofit instance is cached and rebuilt only when the configured base URL
 * changes, so services made earlier keep the old URL.
 */
package com.pellavia.comm.base

import com.google.gson.Gson
import com.pellavia.comm.Constants
import com.pellavia.comm.entity.BaseResponse
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppConfig
import unnamed.UserSession
import java.lang.reflect.Type

/**
 * A server answer with a code other than success, carrying that code and message.
 */
class ApiException(val code: Int, message: String) : RuntimeException(message)

/**
 * Retrofit services on the base URL of config/config.json (AppConfig), sending the user's token.
 * A response whose code is not success throws [ApiException].
 */
object ApiClient {
    private var retrofit: Retrofit? = null

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = UserSession.instance.userInfo.token
            // Read per request, so login or logout applies without rebuilding; with no token the
            // header is left off.
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("token", token) }.build())
        }
        .build()

    private val checkCode = object : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            // Retrofit asks factories in the order added; this first one would claim every type,
            // so it lets the next one (Gson) decode and only checks the result.
            val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            return Converter<ResponseBody, Any> { body ->
                next.convert(body).also {
                    if (it is BaseResponse<*> && it.code != Constants.REQUEST_SUCCESS) {
                        throw ApiException(it.code, it.msg ?: "请求失败")
                    }
                }
            }
        }
    }

    @Synchronized
    fun <T> create(service: Class<T>): T {
        val baseUrl = AppConfig.instance.config.baseUrl
        if (retrofit?.baseUrl()?.toString() != baseUrl) {
            retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(checkCode)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        return retrofit!!.create(service)
    }
}
