/*
 * Clears the loading flag and publishes the member detail; postValue allows calling it off the
 * main thread.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo

fun HomeViewModel.memberDetailUpdate(it: WdFamMemberDetailVo) {
    loading.postValue(false)
    memberDetailEvent.postValue(it)
}
