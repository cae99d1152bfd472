// Screen of the uninstall shortcut: a dialog whose buttons cancel or open the system's uninstall of this app.
package com.welsalia.common.module.mine.shortcut

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.peltenor.onlineelectricitybillmanager.module.ai.UninstallClickListener
import com.welsalia.base.arch.BaseActivity

/**
 * The activity shows no content of its own; everything happens in a dialog built in code and shown
 * at creation.
 */
class AhzyShortcutUninstallActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = Dialog(this)
        val box = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 24) }
        box.addView(TextView(this).apply { text = "确定要卸载吗？" })
        val buttons = LinearLayout(this).apply { gravity = Gravity.END }
        buttons.addView(TextView(this).apply {
            // The cancel button's listener gets the dialog, while the uninstall button's listener
            // gets the activity.
            text = "取消"; setPadding(32, 32, 32, 16); setOnClickListener(UninstallClickListener(dialog, 1))
        })
        buttons.addView(TextView(this).apply {
            text = "去卸载"; setPadding(32, 32, 32, 16)
            setOnClickListener(UninstallClickListener(this@AhzyShortcutUninstallActivity, 2))
        })
        box.addView(buttons)
        dialog.setContentView(box)
        // Back or a tap outside cancels the dialog and finishes the activity, so no empty screen
        // stays behind.
        dialog.setOnCancelListener { finish() }
        dialog.show()
    }
}
