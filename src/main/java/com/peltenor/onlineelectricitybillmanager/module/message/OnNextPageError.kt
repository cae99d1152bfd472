/*
 * Toasts the error's message, or fixed text when it has none.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

fun MessageViewModel.OnNextPageError(it: Throwable) {
    showToast(it.message ?: "加载更多失败")
}
