/*
 * An HTTP error answer read as the backend's error body (code, msg).
 */
package com.welsalia.common.module.base

import api.ApiConfig
import com.welsalia.common.net.AhzyCommonResponse
import retrofit2.HttpException

class AhzyHttpException(val ahzyCommonResponse: AhzyCommonResponse?, cause: HttpException) :
    RuntimeException(ahzyCommonResponse?.msg ?: cause.message, cause) {
    companion object {
        /** Null when the body is not an error body. The body is peeked, so it can be read again. */
        @JvmStatic
        fun parse(e: HttpException): AhzyHttpException? = runCatching {
            val text = e.response()?.errorBody()?.source()?.peek()?.readUtf8() ?: return null
            ApiConfig.moshi.adapter(AhzyCommonResponse::class.java).fromJson(text)?.let { AhzyHttpException(it, e) }
        }.getOrNull()
    }
}
