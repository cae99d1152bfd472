/*
 * Handles clicks in three modes: 0 passes the text of tv2 to sendMessage, 1 cancels a dialog, and
 * any other mode opens the system uninstall screen for this app. Every click is then reported to
 * analytics.
 */
package com.peltenor.onlineelectricitybillmanager.module.ai

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** AI会话+取消+卸载 点击事件 */
class UninstallClickListener(private val target: View.OnCreateContextMenuListener?,private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            0 ->{
                val f = (target as AiChatFragment).binding
                target.sendMessage(f.tv2.text?.toString() ?: "")
            }
            /** 取消 */
            1 ->{
                // A null target makes this branch do nothing, through the safe call.
                val clz = target as Dialog?
                clz?.cancel()
            }
            /** 去卸载 */
            else ->{
                val clz = target as AhzyShortcutUninstallActivity
                // runCatching drops any failure to start the delete intent, so the click then has
                // no visible effect.
                kotlin.runCatching {
                    clz.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + clz.packageName)))
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
