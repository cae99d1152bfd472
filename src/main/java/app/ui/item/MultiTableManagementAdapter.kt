package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterCardVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemMultiTableManagementBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MultiTableManagementAdapter :
    DataBindingAdapter<WdMeterCardVo, ItemMultiTableManagementBinding>(R.layout.item_multi_table_management) {

    override fun convert(holder: BaseDataBindingHolder<ItemMultiTableManagementBinding>, item: WdMeterCardVo) {
        holder.dataBinding?.item = item
    }

}
