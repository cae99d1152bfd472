/*
 * Holds the paged message list for the family group and drives its loading. loadFirstPage reads
 * the family group ID from the app view model, resets paging and launches the first request, and
 * its success handler replaces the list. loadNextPage requests currentPage + 1 unless a page is
 * still loading, and its success handler appends that page and only then advances currentPage.
 * The request and handler extensions read and write hasMore and familyGroupId.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

import androidx.lifecycle.MutableLiveData
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo
import com.welsalia.base.arch2.ViewModelLauncher
import app.data.MessageRepository

/**
 * 消息ViewModel
 *
 * 管理留言列表数据和分页加载
 */
class MessageViewModel : ToastUtil() {

    val repository by lazy { MessageRepository() }

    // 消息列表
    val messages: MutableLiveData<List<MessageItemVo>> = MutableLiveData(emptyList())

    // 分页相关
    var currentPage = 1
    val pageSize = 20
    var hasMore = true
    var loadingMore = false
    var familyGroupId: Long = 0

    /**
     * 加载第一页
     */
    override fun loadFirstPage() {
        val appViewModel = MyApplication.getAppViewModel()
        familyGroupId = appViewModel.getFamilyGroupId()

        // 如果没有家庭组ID，不加载
        if (familyGroupId <= 0) {
            return
        }

        currentPage = 1
        hasMore = true

        val task = ViewModelLauncher.launch(this) {
            fetchFirstPage()
        }
        task.onSuccess { result ->
            onFirstPageLoaded(result)
        }
        task.onError {
            onFirstPageError(it)
        }
    }

    /**
     * 加载下一页（触底加载）
     */
    fun loadNextPage() {
        // 如果没有更多数据或正在加载，不加载
        if (!hasMore || loadingMore) {
            return
        }

        // 如果没有家庭组ID，不加载
        if (familyGroupId == 0L) {
            return
        }

        // currentPage advances only on success, so after a failure the same page is requested
        // again.
        val nextPage = currentPage + 1

        loadingMore = true
        val task = ViewModelLauncher.launch(this) {
            fetchNextPage(nextPage)
        }
        task.onSuccess { result ->
            loadingMore = false
            onNextPageLoaded(result, nextPage)
        }
        task.onError {
            loadingMore = false
            onNextPageError(it)
        }
    }
}
