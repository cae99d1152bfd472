/*
 * The AI chat service: one question in, one answer out. Its address is a setting (the system property ai.baseUrl,
 * else the backend's address).
 */
package com.peltenor.onlineelectricitybillmanager.module.ai

import api.ApiConfig
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

data class AiChatReply(val answer: String = "")

interface AiChatApi {
    @FormUrlEncoded
    @POST("ai/chat")
    suspend fun chat(@Field("question") question: String): AiChatReply

    companion object {
        @JvmStatic
        var baseUrl: String? = System.getProperty("ai.baseUrl")

        fun create(): AiChatApi {
            val url = (baseUrl ?: ApiConfig.baseUrl).let { if (it.endsWith("/")) it else "$it/" }
            return Retrofit.Builder().baseUrl(url).addConverterFactory(MoshiConverterFactory.create(ApiConfig.moshi))
                .build().create(AiChatApi::class.java)
        }
    }
}
