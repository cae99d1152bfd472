// View model of a paged list: loads a page, keeps the rows held so far and posts them with the page state.
package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.ArchViewModel

abstract class ListLoadViewModel(app: Application) : ArchViewModel(app) {

    /** The next page to request. */
    var page = 1
    var requestPage = 1
    var requestOffset = 0
    val dataList = mutableListOf<Any>()
    val listData = MutableLiveData<List<Any>>()
    val hasMore = MutableLiveData(false)

    /** Loads one page, given its number and the count of rows already held. */
    abstract suspend fun loadPage(page: Int, offset: Int): List<Any>

    fun load(type: LoadType) {
        if (type != LoadType.MORE) {
            requestPage = 1
            requestOffset = 0
            if (type == LoadType.FIRST) pageState.value = PageState(PageStateType.LOADING)
        }
        launchCatching { loadPage(requestPage, requestOffset) }.onSuccess { rows ->
            if (type != LoadType.MORE) dataList.clear()
            dataList.addAll(rows)
            page = requestPage + 1
            hasMore.value = rows.size >= PAGE_SIZE
            listData.value = dataList.toList()
            pageState.value = PageState(if (dataList.isEmpty()) PageStateType.EMPTY else PageStateType.CONTENT)
        }.onError {
            pageState.value = PageState(PageStateType.ERROR, it.message)
        }
    }

    override fun reload() = load(LoadType.FIRST)

    companion object {
        const val PAGE_SIZE = 20
    }
}
