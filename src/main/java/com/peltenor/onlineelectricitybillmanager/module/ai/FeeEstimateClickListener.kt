/*
 * Handles clicks in three modes: 0 sends the text of tv1 to the chat, and 1 estimates gas cost
 * from usage and unit price and shows it in a dialog. Any other mode performs back navigation on
 * the target activity. Analytics tracks the click after every branch.
 */
package com.peltenor.onlineelectricitybillmanager.module.ai

import android.view.View
import com.peltenor.onlineelectricitybillmanager.util.CountDialogBinder
import com.welsalia.base.arch.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.bindDialog
import feecount.FeeCountFragment
import ktx.toast

/** AI会话+燃气费计算+返回 点击事件 */
class FeeEstimateClickListener(private val target: Any,private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            0 ->{
                val f = (target as AiChatFragment).binding
                target.sendMessage(f.tv1.text?.toString() ?: "")
            }
            1 ->{
                val clz = target as FeeCountFragment
                val b = clz.binding
                // Usage is checked before price, so only the first empty or non-numeric field is
                // reported.
                when{
                    b.etR1.text.toString().toFloatOrNull() == null -> clz.toast("请输入燃气使用量")
                    b.etR2.text.toString().toFloatOrNull() == null -> clz.toast("请输入当前燃气单价")
                    else -> {
                        // For example, 30 units at 3.2 per unit shows 96.00; the result always has
                        // two decimals.
                        bindDialog(CountDialogBinder("预估燃气费（元）","%.2f".format(b.etR1.text.toString().toFloat() * b.etR2.text.toString().toFloat()))).show(clz.requireActivity())
                    }
                }
            }
            /** 返回 */
            else ->{
                val clz = target as BaseActivity
                clz.onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
