/*
 * Replaces the list with the first page; 20 returned items keep hasMore true, 7 clear it.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamBoardListVo

fun MessageViewModel.onFirstPageLoaded(
    result: WdFamBoardListVo
) {
    // 更新消息列表
    messages.postValue(result.messages)
    // 判断是否还有更多数据：实际返回数 >= 请求数
    hasMore = result.messages.size >= pageSize
}
