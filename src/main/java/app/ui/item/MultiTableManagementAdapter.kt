package app.ui.item

import android.view.View
import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterCardVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemMultiTableManagementBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import listener.ItemClickListener

class MultiTableManagementAdapter :
    DataBindingAdapter<WdMeterCardVo, ItemMultiTableManagementBinding>(R.layout.item_multi_table_management) {

    /**
     * A tapped card hands itself to onItemClick. Its 算费用 control, shown when onCardClick is set, hands the card's count
     * type to onCardClick: 1 (电费计算) for an electricity meter (type 0), 0 (水费计算) for a water meter (type 1).
     */
    var onCardClick: ((Int) -> Unit)? = null
    var onItemClick: ((WdMeterCardVo) -> Unit)? = null

    init {
        itemClickListener = ItemClickListener { _, _, position ->
            onItemClick?.invoke(getItem(position))
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMultiTableManagementBinding>, item: WdMeterCardVo) {
        holder.dataBinding?.item = item
        holder.itemView.findViewById<View>(R.id.tvCountFee).apply {
            visibility = if (onCardClick == null) View.GONE else View.VISIBLE
            setOnClickListener { onCardClick?.invoke(if (item.meterType == 0) 1 else 0) }
        }
    }

}
