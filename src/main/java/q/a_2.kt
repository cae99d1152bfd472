/*
 * The framework's user repository: a() is the account API, whose g() loads the signed-in user.
 */
package q

import api.ApiConfig
import com.welsalia.common.net.AhzyApi

class a_2 {
    fun a(): AhzyApi = ApiConfig.create(AhzyApi::class.java)
}
