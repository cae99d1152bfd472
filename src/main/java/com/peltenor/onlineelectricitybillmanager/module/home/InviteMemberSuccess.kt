/*
 * Handles a successful member invite. It clears the loading flag, shows a toast, then runs the
 * optional onSuccess callback, or skips it when null; the returned invite data is not read.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberInviteVo
import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

class InviteMemberSuccess(
    private val viewModel: HomeViewModel,
    private val onSuccess: (() -> Unit)?,
) : suspend (CoroutineScope, WdFamMemberInviteVo?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: WdFamMemberInviteVo?) {
        viewModel.loading.postValue(false)
        ToastUtil.show("")
        onSuccess?.invoke()
    }
}
