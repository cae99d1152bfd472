/*
 * The Koin module of the network layer: the Application, Moshi, AhzyApi and ApiService. MyApplication loads it with startKoin.
 */
package api

import android.app.Application
import com.squareup.moshi.Moshi
import com.welsalia.common.net.AhzyApi
import org.koin.core.module.Module
import org.koin.dsl.module

fun apiModule(app: Application): Module {
    ApiConfig.app = app
    return module {
        single<Application> { app }
        single<Moshi> { ApiConfig.moshi }
        factory<AhzyApi> { ApiConfig.create(AhzyApi::class.java) }
        factory<ApiService> { ApiConfig.create(ApiService::class.java) }
    }
}
