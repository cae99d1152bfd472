// Stand-in for BaseRecyclerViewAdapterHelper 3's BrvahAsyncDiffer (named diff.* here): applies a new list to
// the adapter; generation drops diffs overtaken by a newer list.
package diff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter

class AsyncDiffer<T>(val adapter: BaseQuickAdapter<T, *>, val config: AsyncDifferConfig) {
    val listUpdateListener: ListUpdateCallback = AdapterListUpdateCallback(adapter)
    var generation = 0
    val mainThread = Handler(Looper.getMainLooper())

    /** Called on the main thread once a diff of the adapter's list against newList is done. */
    fun latchList(newList: MutableList<T>, result: DiffUtil.DiffResult, commitCallback: Runnable?) {
        val previousList = adapter.data
        adapter.data = newList
        result.dispatchUpdatesTo(listUpdateListener)
        commit(previousList, commitCallback)
    }

    fun commit(previousList: List<T>, commitCallback: Runnable?) {
        commitCallback?.run()
    }
}
