/*
 * Failure callback that posts false to loading, toasts the msg of the ahzyCommonResponse got from
 * AhzyHttpException.parse on the exception cast to HttpException (or a fixed failure text when there is
 * none), then returns true.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import app.base.ToastUtil
import com.welsalia.common.module.base.AhzyHttpException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class ShowErrorMessageOnFailure(private val viewModel: HomeViewModel)
    : suspend (CoroutineScope, Throwable) -> Boolean {

    /**
     * 如果有错把错误信息给他展示出来
     */
    override suspend fun invoke(coroutineScope: CoroutineScope, e: Throwable): Boolean {
        viewModel.loading.postValue(false)
        ToastUtil.show(AhzyHttpException.parse(e as HttpException)?.ahzyCommonResponse?.msg ?: "邀请失败")

        // Returns true on every call, whatever the error was.
        return true
    }
}
