/*
 * Forwards a row click as (position, item) to a MemberItemClickAction. The item is read from the
 * adapter given at construction, not the clicked one, and the cast throws for non-MemberItemVo
 * items.
 */
package app.adapter

import android.view.View
import com.peltenor.onlineelectricitybillmanager.util.MemberItemClickAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo
import listener.ItemClickListener

class MemberItemClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val onItemClickListener: MemberItemClickAction
) : ItemClickListener {

    override fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClickListener.invoke(position, adapter.getItem(position) as MemberItemVo)
    }

}
