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
import h8.g_2
import org.koin.java.KoinJavaComponent

class LoginActivity : AhzyLoginActivity() {

    /**
     * Lazy, so the intent is read only on first use in m, after the activity exists; when the
     * intent has no extras an empty Bundle is used instead.
     */
    private val loginViewModel = lazy { PhoneLoginViewModel(KoinJavaComponent.inject<Application>(Application::class.java).value, intent.extras ?: Bundle()) }

    override fun m(savedInstanceState: Bundle?) {
        super.m(savedInstanceState)
        g_2.e(this)
        (k() as ActivityLoginBinding).page = this
        (k() as ActivityLoginBinding).viewModel = loginViewModel.value
    }

    override fun p(): ArchViewModel {
        return loginViewModel.value
    }

    /**
     * Returns the same lazily built instance as p.
     */
    override fun s_3(): WechatLoginViewModel {
        return loginViewModel.value
    }

    override fun t(): TextView {
        return (k() as ActivityLoginBinding).tvUser
    }

}
