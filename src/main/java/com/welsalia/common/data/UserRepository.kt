/*
 * The framework's user repository: api() is the account API, whose getUserInfo() loads the signed-in user.
 */
package com.welsalia.common.data

import api.ApiConfig
import com.welsalia.common.net.AhzyApi

class UserRepository {
    fun api(): AhzyApi = ApiConfig.create(AhzyApi::class.java)
}
