// Binding of dialog_contact_us: the contact code and its copy button.
package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.peltenor.onlineelectricitybillmanager.R

class DialogContactUsBinding(component: DataBindingComponent?, root: View) : CommonBinding(component, root) {
    val tvCode: TextView = root.findViewById(R.id.tvCode)
    val tvCopy: TextView = root.findViewById(R.id.tvCopy)
}
