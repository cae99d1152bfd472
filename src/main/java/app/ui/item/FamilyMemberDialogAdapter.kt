/*
 * Binds MemberItemVo rows to item_family_steam_dialog by setting the binding's items variable. A
 * holder without a binding is left unchanged, and this adapter sets up no click handling.
 */
package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemFamilySteamDialogBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FamilyMemberDialogAdapter :
    DataBindingAdapter<MemberItemVo, ItemFamilySteamDialogBinding>(R.layout.item_family_steam_dialog) {

    override fun convert(holder: BaseDataBindingHolder<ItemFamilySteamDialogBinding>, item: MemberItemVo) {
        val bd = holder.dataBinding
        bd?.items = item
    }

}
