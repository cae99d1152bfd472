// Debug tool listing ad events, with a filter popup choosing the ad types and results to show.
package com.welsalia.common.module.mine.debugtools.adlog

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.util.MultiActionClickListener2
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.ListLoadViewModel
import com.welsalia.common.databinding.PopupAdLogFilterBinding
import com.welsalia.common.module.base.AhzyListActivity
import com.welsalia.common.util.log.AdLogStore

class AdLogViewModel(app: Application) : ListLoadViewModel(app) {
    /** Chosen types and results; an empty list shows all. */
    var typeList: List<String> = emptyList()
    var resultList: List<String> = emptyList()

    /**
     * Page is ignored; offset counts matching records, so offset 20 skips the first 20 that pass
     * the filter. Each call reads a fresh snapshot of AdLogStore, newest first.
     */
    override suspend fun loadPage(page: Int, offset: Int): List<Any> = AdLogStore.all()
        .filter { (typeList.isEmpty() || it.type in typeList) && (resultList.isEmpty() || it.result in resultList) }
        .drop(offset).take(PAGE_SIZE)
}

class AdLogActivity : AhzyListActivity() {
    /**
     * Lazy, so the provider is asked only once the activity exists; the model is scoped to this
     * activity, and the filter callback reads it back through getViewModel.
     */
    private val vm by lazy { ViewModelProvider(this).get(AdLogViewModel::class.java) }

    override fun getViewModel(): ListLoadViewModel = vm

    override fun pageTitle() = "广告日志"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        headBar?.setAction("筛选", MultiActionClickListener2(this, 2))
    }
}

/** Applies the popup's choice to the log's view model and loads the list again. */
class AdLogFilterCallback(private val activity: AdLogActivity) : (List<String>, List<String>) -> Unit {
    override fun invoke(types: List<String>, results: List<String>) {
        // The cast holds because AdLogActivity returns its AdLogViewModel here.
        val vm = activity.getViewModel() as AdLogViewModel
        vm.typeList = types
        vm.resultList = results
        // Loads the list again with the new filter, so earlier pages of the old filter are not
        // kept.
        vm.load(LoadType.FIRST)
    }
}

class AdLogFilterPopup(
    val context: Context,
    val anchor: View,
    val lifecycleOwner: LifecycleOwner,
    private val callback: AdLogFilterCallback,
) {
    /**
     * Both must be set before confirm or a dim click runs, or they throw.
     */
    lateinit var binding: PopupAdLogFilterBinding
    lateinit var popup: PopupWindow
    val typeList = MutableLiveData<List<String>>(emptyList())
    val resultList = MutableLiveData<List<String>>(emptyList())

    fun confirm() {
        // A null value counts as an empty choice, which the view model reads as show all.
        callback(typeList.value.orEmpty(), resultList.value.orEmpty())
        popup.dismiss()
    }

    companion object {
        val TYPES = listOf("开屏", "插屏", "激励视频", "信息流")
        val RESULTS = listOf("成功", "失败")
    }
}

class AdLogFilterDimClickListener(private val popup: AdLogFilterPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        // A tap on the dim closes the popup without calling the callback, so the filter stays as
        // it was.
        popup.popup.dismiss()
    }
}

/** Runs once before the panel's first draw: slides the panel down from the head bar and fades the dim in. */
class AdLogPanelPreDrawAction(
    private val panel: View,
    private val popup: AdLogFilterPopup,
    private val dim: View,
    private val target: View,
) : Runnable {
    override fun run() {
        // Starting one panel height up lets the slide end at rest: a 400 px panel moves from -400
        // to 0 in 200 ms.
        target.translationY = -panel.height.toFloat()
        target.animate().translationY(0f).setDuration(200).start()
        dim.alpha = 0f
        dim.animate().alpha(1f).setDuration(200).start()
    }
}
