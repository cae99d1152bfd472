package app.ui.item

import android.app.Activity
import android.view.View
import com.peltenor.onlineelectricitybillmanager.data.entity.NotifyItemVo
import com.welsalia.common.data.bean.SearchDemoConfigResp
import com.welsalia.common.module.web.WebLauncher

class NotifyClickListener<T, R>(
    private val i: Int,
    private val t: T,
    private val r: R?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                val adapter: NotifyAdapter? = t as NotifyAdapter
                val item: NotifyItemVo? = r as NotifyItemVo
                adapter?.onAccept?.invoke(item!!)
            }

            else -> {

                val fragment: Activity = t as Activity
                val item: SearchDemoConfigResp = r as SearchDemoConfigResp
                WebLauncher.launch(
                    fragment,
                    item.newsUrl,
                    ""
                )
            }
        }
    }
}
