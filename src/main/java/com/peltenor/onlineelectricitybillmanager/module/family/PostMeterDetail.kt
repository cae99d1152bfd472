/*
 * Extension that passes a WdMeterDeviceDetailVo to the view model's meterDetail through postValue.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo

inline fun FamilyViewModel.postMeterDetail(vo: WdMeterDeviceDetailVo) = meterDetail.postValue(vo)
