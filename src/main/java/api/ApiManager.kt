/*
 * The view models' handle on the backend: api() gives the ApiService.
 */
package api

class ApiManager {
    fun api(): ApiService = ApiConfig.create(ApiService::class.java)
}
