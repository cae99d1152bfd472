// Splash base: in the test environment it first asks for a test channel and app state, which are kept before a relaunch.
package com.welsalia.common.module

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.peltenor.onlineelectricitybillmanager.util.ActionClickListener
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.ChannelHelper
import kotlin.jvm.internal.Ref

open class AhzySplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && ChannelHelper.currentEnv(this) == "test") showTestConfigDialog()
    }

    fun showTestConfigDialog() {
        val channel = Ref.ObjectRef<String?>()
        val appState = Ref.ObjectRef<String?>()
        val dialog = Dialog(this)
        val box = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 24) }
        box.addView(input("渠道", channel))
        box.addView(input("appState", appState))
        box.addView(TextView(this).apply {
            text = "确定"
            setPadding(0, 32, 0, 16)
            setOnClickListener(ActionClickListener(channel, appState, dialog, this@AhzySplashActivity))
        })
        dialog.setContentView(box)
        dialog.show()
    }

    private fun input(hint: String, ref: Ref.ObjectRef<String?>) = EditText(this).apply {
        this.hint = hint
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                ref.element = s?.toString()
            }
        })
    }

    companion object {
        /** Starts the app again from its launcher screen in a new task. */
        @JvmStatic
        fun relaunch(activity: Activity) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
