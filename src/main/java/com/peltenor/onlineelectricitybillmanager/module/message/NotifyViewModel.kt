/*
 * Loads the notification list into notifyList when init runs, and sends accept or reject requests
 * for an invite by its id. After an accept or reject succeeds, a toast is shown and loadMessages
 * runs again, so the fragment observing notifyList gets a fresh list. Each failure block shows the
 * error's message, or a fixed fallback text when that message is null.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

import androidx.lifecycle.MutableLiveData
import app.base.ToastUtil
import app.data.MessageRepository
import com.peltenor.onlineelectricitybillmanager.data.entity.WdInviteAcceptDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdInviteRejectDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMsgNotifyListVo
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

class NotifyViewModel : ToastUtil() {

    /**
     * The repository is created lazily, so it is only built when the first request runs.
     */
    private val repository by lazy { MessageRepository() }

    val notifyList = MutableLiveData<WdMsgNotifyListVo>()

    override fun init() {
        loadMessages()
    }

    fun loadMessages() {
        val coroutine = ViewModelLauncher.launch(this) {
            repository.api.getMsgNotifyList()
        }
        CoroutineCallbacks.onSuccess(coroutine) {
            // postValue can be called from any thread, unlike setValue, which must run on the main
            // thread.
            notifyList.postValue(it)
        }
        CoroutineCallbacks.onError(coroutine) {
            showToast(it.message ?: "获取消息列表失败")
        }
    }

    fun acceptInvite(inviteId: Long) {
        val coroutine = ViewModelLauncher.launch(this) {
            repository.api.acceptInvite(WdInviteAcceptDto(inviteId))
        }
        // Reload the list so the handled invite is refreshed
        CoroutineCallbacks.onSuccess(coroutine) {
            showToast("已接受邀请")
            loadMessages()
        }
        CoroutineCallbacks.onError(coroutine) {
            showToast(it.message ?: "接受邀请失败")
        }
    }

    fun rejectInvite(inviteId: Long) {
        val coroutine = ViewModelLauncher.launch(this) {
            repository.api.rejectInvite(WdInviteRejectDto(inviteId))
        }
        // Reload the list so the handled invite is refreshed
        CoroutineCallbacks.onSuccess(coroutine) {
            showToast("已拒绝邀请")
            loadMessages()
        }
        CoroutineCallbacks.onError(coroutine) {
            showToast(it.message ?: "拒绝邀请失败")
        }
    }
}
