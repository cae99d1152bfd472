/*
 * Handles a nickname edit by launching NicknameUpdateBlock on the fragment's view model. It then
 * attaches success, general error and Ahzy HTTP error callbacks to the handle that the launch
 * returns.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

class UpdateNicknameAction(private val fragment: FamilyFragment) : (String) -> Unit {
    override fun invoke(nickname: String) {
        val viewModel = fragment.viewModel
        // The current avatar URL goes along unchanged, and an empty string replaces a null value,
        // so the block always receives a non-null avatar.
        val callbacks = ViewModelLauncher.launch(
            viewModel,
            NicknameUpdateBlock(
                viewModel = viewModel,
                nickname = nickname,
                avatarUrl = viewModel.avatarUrl.value.orEmpty()
            )
        )
        CoroutineCallbacks.onSuccess(callbacks, NicknameUpdateSuccess(viewModel))
        CoroutineCallbacks.onError(callbacks) { NicknameUpdateErrorHandler(viewModel)(it) }
        CoroutineCallbacks.onErrorAhzyHttp(callbacks) { NicknameUpdateHttpErrorHandler(viewModel)(it) }
    }
}
