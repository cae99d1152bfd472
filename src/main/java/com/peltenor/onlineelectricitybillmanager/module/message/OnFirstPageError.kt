/*
 * Toasts the error's message, falling back to fixed text when null.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

fun MessageViewModel.onFirstPageError(it: Throwable) {
    showToast(it.message ?: "获取留言列表失败")
}
