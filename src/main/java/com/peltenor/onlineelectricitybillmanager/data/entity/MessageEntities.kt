/*
 * Message board and invitation notification values exchanged with the backend (JSON through Moshi).
 */
package com.peltenor.onlineelectricitybillmanager.data.entity

data class MessageItemVo(
    val messageId: Long = 0L,
    val familyGroupId: Long = 0L,
    val accountId: Long = 0L,
    val nickName: String = "",
    val avatarUrl: String = "",
    val content: String = "",
    val createTime: String = "",
)

/** One page of a group's board, newest first; page starts at 1. */
data class WdFamBoardListVo(
    val messages: List<MessageItemVo> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 20,
    val total: Int = 0,
)

/** An invitation sent to the signed-in account; status PENDING, ACCEPTED, REJECTED or CANCELLED. */
data class NotifyItemVo(
    val inviteId: Long = 0L,
    val familyGroupId: Long = 0L,
    val groupName: String = "",
    val inviterName: String = "",
    val content: String = "",
    val status: String = "",
    val createTime: String = "",
)

data class WdMsgNotifyListVo(val list: List<NotifyItemVo> = emptyList())
