/*
 * The AI tab: a typed question or one of the two preset ones (tv1, tv2) is shown in the list with the service's answer.
 */
package com.peltenor.onlineelectricitybillmanager.module.ai

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentAiChatBinding
import ktx.toast

class AiChatFragment : BaseFragment<FragmentAiChatBinding, AiChatViewModel>() {

    /**
     * One adapter per fragment, handed its whole list by observeList each time the messages
     * change.
     */
    private val adapter = AiChatAdapter()

    override fun getTitle() = "AI助手"

    override fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun setupListeners() {
        binding.tvSend.setOnClickListener(AiChatClickListener(this, 0))
        binding.tv1.setOnClickListener(FeeEstimateClickListener(this, 0))
        binding.tv2.setOnClickListener(UninstallClickListener(this, 0))
    }

    /**
     * Replaces the adapter's list and redraws every row, then scrolls to the newest line; an empty
     * list skips the scroll, since position -1 does not exist.
     */
    override fun observeList() {
        viewModel.messages.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
            if (it.isNotEmpty()) binding.recyclerView.scrollToPosition(it.size - 1)
        }
    }

    /**
     * Blank or space-only input only toasts and keeps the field; otherwise the field is cleared
     * before the trimmed question is sent.
     */
    fun sendMessage(text: String) {
        val question = text.trim()
        if (question.isEmpty()) {
            toast("请输入问题")
            return
        }
        binding.edtMessage.setText("")
        viewModel.send(question)
    }
}

/** One line of the conversation. */
data class AiChatMessage(val text: String, val fromUser: Boolean)

class AiChatViewModel : ToastUtil() {
    val messages = MutableLiveData<List<AiChatMessage>>(emptyList())

    /**
     * Each change builds a new list so the LiveData emits it; the question shows at once and its
     * answer is appended to whatever list is current when it arrives.
     */
    fun send(question: String) {
        messages.value = messages.value.orEmpty() + AiChatMessage(question, true)
        // A new Retrofit service is built per question; on failure only a toast is shown and the
        // question stays unanswered.
        launchCatching { AiChatApi.create().chat(question) }.onSuccess {
            messages.value = messages.value.orEmpty() + AiChatMessage(it.answer, false)
        }.onError { showToast(it.message ?: "AI回复失败") }
    }
}

class AiChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<AiChatMessage> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 8 dp in pixels: at density 2.0 the padding is 16 px.
        val pad = (8 * parent.resources.displayMetrics.density).toInt()
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad, pad, pad)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            text = item.text
            // Questions align to the end, answers to the start.
            gravity = if (item.fromUser) Gravity.END else Gravity.START
        }
    }
}
