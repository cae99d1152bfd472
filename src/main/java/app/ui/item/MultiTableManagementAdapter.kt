package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterCardVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemMultiTableManagementBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import listener.ItemClickListener

class MultiTableManagementAdapter :
    DataBindingAdapter<WdMeterCardVo, ItemMultiTableManagementBinding>(R.layout.item_multi_table_management) {

    /** A tapped card: onCardClick gets its meter type (0 electricity, 1 water), onItemClick the card. */
    var onCardClick: ((Int) -> Unit)? = null
    var onItemClick: ((WdMeterCardVo) -> Unit)? = null

    init {
        itemClickListener = ItemClickListener { _, _, position ->
            val card = getItem(position)
            onCardClick?.invoke(card.meterType)
            onItemClick?.invoke(card)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMultiTableManagementBinding>, item: WdMeterCardVo) {
        holder.dataBinding?.item = item
    }

}
