/*
 * Lists recent reading records, binding each record and writing its reading value, followed by the
 * unit given at construction, into the reading text view.
 */
package app.ui.item

import app.adapter.DataBindingAdapter
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.RecentRecordVo
import com.peltenor.onlineelectricitybillmanager.databinding.ItemHistoryBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class HistoryAdapter(private val unit: String) :
    DataBindingAdapter<RecentRecordVo, ItemHistoryBinding>(R.layout.item_history) {

    override fun convert(holder: BaseDataBindingHolder<ItemHistoryBinding>, item: RecentRecordVo) {
        val bd = holder.dataBinding
        bd?.item = item
        // Whole numbers drop the decimal part, so 12.0 shows as 12 while 12.5 stays 12.5.
        val readingValue = item.readingValue.run {
            if (this % 1.0 == 0.0) this.toInt().toString() else this.toString()
        }
        bd?.tvReading?.text = "$readingValue $unit"
    }

}
