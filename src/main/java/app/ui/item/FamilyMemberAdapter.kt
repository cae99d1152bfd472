/*
 * Binds each MemberItemVo row of item_family_steam by setting the binding's items variable. A row
 * click passes the item at that position to onItemClick. The callback is read at click time, so it
 * can be set later, and while it is null clicks are ignored.
 */
package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemFamilySteamBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import listener.ItemClickListener

class FamilyMemberAdapter : DataBindingAdapter<MemberItemVo, ItemFamilySteamBinding>(R.layout.item_family_steam){

    var onItemClick: ((MemberItemVo) -> Unit)? = null

    init {
        itemClickListener = ItemClickListener { _, _, position -> onItemClick?.invoke(getItem(position)) }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFamilySteamBinding>, item: MemberItemVo) {
        holder.dataBinding?.items = item
    }

}
