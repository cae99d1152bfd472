/*
 * The framework's account and config beans: the signed-in user, the sign-in channels, an offered good, a demo config.
 */
package com.welsalia.common.data.bean

/** token is sent back in the request header "token" once signed in. */
data class User(
    val id: Long = 0L,
    val phone: String? = null,
    val username: String? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val token: String? = null,
)

enum class LoginChannel { WECHAT, QQ }

data class GoodInfoWrap(
    val goodId: Long = 0L,
    val name: String = "",
    val price: Double = 0.0,
    val originalPrice: Double = 0.0,
)

data class SearchDemoConfigResp(val newsUrl: String = "")
