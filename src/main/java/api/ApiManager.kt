/*
 * The view models' handle on the backend: api(), apiService(), service(), getService() and service are one ApiService.
 */
package api

class ApiManager {
    @get:JvmName("serviceValue")
    val service: ApiService
        get() = ApiConfig.create(ApiService::class.java)

    fun api() = service

    fun apiService() = service

    fun service() = service

    fun getService() = service

    operator fun invoke() = this
}
