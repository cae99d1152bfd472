/*
 * Loads one meter's detail for the history page using the id the fragment stored, then posts it to
 * detailLiveData for the fragment to observe; failures show a toast.
 */
package com.peltenor.onlineelectricitybillmanager.module.history

import androidx.lifecycle.MutableLiveData
import api.ApiManager
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.welsalia.base.arch2.ViewModelLauncher

/**
 * 历史记录 ViewModel
 */
class HistoryViewModel : ToastUtil() {

    private val repository by lazy { ApiManager() }

    val detailLiveData = MutableLiveData<WdMeterDeviceDetailVo>()

    override fun loadDetail() {
        val meterId = HistoryFragment.selectedMeterId
        // An id of 0 or less means no meter is selected, so no request is made and the live data
        // keeps its last value.
        if (meterId > HistoryFragment.NO_METER_ID) {
            val task = ViewModelLauncher.launch(this) {
                repository.api().getMeterDetail(meterId)
            }
            task.onSuccess {
                detailLiveData.postValue(it)
            }
            task.onError {
                showToast(it.message ?: "获取表计详情失败")
            }
        }
    }
}
