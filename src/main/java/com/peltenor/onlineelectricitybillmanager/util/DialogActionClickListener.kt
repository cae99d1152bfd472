/*
 * Handles two dialog buttons, chosen by kind, with target carrying the value each branch needs.
 * Kind 0 dismisses the dialog and opens FamilyFragment through the router with "intent_show_back"
 * set to true. Any other kind copies target as text to the clipboard, and the host must then be an
 * AhzyCrashActivity. Tracking of the click always runs last.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.module.mine.crash.AhzyCrashActivity
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import navigation.ActivityRouter
import helper.FragmentToastUtils

class DialogActionClickListener(
    private val target: Any?,
    private val activity: FragmentActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val host = activity
        val value = target
        when (kind) {
            0 -> {
                val dialog = value as Dialog?
                dialog?.dismiss()
                val router = ActivityRouter(host)
                router.putExtra("intent_show_back", java.lang.Boolean.TRUE)
                ActivityRouter.start(router, FamilyFragment::class.java)
            }
            else -> {
                val text = value as String?
                val crashActivity = host as AhzyCrashActivity
                // Null text skips the clipboard write, but the toast below is still shown.
                if (text != null) {
                    val clipboard = crashActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip carries the label "code" and the text unchanged.
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", text))
                }
                FragmentToastUtils.show("\u5df2\u590d\u5236", crashActivity)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
