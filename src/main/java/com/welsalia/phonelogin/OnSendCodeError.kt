/*
 * Shows a toast when sending fails; the throwable itself is not read.
 */
package com.welsalia.phonelogin

import helper.FragmentToastUtils

internal fun PhoneLoginViewModel.onSendCodeError(it: Throwable) {
    FragmentToastUtils.show("获取验证码失败", app)
}
