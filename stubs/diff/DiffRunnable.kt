// Stand-in for BaseRecyclerViewAdapterHelper 3's background diff task (named diff.* here): diffs oldList
// against newList with the config's item callback, then hands the result to the main thread if still current.
package diff

import androidx.recyclerview.widget.DiffUtil

class DiffRunnable<T>(
    private val asyncDiffer: AsyncDiffer<T>,
    private val oldList: List<T>,
    private val newList: MutableList<T>,
    private val runGeneration: Int,
    private val onDone: Runnable?
) : Runnable {
    override fun run() {
        val callback = asyncDiffer.config.diffCallback
        fun same(a: T, b: T, contents: Boolean) = if (a != null && b != null) {
            if (contents) callback.areContentsTheSame(a, b) else callback.areItemsTheSame(a, b)
        } else a == null && b == null
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) = same(oldList[oldPos], newList[newPos], false)
            override fun areContentsTheSame(oldPos: Int, newPos: Int) = same(oldList[oldPos], newList[newPos], true)
        })
        asyncDiffer.mainThread.post {
            if (asyncDiffer.generation == runGeneration) asyncDiffer.latchList(newList, result, onDone)
        }
    }
}
