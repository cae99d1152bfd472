/*
 * The message screens' handle on the backend: the ApiService.
 */
package app.data

import api.ApiConfig
import api.ApiService

class MessageRepository {
    val api: ApiService
        get() = ApiConfig.create(ApiService::class.java)
}
