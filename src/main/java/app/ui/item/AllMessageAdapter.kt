/*
 * Binds each message item to the all-message row layout by setting only the binding's item
 * variable; DataBindingAdapter supplies the lifecycle owner, and a holder without a binding is
 * skipped.
 */
package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemAllMessageBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AllMessageAdapter : DataBindingAdapter<MessageItemVo, ItemAllMessageBinding>(R.layout.item_all_message){

    override fun convert(holder: BaseDataBindingHolder<ItemAllMessageBinding>, item: MessageItemVo) {
        holder.dataBinding?.item = item
    }
}
