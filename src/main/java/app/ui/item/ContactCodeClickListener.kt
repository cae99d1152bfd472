package app.ui.item

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.contactus.ContactUsViewModel
import com.peltenor.onlineelectricitybillmanager.data.entity.NotifyItemVo
import bindingdialog.HostFragment
import helper.FragmentToastUtils

class ContactCodeClickListener<T, R>(
    private val i: Int,
    private val t: T,
    private val r: R?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                val adapter: NotifyAdapter? = t as NotifyAdapter
                val item: NotifyItemVo? = r as NotifyItemVo
                adapter?.onReject?.invoke(item!!)
            }

            else -> {
                val fragment: ContactUsFragment = t as ContactUsFragment
                val item: HostFragment<*> = r as HostFragment<*>
                val viewModel: ContactUsViewModel= fragment.viewModel
                //设置点击事件，实现复制到剪贴板
                val clipboardManager: ClipboardManager =
                    item.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipDataLabel = ClipData.newPlainText("code", viewModel.contactCode)
                clipboardManager.setPrimaryClip(clipDataLabel)
                FragmentToastUtils.show(item, "")
            }
        }
    }
}
