/*
 * Binds notification rows: each bind attaches kind-0 listeners to the accept and reject buttons,
 * which cast this adapter back and call onAccept or onReject with the row's item.
 */
package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.NotifyItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemMessageBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class NotifyAdapter(
    acceptCallback: AcceptCallback?,
    rejectCallback: RejectCallback?
) : DataBindingAdapter<NotifyItemVo, ItemMessageBinding>(R.layout.item_message) {

    val onAccept: ((NotifyItemVo) -> Unit)? = acceptCallback
    val onReject: ((NotifyItemVo) -> Unit)? = rejectCallback

    override fun convert(holder: BaseDataBindingHolder<ItemMessageBinding>, item: NotifyItemVo) {
        val bd = holder.dataBinding
        bd?.item = item
        // Listeners are replaced on every bind, so a recycled row never acts on a previous item.
        bd?.btnAccept?.setOnClickListener(NotifyClickListener(0, this, item))
        bd?.btnReject?.setOnClickListener(ContactCodeClickListener(0, this, item))
    }
}
