/*
 * Failure callback that only posts false to the view model's loading flag; the scope and throwable
 * are ignored, so no message is shown.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope

/**
 * 失败的回调处理, 设置加载中状态false
 */
class ResetLoadingOnError(private val viewModel: HomeViewModel)

    : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope, e: Throwable) {

        viewModel.loading.postValue(false)
    }
}
