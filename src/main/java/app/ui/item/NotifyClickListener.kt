/*
 * Click handler whose action is chosen by kind: 0 casts target to a NotifyAdapter and item to a
 * NotifyItemVo, then calls the adapter's accept callback; any other kind casts target to an
 * Activity and item to a SearchDemoConfigResp, then opens the config's news URL through
 * WebLauncher.
 */
package app.ui.item

import android.app.Activity
import android.view.View
import com.peltenor.onlineelectricitybillmanager.data.entity.NotifyItemVo
import com.welsalia.common.data.bean.SearchDemoConfigResp
import com.welsalia.common.module.web.WebLauncher

class NotifyClickListener<T, R>(
    private val kind: Int,
    private val target: T,
    private val item: R?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter: NotifyAdapter? = target as NotifyAdapter
                val notify: NotifyItemVo? = item as NotifyItemVo
                // A null onAccept makes the click do nothing.
                adapter?.onAccept?.invoke(notify!!)
            }

            else -> {

                val activity: Activity = target as Activity
                val config: SearchDemoConfigResp = item as SearchDemoConfigResp
                WebLauncher.launch(
                    activity,
                    config.newsUrl,
                    ""
                )
            }
        }
    }
}
