/*
 * The backend setting (baseUrl, from the system property api.baseUrl) and the shared Moshi, OkHttp and Retrofit
 * that every API client is made from; the sign-in token is kept here and sent as the "token" header.
 */
package api

import android.app.Application
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.common.net.AhzyCommonResponse
import com.welsalia.common.util.log.HttpLogStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.ConcurrentHashMap

object ApiConfig {
    @JvmStatic
    var baseUrl: String = System.getProperty("api.baseUrl") ?: "http://127.0.0.1:8080/"

    /** Set by apiModule, so the token survives a restart in the app's preferences (read again for a new app). */
    @JvmStatic
    var app: Application? = null
        set(value) {
            field = value
            memoryToken = null
        }

    private var memoryToken: String? = null

    @JvmStatic
    var token: String?
        get() = memoryToken ?: app?.getSharedPreferences("api", Context.MODE_PRIVATE)?.getString("token", null)
        set(value) {
            memoryToken = value
            app?.getSharedPreferences("api", Context.MODE_PRIVATE)?.edit()?.putString("token", value)?.apply()
        }

    @JvmStatic
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().apply { token?.let { header("token", it) } }.build()
            val response = chain.proceed(request)
            HttpLogStore.add("${request.method} ${request.url} ${response.code}")
            response.header("token")?.let { token = it }
            if (response.isSuccessful) return@addInterceptor response
            // The server's error message becomes the HTTP message, so HttpException.message carries it.
            val msg = runCatching {
                moshi.adapter(AhzyCommonResponse::class.java).fromJson(response.peekBody(65536).string())?.msg
            }.getOrNull()
            if (msg.isNullOrEmpty()) response else response.newBuilder().message(msg).build()
        }.build()
    }

    private var retrofit: Retrofit? = null
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    @Synchronized
    fun retrofit(): Retrofit {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        retrofit?.takeIf { it.baseUrl().toString() == url }?.let { return it }
        services.clear()
        return Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().also { retrofit = it }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> create(service: Class<T>): T {
        val r = retrofit()
        return services.getOrPut(service) { r.create(service) } as T
    }
}
