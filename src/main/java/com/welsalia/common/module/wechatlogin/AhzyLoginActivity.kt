/*
 * Base of the sign-in screens: a successful sign-in is reported to the Application and closes the screen, a failure
 * shows its message, the user that a phone bind hands back goes to the Application; a phone sign-in view model gets
 * its activity, one-key sign-in and send-code wiring here.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyApplication
import com.welsalia.phonelogin.PhoneLoginActivity
import com.welsalia.phonelogin.PhoneLoginViewModel
import com.welsalia.phonelogin.requestCode
import com.welsalia.phonelogin.wire
import helper.FragmentToastUtils

abstract class AhzyLoginActivity : BaseVMActivity<ViewDataBinding, ArchViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_login

    abstract fun getLoginViewModel(): WechatLoginViewModel

    /** The agreement text, whose links open on tap. */
    abstract fun getAgreementView(): TextView

    override fun initView(savedInstanceState: Bundle?) {
        val vm = getLoginViewModel()
        vm.resultCallback = { success, user, _, msg ->
            if (success) {
                (application as? AhzyApplication)?.onLoginSuccess(user)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                vm.setErrorMessage(msg)
                FragmentToastUtils.show(msg ?: "登录失败", this)
            }
        }
        vm.userCallback = { (application as? AhzyApplication)?.onUserUpdated(it) }
        getAgreementView().movementMethod = LinkMovementMethod.getInstance()
        (vm as? PhoneLoginViewModel)?.wire(this)
    }

    /** Opens the phone sign-in screen with this screen's extras in its place. */
    fun onLoginClick(view: View?) {
        startActivity(Intent(this, PhoneLoginActivity::class.java).putExtras(intent.extras ?: Bundle()))
        finish()
    }

    /** Sends the sign-in code to the phone entered. */
    fun onSendCodeClick(view: View?) {
        (getLoginViewModel() as? PhoneLoginViewModel)?.requestCode()
    }
}
