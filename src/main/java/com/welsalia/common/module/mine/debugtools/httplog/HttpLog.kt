// Debug tool listing the HTTP log, with a filter popup (keyword, on/off, keep or drop matches) under the head bar.
package com.welsalia.common.module.mine.debugtools.httplog

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.module.analysis.RouteObserver
import com.peltenor.onlineelectricitybillmanager.util.MultiActionClickListener
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.ListLoadViewModel
import com.welsalia.common.databinding.PopupHttpLogFilterBinding
import com.welsalia.common.module.base.AhzyListActivity
import com.welsalia.common.module.base2.CommonClickListener
import com.welsalia.common.util.log.HttpLogStore

/**
 * Paging source of the HTTP log list. HttpLogFilterCallback sets its three filter fields before
 * each reload, and every loadPage call reads them.
 */
class HttpLogViewModel(app: Application) : ListLoadViewModel(app) {
    var keyWord: String? = null
    var filterEnabled = false
    /** 1 keeps the lines holding the keyword, 2 drops them; 0 filters nothing. */
    var filterMode = 0

    /**
     * Each page re-reads and re-filters the whole store, then slices it, so a page reflects the
     * store at the moment it loads. Rows keep the store's newest-first order.
     */
    override suspend fun loadPage(page: Int, offset: Int): List<Any> {
        // The local copy lets isNullOrEmpty smart-cast the keyword to a non-null String for the
        // contains calls below.
        val word = keyWord
        val rows = HttpLogStore.all().filter {
            // With the filter off or no keyword, every row passes whatever the mode. Matching
            // ignores case, so "POST" also matches "post".
            if (!filterEnabled || word.isNullOrEmpty()) true
            else when (filterMode) {
                1 -> it.contains(word, true)
                2 -> !it.contains(word, true)
                else -> true
            }
        }
        // Offset counts filtered rows. With 70 matches and offset 40, the page starts at the 41st
        // match and holds at most PAGE_SIZE rows, fewer on the last page and none past the end.
        return rows.drop(offset).take(PAGE_SIZE)
    }
}

class HttpLogActivity : AhzyListActivity() {
    private val vm by lazy { ViewModelProvider(this).get(HttpLogViewModel::class.java) }

    override fun getViewModel(): ListLoadViewModel = vm

    override fun pageTitle() = "网络日志"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        headBar?.setAction("筛选", MultiActionClickListener(this, 3))
        // The title shows the size of listData, e.g. 网络日志(25); a null list shows 0.
        vm.listData.observe(this, RouteObserver(3) { headBar?.setTitle("${pageTitle()}(${(it as List<*>?)?.size ?: 0})") })
    }

    companion object {
        const val INIT_FLAG = 0
    }
}

/** Applies the popup's choice to the log's view model and loads the list again. */
class HttpLogFilterCallback(private val activity: HttpLogActivity) : (String?, Boolean, Int) -> Unit {
    /**
     * The fields are written before load(LoadType.FIRST), so the reload's loadPage calls already
     * see the new filter.
     */
    override fun invoke(keyWord: String?, enabled: Boolean, mode: Int) {
        val vm = activity.getViewModel() as HttpLogViewModel
        vm.keyWord = keyWord
        vm.filterEnabled = enabled
        vm.filterMode = mode
        vm.load(LoadType.FIRST)
    }
}

/**
 * The popup's LiveData hold the user's choice until confirm hands it to the callback as keyword,
 * on/off and mode.
 */
class HttpLogFilterPopup(
    val context: Context,
    val anchor: View,
    val lifecycleOwner: LifecycleOwner,
    private val callback: HttpLogFilterCallback,
) : CommonClickListener.Closable {
    var binding: PopupHttpLogFilterBinding? = null
    /**
     * popup must be assigned before confirm or dismiss runs, or reading it throws.
     */
    lateinit var popup: PopupWindow
    val keyWord = MutableLiveData<String?>()
    val filterEnabled = MutableLiveData(false)
    val modeOneChecked = MutableLiveData(false)
    val modeTwoChecked = MutableLiveData(false)

    fun confirm() {
        // Mode one wins when both boxes are checked. Neither checked gives 0, which lets every row
        // through even with the filter on.
        val mode = if (modeOneChecked.value == true) 1 else if (modeTwoChecked.value == true) 2 else 0
        // A null filterEnabled counts as off.
        callback(keyWord.value, filterEnabled.value == true, mode)
        dismiss()
    }

    override fun dismiss() {
        popup.dismiss()
    }
}

/** Runs once before the panel's first draw: slides the panel down from the head bar and fades the dim in. */
class FilterPanelPreDrawAction(
    private val panel: View,
    private val popup: HttpLogFilterPopup,
    private val dim: View,
    private val target: View,
) : Runnable {
    override fun run() {
        // This runs at pre-draw because panel.height is only known after layout. A 300px panel
        // starts the target at -300 and slides it to 0 over 200 ms while the dim fades from clear
        // to opaque.
        target.translationY = -panel.height.toFloat()
        target.animate().translationY(0f).setDuration(200).start()
        dim.alpha = 0f
        dim.animate().alpha(1f).setDuration(200).start()
    }
}
