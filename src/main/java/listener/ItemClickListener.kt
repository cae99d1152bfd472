// Receives a tap on a list row: the adapter, the row view and its position.
package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface ItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
