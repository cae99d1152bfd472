/*
 * Toasts the error's message, or fixed text when it has none.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

fun MessageViewModel.onNextPageError(it: Throwable) {
    showToast(it.message ?: "加载更多失败")
}
