/*
 * The app's channel and environment, read from the manifest's meta-data UMENG_CHANNEL and APP_ENV (default "prod");
 * in the test environment the splash screen's test config may override the channel. sendCode sends the sign-in code
 * to a phone and answers the code's uuid.
 */
package com.welsalia.common

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.squareup.moshi.Moshi
import com.welsalia.common.net.AhzyApi
import helper.SpHelper
import org.koin.java.KoinJavaComponent

object ChannelHelper {
    class Config(val app: Application) {
        var testConfig: TestConfig? = runCatching {
            app.getSharedPreferences(SpHelper.NAME, Context.MODE_PRIVATE).getString("testConfig", null)?.let {
                KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(TestConfig::class.java).fromJson(it)
            }
        }.getOrNull()
    }

    private var cached: Config? = null

    /** The config of the running Application (made again when the Application is a new one). */
    val config: Config
        get() {
            val app = KoinJavaComponent.get<Application>(Application::class.java)
            return cached?.takeIf { it.app === app } ?: Config(app).also { cached = it }
        }

    private fun metaData(context: Context, key: String): String? = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    fun currentEnv(context: Context): String = metaData(context, "APP_ENV") ?: "prod"

    fun getChannel(context: Context): String =
        config.testConfig?.channel?.takeIf { it.isNotEmpty() } ?: metaData(context, "UMENG_CHANNEL") ?: "official"

    suspend fun sendCode(phone: String): String = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).sendCode(phone)
}
