/*
 * Submits a piece of text content for the view model's current family group by launching
 * ContentSubmitBlock and wiring its success and error callbacks.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

class PostContentAction(private val fragment: FamilyFragment) : (String) -> Unit {
    override fun invoke(content: String) {
        val viewModel = fragment.viewModel
        // When familyGroupId equals 0L, the call returns at once, launching no request and showing
        // no message; for example, an id of 5L launches the block.
        if (viewModel.groupId != 0L) {
            val callbacks = ViewModelLauncher.launch(viewModel, ContentSubmitBlock(viewModel, content))
            CoroutineCallbacks.onSuccess(callbacks, ContentSubmitSuccess(viewModel))
            CoroutineCallbacks.onError(callbacks, ContentSubmitError(viewModel))
        }
    }
}
