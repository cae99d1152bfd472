// List screen: head bar, rows of its view model's list, and a load-more footer for the next page.
package com.welsalia.base.arch.list

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peltenor.onlineelectricitybillmanager.module.analysis.ListObserver
import com.peltenor.onlineelectricitybillmanager.util.MultiActionClickListener
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.widget.HeadBar
import loadmore.BaseLoadMoreView
import loadmore.LoadMoreListener

/**
 * The whole layout is built in code inside initView, so getLayoutId stays 0 and binding must not
 * be read on this screen.
 */
abstract class BaseListActivity<B : ViewDataBinding, VM : ListLoadViewModel> : BaseVMActivity<B, VM>() {

    /**
     * Created on first use; the bound reference ::itemText means a subclass override of itemText
     * decides each row's text.
     */
    private val adapter by lazy { TextListAdapter(::itemText) }
    lateinit var recyclerView: RecyclerView

    abstract fun pageTitle(): String

    open fun itemText(item: Any): CharSequence = item.toString()

    /**
     * Gives callers the adapter as a ListAdapter, whose submitList diffs a new list against the
     * shown one.
     */
    fun getListAdapter(): ListAdapter<Any, *> = adapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(HeadBar(this).apply { setTitle(pageTitle()) }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@BaseListActivity)
            adapter = this@BaseListActivity.adapter
        }
        // Height 0 with weight 1 makes the list take all the height left between the head bar and
        // the footer.
        root.addView(recyclerView, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        val footer = BaseLoadMoreView(this)
        footer.loadMoreListener = LoadMoreListener(this)
        footer.setOnClickListener(MultiActionClickListener(footer, 1))
        root.addView(footer, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        setContentView(root)
        // The footer shows only when hasMore is exactly true; false or null hides it.
        getViewModel().hasMore.observe(this) { footer.visibility = if (it == true) View.VISIBLE else View.GONE }
        getViewModel().listData.observe(this, ListObserver(this, 3))
        // FIRST resets the request to page 1 with offset 0 and posts LOADING before the request
        // starts.
        getViewModel().load(LoadType.FIRST)
    }

    /**
     * Rows are the same item only when they are the same object, and equal contents are judged by
     * equals; so a new object equal to an old one counts as a different item and is replaced
     * rather than rebound.
     */
    class TextListAdapter(private val text: (Any) -> CharSequence) : ListAdapter<Any, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }) {
        // Every row is a padded TextView built here, which is why onBindViewHolder can cast
        // itemView to TextView.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context).apply {
                setPadding(32, 20, 32, 20)
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = text(getItem(position))
        }
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
