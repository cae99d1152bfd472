/*
 * One listener class serves several screens, and the mode picks both the branch and the type the
 * target is cast to. Mode 0 sends the chat input, and 1 multiplies electricity usage by unit price
 * and shows the estimate in a dialog. Mode 2 dismisses a hosted dialog, and any other mode counts
 * rapid taps on the feedback page to switch on engineering mode. The click is reported to
 * analytics after every branch.
 */
package com.peltenor.onlineelectricitybillmanager.module.ai

import android.view.View
import androidx.fragment.app.Fragment
import com.peltenor.onlineelectricitybillmanager.util.CountDialogBinder
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.util.DebugToolsManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bindingdialog.HostFragment
import bindingdialog.bindDialog
import feecount.FeeCountFragment
import ktx.toast
import java.text.SimpleDateFormat

/** AI会话+用电计算+关闭弹窗+工程模式 点击事件 */
class AiChatClickListener(private val target: Fragment,private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            0 ->{
                val clz = target as AiChatFragment
                // Null input text becomes an empty string before it is sent.
                clz.sendMessage(clz.binding.edtMessage.text?.toString() ?: "")
            }
            /** 用电计算 */
            1 ->{
                val clz = target as FeeCountFragment
                val b = clz.binding
                when{
                    b.etD1.text.toString().toFloatOrNull() == null -> clz.toast("请输入用电量")
                    b.etD2.text.toString().toFloatOrNull() == null -> clz.toast("请输入当前区域电价")
                    else -> {
                        // Both fields are known to hold numbers here; for example, 120 and 0.55
                        // give 66.00 after two-decimal formatting.
                        bindDialog(CountDialogBinder("预估电费（元）","%.2f".format(b.etD1.text.toString().toFloat() * b.etD2.text.toString().toFloat()))).show(clz.requireActivity())
                    }
                }
            }
            2 ->{
                val clz = target as HostFragment<*>
                clz.dismiss()
            }
            /** 调试 */
            else ->{
                val clz = target as FeedbackFragment
                // Taps are counted only when the feedback content and contact fields hold fixed
                // values.
                if (clz.getViewModel().content.value == "阿玛特拉斯" && clz.getViewModel().contact.value == "123321") {
                    // 记录点击时间，最早一次在2秒内则开启工程模式
                    clz.clickTimes.also {
                        // Each tap shifts the timestamps one slot left and appends the current
                        // time, so the array keeps the latest taps with the oldest first. With
                        // five slots, taps at 1000, 1400, 1800, 2200 and 2600 ms pass the check
                        // because 1000 >= 2600 - 2000.
                        System.arraycopy(it,1,it,0,it.size - 1)
                        it[it.size - 1] = System.currentTimeMillis()
                    }
                    if (clz.clickTimes[0] >= (System.currentTimeMillis() - 2 * 1000)){
                        if (DebugToolsManager.debugModeEnabled.value == true){
                            clz.toast("当前已处于工程模式")
                        } else {
                            DebugToolsManager.debugModeDate = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
                            DebugToolsManager.debugModeEnabled.value = true
                            clz.toast("已开启工程模式，入口=》我的页面右下角悬浮窗")
                            // Clearing the timestamps means any later activation needs a fresh,
                            // full run of quick taps.
                            clz.clickTimes.fill(0L)
                        }
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
