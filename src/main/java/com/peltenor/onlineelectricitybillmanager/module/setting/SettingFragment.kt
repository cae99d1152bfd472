/*
 * Settings, opened from Family: the signed-in account, changing its phone (phone screen in bind mode), feedback,
 * contact us and sign-out, with the engineering mode entry floating at the bottom right while that mode is on.
 * Signing out drops the kept token and the app's login state, which MainActivity turns into its logout restart once it
 * is shown again.
 */
package com.peltenor.onlineelectricitybillmanager.module.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.ApiConfig
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.debugtools.adlog.AdLogActivity
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogActivity
import com.welsalia.common.module.mine.debugtools.janklog.JankLogActivity
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.util.DebugToolsManager
import com.welsalia.phonelogin.PhoneLoginActivity
import navigation.ActivityRouter

class SettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val appViewModel = MyApplication.getAppViewModel()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = "设置"; textSize = 20f })
            val account = TextView(context).apply { textSize = 16f; setPadding(0, pad, 0, pad) }
            addView(account)
            appViewModel.userInfo.observe(viewLifecycleOwner) { user ->
                account.text = if (user == null) "未登录" else
                    "账号：${user.nickName?.takeIf { it.isNotEmpty() } ?: "用户"}  ${user.phone ?: user.username.orEmpty()}"
            }
            fun row(label: String, onClick: () -> Unit) = addView(TextView(context).apply {
                text = label
                textSize = 16f
                setPadding(0, pad, 0, pad)
                setOnClickListener { onClick() }
            })
            row("换绑手机号") {
                // An account without a phone binds one; otherwise the phone is replaced.
                startActivity(Intent(context, PhoneLoginActivity::class.java)
                    .putExtra("intent_need_one_key_login", false)
                    .putExtra("intent_bind_phone_mode", true)
                    .putExtra("intent_force_bind_phone", appViewModel.userInfo.value?.phone.isNullOrEmpty()))
            }
            row("意见反馈") { ActivityRouter(this@SettingFragment).start(FeedbackFragment::class.java) }
            row("联系我们") { ActivityRouter(this@SettingFragment).start(ContactUsFragment::class.java) }
            row("退出登录") {
                ApiConfig.token = null
                appViewModel.userInfo.value = null
                appViewModel.loginState.value = false
                requireActivity().finish()
            }
        }.let { page ->
            FrameLayout(context).apply {
                addView(page)
                addView(debugToolsEntry(pad), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
                    setMargins(pad, pad, pad, pad)
                })
            }
        }
    }

    /** The engineering mode entry: shown while the mode is on, it offers the debug logs and opens the one picked. */
    private fun debugToolsEntry(pad: Int) = TextView(requireContext()).apply {
        text = "工程模式"
        setTextColor(resources.getColor(R.color.white, null))
        setBackgroundResource(R.drawable.bg_button)
        setPadding(pad, pad / 2, pad, pad / 2)
        DebugToolsManager.debugModeEnabled.observe(viewLifecycleOwner) { visibility = if (it == true) View.VISIBLE else View.GONE }
        val logs = mapOf("网络日志" to HttpLogActivity::class.java, "广告日志" to AdLogActivity::class.java, "卡顿日志" to JankLogActivity::class.java)
        setOnClickListener { v ->
            DialogHelper.showPopupList(requireActivity(), v, logs.keys.toList()) { startActivity(Intent(context, logs[it])) }
        }
    }
}
