/*
 * Configures the nickname-change dialog. An instance is passed as a HostFragment receiver lambda,
 * and invoke sets the layout, turns cancelable off and supplies the action, which wires the close
 * icon and the confirm row to their listeners.
 */
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.DialogUpdateNickNameBinding
import listener.ImageCloseClickListener
import com.peltenor.onlineelectricitybillmanager.module.family.UpdateNicknameAction
import bindingdialog.HostFragment

/**
 * 修改昵称弹窗配置
 */
internal class UpdateNickNameDialogSetup(private val onConfirm: UpdateNicknameAction?) :
    (HostFragment<DialogUpdateNickNameBinding>) -> Unit {
    override fun invoke(host: HostFragment<DialogUpdateNickNameBinding>) = host.run {
        layoutId = R.layout.dialog_update_nick_name
        isCancelable = false
        // The confirm listener receives the binding, the host and the dialog along with onConfirm,
        // which may be null.
        action = { binding, dialog ->
            // 关闭按钮
            binding.imageClose.setOnClickListener(ImageCloseClickListener(dialog, 1))

            //确认按钮
            binding.llSure.setOnClickListener(NickNameConfirmClickListener(binding, host, onConfirm, dialog))

        }
    }
}
