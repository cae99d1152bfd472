/*
 * Records nextPage as current and appends its items to the existing list; with 20 shown and 5
 * returned, 25 show and hasMore turns false.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamBoardListVo

fun MessageViewModel.onNextPageLoaded(
    result: WdFamBoardListVo,
    nextPage: Int
) {
    // 追加到消息列表
    currentPage = nextPage
    val existingList = messages.value ?: emptyList()
    messages.postValue(existingList + result.messages)
    // 判断是否还有更多数据：实际返回数 >= 请求数
    hasMore = result.messages.size >= pageSize
}
