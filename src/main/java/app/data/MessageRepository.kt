/*
 * The message screens' handle on the backend: api and getApi() are one ApiService.
 */
package app.data

import api.ApiConfig
import api.ApiService

class MessageRepository {
    @get:JvmName("apiValue")
    val api: ApiService
        get() = ApiConfig.create(ApiService::class.java)

    fun getApi() = api
}
