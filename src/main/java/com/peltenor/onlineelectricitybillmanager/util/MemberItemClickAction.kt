/*
 * Dismisses the dialog, if any, then passes the chosen member to onItemClick when set; the first
 * argument is the row's position.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo

class MemberItemClickAction(
    private val dialog: Dialog?,
    private val onItemClick: ((MemberItemVo) -> Unit)?
) : (Any, MemberItemVo) -> Unit {
    override fun invoke(o: Any, v: MemberItemVo) {
        this.dialog?.dismiss()
        this.onItemClick?.invoke(v)
    }
}
