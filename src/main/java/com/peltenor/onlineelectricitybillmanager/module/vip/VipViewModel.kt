/*
 * The VIP offer: the goods billing offers, and a purchase, which billing answers (it stays unpaid).
 */
package com.peltenor.onlineelectricitybillmanager.module.vip

import androidx.lifecycle.MutableLiveData
import app.base.ToastUtil
import billing.Billing
import com.welsalia.common.data.bean.GoodInfoWrap

class VipViewModel : ToastUtil() {
    val goods = MutableLiveData<List<GoodInfoWrap>>(Billing.goods())
    val isVip = MutableLiveData(Billing.isPaid())

    /** Buys good; onResult gets whether billing reports it paid. */
    fun buy(good: GoodInfoWrap, onResult: (Boolean) -> Unit) {
        launchCatching { Billing.pay(good) }.onSuccess { paid ->
            isVip.value = paid
            if (!paid) showToast("支付未完成")
            onResult(paid)
        }.onError {
            showToast(it.message ?: "支付失败")
            onResult(false)
        }
    }
}
