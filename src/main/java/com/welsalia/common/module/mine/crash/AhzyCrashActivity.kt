// Shows the text of a crash (extra intent_crash_info) with a button that copies it.
package com.welsalia.common.module.mine.crash

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.peltenor.onlineelectricitybillmanager.util.DialogActionClickListener
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.widget.HeadBar

class AhzyCrashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getStringExtra("intent_crash_info").orEmpty()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(HeadBar(this).apply {
            setTitle("崩溃信息")
            setAction("复制", DialogActionClickListener(text, this@AhzyCrashActivity, 1))
        }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        root.addView(ScrollView(this).apply {
            addView(TextView(this@AhzyCrashActivity).apply { this.text = text; setPadding(24, 24, 24, 24) })
        }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        setContentView(root)
    }
}
