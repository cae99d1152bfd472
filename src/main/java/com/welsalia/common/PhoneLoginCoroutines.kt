/*
 * The phone sign-in, bind and rebind requests that PhoneLoginViewModel launches. Each calls AhzyApi (which keeps the
 * answer's token), then reports through post: (success, user, error message); bind and rebind also hand the user to userCallback.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyHttpException
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

private suspend fun request(post: (Boolean, User?, String?) -> Unit, userCallback: ((User) -> Unit)?, call: suspend () -> User) {
    val user = try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val msg = (e as? HttpException)?.let { AhzyHttpException.parse(it)?.ahzyCommonResponse?.msg } ?: e.message
        post(false, null, msg)
        return
    }
    userCallback?.invoke(user)
    post(true, user, null)
}

fun PhoneLoginCoroutine(
    phone: String, code: String, uuid: String,
    post: (Boolean, User?, String?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
    request(post, null) { api.phoneLogin(phone, code, uuid) }
}

fun PhoneBindCoroutine(
    phone: String, code: String, uuid: String, userCallback: ((User) -> Unit)?,
    post: (Boolean, User?, String?) -> Unit, api: AhzyApi
): suspend CoroutineScope.() -> Unit = {
    request(post, userCallback) { api.bindPhone(phone, code, uuid) }
}

fun PhoneRebindCoroutine(
    phone: String, code: String, uuid: String, userCallback: ((User) -> Unit)?,
    post: (Boolean, User?, String?) -> Unit, api: AhzyApi
): suspend CoroutineScope.() -> Unit = {
    request(post, userCallback) { api.rebindPhone(phone, code, uuid) }
}
