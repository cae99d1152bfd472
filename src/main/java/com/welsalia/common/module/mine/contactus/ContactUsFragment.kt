// Contact-us page: shows a dialog with the contact code, whose copy button puts the code on the clipboard.
package com.welsalia.common.module.mine.contactus

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.item.ContactCodeClickListener
import bindingdialog.bindDialog
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.base.arch.ArchFragment
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.common.databinding.DialogContactUsBinding

class ContactUsViewModel(app: Application) : ArchViewModel(app) {
    /** The code to contact the service by, given to the page as its argument contact_code. */
    var contactCode = ""
}

class ContactUsFragment : ArchFragment() {

    val viewModel by lazy { ViewModelProvider(this).get(ContactUsViewModel::class.java) }

    override fun pageViewModel(): ArchViewModel = viewModel

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        viewModel.contactCode = arguments?.getString("contact_code").orEmpty()
        return TextView(inflater.context).apply {
            text = "联系客服"
            setPadding(48, 48, 48, 48)
            setOnClickListener { showCode() }
        }
    }

    private fun showCode() {
        bindDialog<DialogContactUsBinding> {
            layoutId = R.layout.dialog_contact_us
            action = { b, _ ->
                b.tvCode.text = viewModel.contactCode
                b.tvCopy.setOnClickListener(ContactCodeClickListener(1, this@ContactUsFragment, this))
            }
        }.show(requireActivity())
    }
}
