// Debug tool listing slow frames from JankLogStore, with a clear action.
package com.welsalia.common.module.mine.debugtools.janklog

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.app.Application
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltenor.onlineelectricitybillmanager.module.analysis.JankObserver
import com.peltenor.onlineelectricitybillmanager.util.MixedActionClickListener
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.widget.HeadBar
import com.welsalia.common.util.log.JankLogStore

/**
 * jankLogList holds a copy of JankLogStore taken when the view model is created. Slow frames added
 * later do not appear in it.
 */
class JankLogViewModel(app: Application) : ArchViewModel(app) {
    val jankLogList = MutableLiveData<List<String>>(JankLogStore.all())
}

class JankLogActivity : BaseVMActivity<ViewDataBinding, JankLogViewModel>() {
    private val vm by lazy { ViewModelProvider(this).get(JankLogViewModel::class.java) }

    override fun getViewModel() = vm

    /**
     * The screen is built in code: the head bar sits on top, then a RecyclerView with height 0 and
     * weight 1, so it fills the rest of the column.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = HeadBar(this).apply { setTitle("卡顿日志") }
        root.addView(bar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Each row shows the item's toString, which for the store's strings is the stored line as
        // is.
        val adapter = BaseListActivity.TextListAdapter { it.toString() }
        root.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@JankLogActivity)
            this.adapter = adapter
        }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        setContentView(root)
        bar.setAction("清空", MixedActionClickListener(this, 1))
        // The unchecked cast hands each observed list to submitList as List<Any>, replacing the
        // adapter's whole list.
        @Suppress("UNCHECKED_CAST")
        vm.jankLogList.observe(this, JankObserver(2) { adapter.submitList(it as List<Any>?) })
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
