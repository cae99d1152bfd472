/*
 * Sets up the host fragment for the count-result dialog. It uses the count layout, a width percent
 * of 0.7, a full height percent and centred gravity. A CountDialogContentBinder then fills in the
 * title and result.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.view.Gravity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.databinding.DialogCountBinding
import com.peltenor.onlineelectricitybillmanager.R

class CountDialogBinder(
        private val title: String,
        private val result: String
) : Function1<HostFragment<DialogCountBinding>, Unit> {
    override fun invoke(host: HostFragment<DialogCountBinding>) {
        host.layoutId = R.layout.dialog_count
        host.setWidthPercent(0.7f)
        host.setHeightPercent(1.0f)
        host.setGravity(Gravity.CENTER)
        host.action = CountDialogContentBinder(title, result)
    }
}
