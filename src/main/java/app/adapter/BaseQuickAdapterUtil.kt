/*
 * setNewList replaces a DataBindingAdapter's list. On first use it builds the adapter's
 * AsyncDiffer from an equality-based ItemDiffCallback and a two-thread pool that every builder
 * shares. When the adapter holds no data, the new list is swapped in with a full refresh, and the
 * helper's layout animation plays if it has not played yet. Otherwise the differ's generation is
 * bumped, and the old and new lists are diffed on the background executor, or the change is
 * applied directly as an insert or removal.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import diff.AsyncDiffer
import diff.AsyncDifferConfig
import diff.AsyncDifferConfig.AsyncDifferConfigBuilder
import diff.DiffRunnable
import java.util.concurrent.Executors

fun <T, VDB : ViewDataBinding> DataBindingAdapter<T, VDB>.setNewList(list: List<T>?) {
    if (mDiffHelper == null) {
        val diffCallback = ItemDiffCallback()
        // all builders share one background executor, created on first use
        val builder = AsyncDifferConfigBuilder(diffCallback)
        // The pool is created inside executorLock, so concurrent first calls create only one pool,
        // and all later builders reuse it.
        if (builder.backgroundThreadExecutor == null) {
            synchronized(AsyncDifferConfigBuilder.executorLock) {
                if (AsyncDifferConfigBuilder.sharedExecutor == null) {
                    AsyncDifferConfigBuilder.sharedExecutor = Executors.newFixedThreadPool(2)
                }
            }
            builder.backgroundThreadExecutor = AsyncDifferConfigBuilder.sharedExecutor
        }
        // The !! holds because the branch above fills backgroundThreadExecutor whenever it was
        // null.
        mDiffHelper = AsyncDiffer(this, AsyncDifferConfig(builder.backgroundThreadExecutor!!, builder.diffCallback))
    }
    // A null or empty list becomes a new ArrayList. Any other list is cast, not copied, so the
    // caller's list object becomes the adapter's storage, and it must really be mutable at
    // runtime.
    val newList = if (list.isNullOrEmpty()) arrayListOf<T>() else list as MutableList<T>
    if (data.isEmpty()) {
        // Passing the adapter's own list object again does nothing.
        if (newList !== data) {
            data = newList ?: arrayListOf<T>()
            notifyDataSetChanged()
            // The animation runs only once per helper, and only for a Linear or StaggeredGrid
            // layout manager; GridLayoutManager takes the linear branch as a subclass. It is
            // posted 50 ms after notifyDataSetChanged.
            layoutAnimationHelper?.let { rvHelper ->
                if (rvHelper.played.not()) {
                    rvHelper.adapter.recyclerView?.let { rv ->
                        rv.layoutManager?.let { lm ->
                            when (lm) {
                                is LinearLayoutManager -> {
                                    rv.postDelayed({
                                        rvHelper.setLayoutAnimationWithLinear(lm)
                                    }, 50)
                                }

                                is StaggeredGridLayoutManager -> {
                                    rv.postDelayed({
                                        rvHelper.setLayoutAnimationWithGrid(lm)
                                    }, 50)
                                }
                            }
                        }
                    }
                }
            }
        }
    } else {
        //去刷新
        mDiffHelper?.apply {
            // The generation is incremented before the identity check, so even a call that returns
            // early advances it. The new value goes to DiffRunnable along with both lists.
            val runGeneration = ++generation
            val adapterMutableList = adapter.data
            if (newList === adapterMutableList) {
                // nothing to do
                return
            }
            if (newList == null) {
                val countRemoved = adapterMutableList.size
                // 设置数据
                adapter.data = arrayListOf()
                // 应用
                listUpdateListener.onRemoved(0, countRemoved)
            } else {
                // With old rows present, the diff runs on the shared executor and this call
                // returns at once, without the commit below.
                if (adapterMutableList.isNotEmpty()) {
                    config.backgroundThreadExecutor.execute(
                        DiffRunnable(
                            asyncDiffer = this,
                            oldList = adapterMutableList,
                            newList = newList,
                            runGeneration = runGeneration,
                            onDone = null
                        )
                    )
                    return
                } else {
                    adapter.data = newList
                    listUpdateListener.onInserted(0, newList.size)
                }
            }

            // The commit receives the list that the adapter held before this call.
            commit(adapterMutableList, null)
        }
    }
}
