/*
 * Settings, opened from Family: the signed-in account and sign-out. Signing out drops the kept token and the app's
 * login state, which MainActivity turns into its logout restart once it is shown again.
 */
package com.peltenor.onlineelectricitybillmanager.module.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.ApiConfig
import com.peltenor.onlineelectricitybillmanager.app.MyApplication

class SettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val appViewModel = MyApplication.appViewModel()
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
            addView(TextView(context).apply {
                text = "退出登录"
                textSize = 16f
                setPadding(0, pad, 0, pad)
                setOnClickListener {
                    ApiConfig.token = null
                    appViewModel.userInfo.value = null
                    appViewModel.loginState.value = false
                    requireActivity().finish()
                }
            })
        }
    }
}
