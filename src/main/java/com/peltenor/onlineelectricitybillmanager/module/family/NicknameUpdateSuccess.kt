/*
 * A saved nickname: confirms it and hands the updated user to the app, whose user observers refresh the texts.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.welsalia.common.data.bean.User
import kotlinx.coroutines.CoroutineScope

internal class NicknameUpdateSuccess(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, User) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, user: User) {
        viewModel.showToast("昵称修改成功")
        MyApplication.getAppViewModel().userInfo.value = user
    }
}
