/*
 * Stores a family group init result in the app view model, saves its family group ID (0 when
 * absent), then runs the optional callback.
 */
package com.peltenor.onlineelectricitybillmanager.module.main

import com.peltenor.onlineelectricitybillmanager.app.AppViewModel
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamilyGroupInitVo

fun onFamilyGroupInit(
    appViewModel: AppViewModel,
    onComplete: (() -> Unit)?,
    vo: WdFamilyGroupInitVo?
) {
    appViewModel.familyGroupInitVo.postValue(vo)

    // 保存家庭ID
    val groupId = vo?.familyGroupId ?: 0L
    appViewModel.saveFamilyGroupId(groupId)

    // 回调
    onComplete?.invoke()
}
