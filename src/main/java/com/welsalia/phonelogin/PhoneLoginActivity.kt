/*
 * Phone sign-in screen: one-key sign-in first when asked, else (or after it fails) the phone form with the send-code
 * button and its countdown. The form is bound to PhoneLoginViewModel by hand (its layout has no binding class).
 */
package com.welsalia.phonelogin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

class PhoneLoginActivity : AhzyLoginActivity() {

    /**
     * A factory is needed because PhoneLoginViewModel takes the intent's extras. With no extras it
     * gets an empty Bundle, so bindPhoneMode reads false.
     */
    private val vm by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PhoneLoginViewModel(application, intent.extras ?: Bundle()) as T
        })[PhoneLoginViewModel::class.java]
    }

    /**
     * 0 because initView sets the content view itself.
     */
    override fun getLayoutId(): Int = 0

    override fun getViewModel() = vm

    override fun getLoginViewModel() = vm

    /**
     * Found by id on each call, so it needs the content view set first.
     */
    override fun getAgreementView(): TextView = findViewById(R.id.tv_one_key_login)

    /**
     * setContentView and the view wiring come before super.initView. That call reads
     * getAgreementView and calls wire, which may start one-key sign-in at once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_phone_login)
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        val codeButton = findViewById<Button>(R.id.btn_code)
        val loginButton = findViewById<Button>(R.id.btn_login)
        // The field is filled before its watcher is attached, so the fill does not write back. The
        // code field starts empty.
        phone.setText(vm.phone.get())
        phone.afterTextChanged { vm.phone.set(it) }
        code.afterTextChanged { vm.phoneCode.set(it) }
        vm.codeButtonText.observe(this) { codeButton.text = it }
        vm.codeButtonEnabled.observe(this) { codeButton.isEnabled = it }
        // The login button is disabled while loading is true, and enabled when it is false or
        // null.
        vm.loginLoading.observe(this) { loginButton.isEnabled = it != true }
        vm.needOneKeyLogin.observe(this) { getAgreementView().visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.needPhoneLogin.observe(this) {
            findViewById<View>(R.id.ll_phone_login).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Goes through AhzyLoginActivity.onSendCodeClick, which calls requestCode; that checks the
        // phone number before asking for a code.
        codeButton.setOnClickListener { onSendCodeClick(it) }
        loginButton.setOnClickListener { vm.onLoginClick(it) }
        // Tapping the agreement text runs one-key sign-in again. wire sets this action during
        // super.initView, before any tap can happen.
        getAgreementView().setOnClickListener { vm.mGotoOneKeyLoginAction() }
        super.initView(savedInstanceState)
    }

    private fun EditText.afterTextChanged(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
    })
}
