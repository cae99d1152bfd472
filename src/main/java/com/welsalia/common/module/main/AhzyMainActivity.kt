// Main screen base: the activity_main layout, the interstitial hook, and an exit confirmation on back.
package com.welsalia.common.module.main

import com.welsalia.common.topon.AdShowHelper
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.util.ConfirmDialogClickListener
import com.peltenor.onlineelectricitybillmanager.util.InterstitialAdShownCallback
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.base.arch2.BaseVMActivity2

abstract class AhzyMainActivity : BaseVMActivity2<ViewDataBinding, ArchViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    /** Shows an interstitial ad, then runs block; no ad service serves one here, so it reports the show at once. */
    fun showInterstitialAd(block: () -> Unit) {
        AdShowHelper.show(this, "ad_all", false, InterstitialAdShownCallback(this, block))
    }

    fun runAction(action: () -> Unit) = action()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val dialog = Dialog(this)
        val box = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 24) }
        box.addView(TextView(this).apply { text = "确定退出应用吗？" })
        val buttons = LinearLayout(this).apply { gravity = Gravity.END }
        buttons.addView(TextView(this).apply {
            text = "取消"; setPadding(32, 32, 32, 16); setOnClickListener { dialog.dismiss() }
        })
        buttons.addView(TextView(this).apply {
            text = "退出"; setPadding(32, 32, 32, 16); setOnClickListener(ConfirmDialogClickListener(dialog, this@AhzyMainActivity))
        })
        box.addView(buttons)
        dialog.setContentView(box)
        dialog.show()
    }
}
