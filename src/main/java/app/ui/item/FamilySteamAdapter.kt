package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemFamilySteamBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FamilySteamAdapter : DataBindingAdapter<MemberItemVo, ItemFamilySteamBinding>(R.layout.item_family_steam){

    override fun convert(holder: BaseDataBindingHolder<ItemFamilySteamBinding>, item: MemberItemVo) {
        holder.dataBinding?.items = item
    }

}
