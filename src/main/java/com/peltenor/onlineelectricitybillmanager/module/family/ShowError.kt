/*
 * Toasts a throwable's message, with empty text when it is null.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil

inline fun FamilyViewModel.showError(e: Throwable) = ToastUtil.show(e.message.orEmpty())
