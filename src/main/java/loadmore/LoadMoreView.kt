// Footer of a list screen that loads the next page when tapped.
package loadmore

import android.content.Context
import android.view.Gravity
import android.widget.TextView

abstract class LoadMoreView(context: Context) : TextView(context)

/** The load-more listener of a list screen. */
class LoadMoreListener(@JvmField val listActivity: Any)

class BaseLoadMoreView(context: Context) : LoadMoreView(context) {
    var loadMoreListener: LoadMoreListener? = null

    init {
        text = "点击加载更多"
        gravity = Gravity.CENTER
        setPadding(0, 32, 0, 32)
    }
}
