/*
 * Shows the notification list in a vertical RecyclerView and passes accept or reject taps on an
 * invite to the view model by the item's inviteId. The view model's notifyList is observed for the
 * view's lifetime, and each non-null value replaces the whole adapter list.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.setNewList
import app.base.BaseFragment
import app.ui.item.NotifyAdapter
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentMessageBinding

class MessageFragment : BaseFragment<FragmentMessageBinding, NotifyViewModel>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getTitle(): String? = "消息"

    private val adapter = NotifyAdapter(
        acceptCallback = { item ->
            getViewModel().acceptInvite(item.inviteId)
        },
        rejectCallback = { item ->
            getViewModel().rejectInvite(item.inviteId)
        }
    )

    override fun initListeners() {}
    override fun initData() {}

    override fun setupRecyclerView() {
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = adapter
    }

    override fun bindViewModel() {
        getBinding().viewModel = getViewModel()
        getBinding().page = this
    }

    override fun observeList() {
        // A null value is skipped, so the rows already on screen stay as they were.
        getViewModel().notifyList.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setNewList(it.list.toMutableList())
            }
        }
    }
}
