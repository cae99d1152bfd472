// Binding of popup_ad_log_filter: one check box per ad type and result, written back to the popup's lists.
package com.welsalia.common.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.module.mine.debugtools.adlog.AdLogFilterPopup

class PopupAdLogFilterBinding(component: DataBindingComponent?, root: View) : CommonBinding(component, root) {
    val llTypes: LinearLayout = root.findViewById(R.id.llTypes)
    val llResults: LinearLayout = root.findViewById(R.id.llResults)
    val tvConfirm: View = root.findViewById(R.id.tvConfirm)

    fun setPage(page: AdLogFilterPopup) {
        fill(llTypes, AdLogFilterPopup.TYPES, page.typeList)
        fill(llResults, AdLogFilterPopup.RESULTS, page.resultList)
        tvConfirm.setOnClickListener { page.confirm() }
    }

    private fun fill(box: LinearLayout, options: List<String>, chosen: MutableLiveData<List<String>>) {
        box.removeAllViews()
        options.forEach { option ->
            box.addView(CheckBox(box.context).apply {
                text = option
                isChecked = chosen.value.orEmpty().contains(option)
                setOnCheckedChangeListener { _, checked ->
                    chosen.value = chosen.value.orEmpty().filter { it != option } + if (checked) listOf(option) else emptyList()
                }
            })
        }
    }
}
