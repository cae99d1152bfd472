/*
 * Saves the signed-in user's nickname, keeping the avatar it is given.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import api.ApiConfig
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CoroutineScope

/**
 * Each call builds an AhzyApi service through ApiConfig.create and sends the nickname with the
 * avatar URL given at construction.
 */
internal class NicknameUpdateBlock(
    private val viewModel: FamilyViewModel,
    private val nickname: String,
    private val avatarUrl: String
) : suspend (CoroutineScope) -> User {
    /**
     * The User from updateUserInfo is returned as is, and any exception from the call reaches the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): User =
        ApiConfig.create(AhzyApi::class.java).updateUserInfo(nickname, avatarUrl)
}
