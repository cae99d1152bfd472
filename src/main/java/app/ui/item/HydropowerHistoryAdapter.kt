/*
 * Does the same record binding for the hydropower history dialog row layout: each record is bound,
 * and its reading value, followed by the unit passed to the constructor, is written into the
 * reading value text view.
 */
package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.RecentRecordVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemHydropowerHistoryDialogBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class HydropowerHistoryAdapter(private val unit: String) :
    DataBindingAdapter<RecentRecordVo, ItemHydropowerHistoryDialogBinding>(R.layout.item_hydropower_history_dialog) {

    override fun convert(holder: BaseDataBindingHolder<ItemHydropowerHistoryDialogBinding>, item: RecentRecordVo) {

        val bd = holder.dataBinding
        bd?.item = item
        // 12.0 shows as 12, while 3.25 stays 3.25.
        val readingValue = item.readingValue.run {
            if (this % 1.0 == 0.0) this.toInt().toString() else this.toString()
        }
        bd?.tvReadingValue?.text = "$readingValue $unit"
    }

}
