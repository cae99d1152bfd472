/*
 * Binds each message item to the family-message row layout by setting only the binding's item
 * variable; DataBindingAdapter supplies the lifecycle owner, and a holder without a binding is
 * left unbound.
 */
package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemFamilyMessageBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FamilyMessageAdapter : DataBindingAdapter<MessageItemVo, ItemFamilyMessageBinding>(R.layout.item_family_message) {

    override fun convert(holder: BaseDataBindingHolder<ItemFamilyMessageBinding>, item: MessageItemVo) {
        holder.dataBinding?.item = item
    }
}
