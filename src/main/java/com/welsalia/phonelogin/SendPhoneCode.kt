/*
 * Sends the code via ChannelHelper; a null phone throws NullPointerException.
 */
package com.welsalia.phonelogin

import com.welsalia.common.ChannelHelper

suspend fun PhoneLoginViewModel.sendPhoneCode(): String {
    val phone = phone.get()!!
    return ChannelHelper.sendCode(phone)
}
