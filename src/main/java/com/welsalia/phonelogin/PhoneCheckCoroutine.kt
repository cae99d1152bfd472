package com.welsalia.phonelogin

import com.welsalia.common.ChannelHelper

suspend fun PhoneLoginViewModel.phoneCheck(): Any? {
    val phone = phone.get()!!
    return ChannelHelper.checkPhone(phone)
}
