// Stand-in for BaseRecyclerViewAdapterHelper 3's BrvahAsyncDifferConfig (named diff.* here): the executor
// that computes diffs and the item callback; the builder shares one two-thread executor among all adapters.
package diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncDifferConfig(val backgroundThreadExecutor: Executor, val diffCallback: DiffUtil.ItemCallback<Any>) {
    class AsyncDifferConfigBuilder(val diffCallback: DiffUtil.ItemCallback<Any>) {
        var backgroundThreadExecutor: Executor? = null

        companion object {
            val executorLock = Any()
            @Volatile
            var sharedExecutor: Executor? = null
        }
    }
}
