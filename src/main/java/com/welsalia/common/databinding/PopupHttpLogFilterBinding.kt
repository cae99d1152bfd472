// Binding of popup_http_log_filter: the keyword, the on/off switch and the two modes write back to the popup.
package com.welsalia.common.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingComponent
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogFilterPopup

class PopupHttpLogFilterBinding(component: DataBindingComponent?, root: View) : CommonBinding(component, root) {
    val edtKeyword: EditText = root.findViewById(R.id.edtKeyword)
    val cbEnabled: CheckBox = root.findViewById(R.id.cbEnabled)
    val rbModeOne: RadioButton = root.findViewById(R.id.rbModeOne)
    val rbModeTwo: RadioButton = root.findViewById(R.id.rbModeTwo)
    val tvConfirm: View = root.findViewById(R.id.tvConfirm)

    fun setPage(page: HttpLogFilterPopup) {
        edtKeyword.setText(page.keyWord.value)
        edtKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                page.keyWord.value = s?.toString()
            }
        })
        cbEnabled.isChecked = page.filterEnabled.value == true
        cbEnabled.setOnCheckedChangeListener { _, checked -> page.filterEnabled.value = checked }
        rbModeOne.isChecked = page.modeOneChecked.value == true
        rbModeTwo.isChecked = page.modeTwoChecked.value == true
        rbModeOne.setOnCheckedChangeListener { _, checked -> page.modeOneChecked.value = checked }
        rbModeTwo.setOnCheckedChangeListener { _, checked -> page.modeTwoChecked.value = checked }
        tvConfirm.setOnClickListener { page.confirm() }
    }
}
