/*
 * Shows the family group's messages in a RecyclerView. It renders every list that the view model's
 * messages emits, and asks the view model for the next page whenever scrolling reaches the bottom.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

import app.ui.item.AllMessageAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentAllMessageBinding
import app.adapter.setNewList

/**
 * 全部留言Fragment
 *
 * 展示家庭组的全部留言信息
 */
class AllMessageFragment : BaseFragment<FragmentAllMessageBinding, MessageViewModel>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * One adapter instance is kept, and each emitted list replaces its contents wholesale, so
     * appended pages arrive as one full list.
     */
    val adapter = AllMessageAdapter()

    override fun getTitle() = "全部留言"

    override fun bindViewModel() {
        getBinding().viewModel = getViewModel()
        getBinding().page = this
    }

    override fun setupRecyclerView() {
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = adapter
    }

    override fun setupScrollLoading() {
        getBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot scroll further down, that
                // is, at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    // 触底加载下一页
                    if (getViewModel().hasMore) {
                        getViewModel().loadNextPage()
                    }
                }
            }
        })
    }

    override fun setupListeners() {}

    override fun observeMessages() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        getViewModel().messages.observe(viewLifecycleOwner) { list ->
            adapter.setNewList(list.toMutableList())
        }
    }
}
