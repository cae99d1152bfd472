/*
 * Runs after an invitation request succeeds: it shows a confirmation toast, runs the caller's
 * optional callback and then reloads the family groups.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberInviteVo
import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

internal class InviteSuccessHandler(
    private val viewModel: FamilyViewModel,
    private val onSuccess: (() -> Unit)?
) : suspend (CoroutineScope, WdFamMemberInviteVo) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, data: WdFamMemberInviteVo) {
        ToastUtil.show("邀请已发送")
        // The safe call skips this step when no callback was supplied.
        onSuccess?.invoke()
        viewModel.loadGroup(null)
    }
}
