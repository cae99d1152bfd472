/*
 * The framework's account calls (Retrofit, suspend): phone code, phone sign-in, binding a phone, the user and its profile.
 * A successful sign-in or bind answers with the header "token", which ApiConfig keeps and sends from then on.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.User
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AhzyApi {
    /** Sends a code to the phone; answers the uuid that the sign-in call passes back with the code. */
    @FormUrlEncoded
    @POST("auth/sendCode")
    suspend fun sendCode(@Field("phone") phone: String): String

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun phoneLogin(@Field("phone") phone: String, @Field("code") code: String, @Field("uuid") uuid: String): User

    /** Binds a phone to the signed-in account, which has none yet. */
    @FormUrlEncoded
    @POST("auth/bindPhone")
    suspend fun bindPhone(@Field("phone") phone: String, @Field("code") code: String, @Field("uuid") uuid: String): User

    /** Replaces the signed-in account's phone. */
    @FormUrlEncoded
    @POST("auth/rebindPhone")
    suspend fun rebindPhone(@Field("phone") phone: String, @Field("code") code: String, @Field("uuid") uuid: String): User

    @GET("user/info")
    suspend fun getUserInfo(): User

    @FormUrlEncoded
    @POST("user/update")
    suspend fun updateUserInfo(@Field("nickName") nickName: String, @Field("avatarUrl") avatarUrl: String): User
}

/** The body of an error answer. */
data class AhzyCommonResponse(val code: Int = 0, val msg: String? = null)
