/*
 * Click handler whose action is chosen by kind: 0 casts target to a NotifyAdapter and item to a
 * NotifyItemVo, then calls the adapter's reject callback; any other kind casts target to a
 * ContactUsFragment and item to a HostFragment dialog, copies the fragment view model's contact
 * code to the clipboard, and shows a toast on the dialog.
 */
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
    private val kind: Int,
    private val target: T,
    private val item: R?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter: NotifyAdapter? = target as NotifyAdapter
                val notify: NotifyItemVo? = item as NotifyItemVo
                // Item must be non-null, since the cast to NotifyItemVo above fails on null; a
                // null onReject makes the click do nothing.
                adapter?.onReject?.invoke(notify!!)
            }

            else -> {
                val fragment: ContactUsFragment = target as ContactUsFragment
                val dialog: HostFragment<*> = item as HostFragment<*>
                val viewModel: ContactUsViewModel= fragment.viewModel
                //设置点击事件，实现复制到剪贴板
                val clipboardManager: ClipboardManager =
                    dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipDataLabel = ClipData.newPlainText("code", viewModel.contactCode)
                clipboardManager.setPrimaryClip(clipDataLabel)
                FragmentToastUtils.show(dialog, "")
            }
        }
    }
}
