/*
 * Login screen that builds one view model lazily, from the injected Application and the launching
 * intent's extras. It hands that same instance to the layout binding and to both overridden hooks,
 * so the binding and the base class always work with one object.
 */
package com.peltenor.onlineelectricitybillmanager.module.login

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import com.peltenor.onlineelectricitybillmanager.databinding.ActivityLoginBinding
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WechatLoginViewModel
import com.welsalia.phonelogin.PhoneLoginViewModel
import com.welsalia.common.util.StatusBarUtil
import org.koin.java.KoinJavaComponent

class LoginActivity : AhzyLoginActivity() {

    /**
     * Lazy, so the intent is read only on first use in initView, after the activity exists; when the
     * intent has no extras an empty Bundle is used instead.
     */
    private val loginViewModel = lazy { PhoneLoginViewModel(KoinJavaComponent.inject<Application>(Application::class.java).value, intent.extras ?: Bundle()) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this)
        (binding as ActivityLoginBinding).page = this
        (binding as ActivityLoginBinding).viewModel = loginViewModel.value
    }

    override fun getViewModel(): ArchViewModel {
        return loginViewModel.value
    }

    /**
     * Returns the same lazily built instance as getViewModel.
     */
    override fun getLoginViewModel(): WechatLoginViewModel {
        return loginViewModel.value
    }

    override fun getAgreementView(): TextView {
        return (binding as ActivityLoginBinding).tvUser
    }

}
