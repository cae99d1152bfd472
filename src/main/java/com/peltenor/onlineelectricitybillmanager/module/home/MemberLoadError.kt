/*
 * Clears loading and toasts the error message, with a fallback text when it is null.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

fun HomeViewModel.memberLoadError(it: Throwable) {
    loading.postValue(false)
    showToast(it.message ?: "获取成员详情失败")
}
